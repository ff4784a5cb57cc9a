/*
 * Signal class without data, and its constructor does nothing.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 收到了新消息
 */
public class OnNewMessageEvent {
    public OnNewMessageEvent() {
    }
}
