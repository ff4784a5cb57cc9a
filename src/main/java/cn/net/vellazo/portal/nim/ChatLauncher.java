package cn.net.vellazo.portal.nim;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 打开云信会话窗口
 */
public class ChatLauncher {

    /**
     * The application registers the message view holders and the location provider itself, so
     * there is nothing left to set up here.
     */
    public static void init() {
    }

    // 打开单聊
    public static void openSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    // 打开圈聊（群聊）
    public static void openCircleSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }

    // 打开单聊并交给会话一条消息（分享）
    public static void openSessionWithMessage(Context context, String account, IMMessage message) {
        NimUIKit.startP2PSession(context, account, message);
    }
}
