/* Stand-in for the NetEase NIM SDK (not served by Maven Central): only what the app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.RequestCallback;

public interface AuthService {
    /** Signs in with the account and the token the backend handed out; 302 when either is missing. */
    void login(LoginInfo info, RequestCallback<LoginInfo> callback);

    void logout();
}
