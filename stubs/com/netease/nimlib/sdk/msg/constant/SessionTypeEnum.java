/* Stand-in for the NetEase NIM SDK (not served by Maven Central): only what the app calls. */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System, ChatRoom
}
