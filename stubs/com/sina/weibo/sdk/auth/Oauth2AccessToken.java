/* Stand-in for the Weibo SDK 4.x: io.github.sinaweibosdk:core 11.11.1, the only version served, lacks SsoHandler,
 * WbShareHandler, AccessTokenKeeper, WbConnectErrorMessage and WbSdk (it has IWBAPI in their place) and ships its
 * native libraries for ARM only. Never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token = "";
    private String uid = "";

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSessionValid() {
        return token.length() > 0;
    }
}
