/* Stand-in for the Tencent QQ Connect SDK (not served by Maven Central): never signs in or shares, as there is no QQ here. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    /** There is never a signed-in QQ user here. */
    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "未登录QQ", null));
    }
}
