/*
 * Carries one int in the public field uId, set at construction.
 */
package cn.net.vellazo.portal.eventbus;

public class OnFollowSuccessEventBus {

    public int uId;

    public OnFollowSuccessEventBus(int uId) {
        this.uId = uId;
    }
}
