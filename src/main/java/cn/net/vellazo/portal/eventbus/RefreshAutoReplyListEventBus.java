/*
 * Empty marker class whose body contains only a note.
 */
package cn.net.vellazo.portal.eventbus;

public class RefreshAutoReplyListEventBus {
    /**
     * 编辑成功之后，右移的移除，退出编辑页的时候需要eventbus这个刷新列表
     */
}
