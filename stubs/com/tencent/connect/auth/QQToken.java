/* Stand-in for the Tencent QQ Connect SDK (not served by Maven Central): never signs in or shares, as there is no QQ here. */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
