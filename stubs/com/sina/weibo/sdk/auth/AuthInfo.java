/* Stand-in for the Weibo SDK 4.x: io.github.sinaweibosdk:core 11.11.1, the only version served, lacks SsoHandler,
 * WbShareHandler, AccessTokenKeeper, WbConnectErrorMessage and WbSdk (it has IWBAPI in their place) and ships its
 * native libraries for ARM only. Never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }
}
