/* Stand-in for the NetEase NIM SDK: com.netease.nimlib:basesdk 3.2.0, the only version served, lacks util.NIMUtil
 * (GfanApplication calls NIMUtil.isMainProcess) and the whole chatroom package (ChatRoomMessageBuilder,
 * ChatRoomMessage). Only what the app calls. */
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
