/* Stand-in for the Weibo SDK 4.x: io.github.sinaweibosdk:core 11.11.1, the only version served, lacks SsoHandler,
 * WbShareHandler, AccessTokenKeeper, WbConnectErrorMessage and WbSdk (it has IWBAPI in their place) and ships its
 * native libraries for ARM only. Never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
