/*
 * Empty marker class. The note inside is its only content.
 */
package cn.net.vellazo.portal.eventbus;

public class PayOkEvent {
    /**
     * 购票支付成功后
     */
}
