package cn.net.vellazo.portal.nim;

/**
 * 未读消息数目设置
 *
 */
public class ReminderSettings {

    // 未读消息最大显示值
    public final static int MAX_UNREAD_SHOW_NUMBER = 99;

    public static int unreadMessageShowRule(int unread) {
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unread);
    }
}
