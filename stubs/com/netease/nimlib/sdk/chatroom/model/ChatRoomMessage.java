/* Stand-in for the NetEase NIM SDK (not served by Maven Central): only what the app calls. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ChatRoomMessage extends IMMessage {
}
