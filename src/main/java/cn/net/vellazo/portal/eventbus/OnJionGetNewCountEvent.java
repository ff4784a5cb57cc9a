/*
 * Marker class whose body holds only a note and no fields.
 */
package cn.net.vellazo.portal.eventbus;

public class OnJionGetNewCountEvent {
    /**
     * 灌水消息将这个消息发到首页，让首页的高级recyclerview滑动到顶部
     */
}
