/* Stand-in for the NetEase NIM SDK: com.netease.nimlib:basesdk 3.2.0, the only version served, lacks util.NIMUtil
 * (GfanApplication calls NIMUtil.isMainProcess) and the whole chatroom package (ChatRoomMessageBuilder,
 * ChatRoomMessage). Only what the app calls. */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "LoginInfo{account='" + account + "'}";
    }
}
