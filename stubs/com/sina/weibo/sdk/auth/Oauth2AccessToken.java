/* Stand-in for the Weibo SDK 4.x (not served by Maven Central): never signs in or shares, as there is no Weibo here. */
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
