/*
 * Signal class with no fields and only an empty constructor.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 请求success
 */
public class OnGetNewCountEvent {
    public OnGetNewCountEvent() {
    }
}
