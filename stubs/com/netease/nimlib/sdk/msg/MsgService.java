/* Stand-in for the NetEase NIM SDK: com.netease.nimlib:basesdk 3.2.0, the only version served, lacks util.NIMUtil
 * (GfanApplication calls NIMUtil.isMainProcess) and the whole chatroom package (ChatRoomMessageBuilder,
 * ChatRoomMessage). Only what the app calls. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

import java.util.List;

public interface MsgService {
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    void sendMessage(IMMessage message, boolean resend);

    int getTotalUnreadCount();

    List<RecentContact> queryRecentContactsBlock();

    /** The stored messages of one session, oldest first. */
    List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType);
}
