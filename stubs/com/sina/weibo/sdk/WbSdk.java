/* Stand-in for the Weibo SDK 4.x (not served by Maven Central): never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
