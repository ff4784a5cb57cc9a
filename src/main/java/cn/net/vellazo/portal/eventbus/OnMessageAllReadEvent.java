/*
 * Empty marker class with an explicit no-op constructor.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 消息已读
 */
public class OnMessageAllReadEvent {
    public OnMessageAllReadEvent() {
    }
}
