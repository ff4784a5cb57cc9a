/*
 * Holds one int, uId, in a public field assigned by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

public class OnFollowFailureEventBus {

    public int uId;

    public OnFollowFailureEventBus(int uId) {
        this.uId = uId;
    }
}
