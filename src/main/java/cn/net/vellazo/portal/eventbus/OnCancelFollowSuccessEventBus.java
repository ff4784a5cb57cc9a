/*
 * Carries one int, uId, in a public field that stays mutable after construction.
 */
package cn.net.vellazo.portal.eventbus;

public class OnCancelFollowSuccessEventBus {

    public int uId;

    public OnCancelFollowSuccessEventBus(int uId) {
        this.uId = uId;
    }
}
