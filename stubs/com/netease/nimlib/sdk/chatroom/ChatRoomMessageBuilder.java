/* Stand-in for the NetEase NIM SDK (not served by Maven Central): only what the app calls. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class ChatRoomMessageBuilder {

    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment) {
        return new RoomMessage(roomId, attachment);
    }

    private static class RoomMessage extends MessageBuilder.Message implements ChatRoomMessage {
        RoomMessage(String roomId, MsgAttachment attachment) {
            super(roomId, SessionTypeEnum.ChatRoom, null, attachment);
        }
    }
}
