package cn.net.vellazo.portal.nim;

/**
 * 消息提醒Id
 *
 */
public class ReminderId {

    /**
     * 不支持的消息提醒ID
     */
    public final static int INVALID = -1;

    /**
     * 会话列表
     */
    public final static int SESSION = 0;

    /**
     * 联系人列表
     */
    public final static int CONTACT = 1;
}
