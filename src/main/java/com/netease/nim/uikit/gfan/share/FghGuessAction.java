/*
 * Input-panel action that, when tapped, sends a custom message carrying an FghGuessAttachment
 * built with empty strings and zero. It uses the chat-room message builder when the container is a
 * chat room, the regular custom-message builder otherwise, and then passes the message to
 * sendMessage.
 */
package com.netease.nim.uikit.gfan.share;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * [竞猜]<br>
 */
public class FghGuessAction extends BaseAction
{

    public FghGuessAction()
    {
        super(R.drawable.nim_message_audio_playing_left_blue_bg,
              R.string.save);
    }

    @Override
    public void onClick()
    {
        FghGuessAttachment attachment = new FghGuessAttachment("","","","",0);
        IMMessage message = null;
        // Because of the null check, a missing container falls through to the regular builder.
        if(getContainer() != null && getContainer().sessionType == SessionTypeEnum.ChatRoom)
        {
            message = ChatRoomMessageBuilder.createChatRoomCustomMessage(getAccount(), attachment);

        }
        else
        {
            message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(), attachment);
        }
        sendMessage(message);
    }
}
