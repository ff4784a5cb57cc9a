/*
 * Holds one int in the public field uId, assigned by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

public class OnCancelFollowFailureEventBus {

    public int uId;

    public OnCancelFollowFailureEventBus(int uId) {
        this.uId = uId;
    }
}
