/*
 * Carries a user id and an attention flag, both in public mutable fields.
 */
package cn.net.vellazo.portal.eventbus;

public class OnFollowEvent {

    public int uId;
    public boolean isAttention;


    public OnFollowEvent(int uId, boolean isAttention) {
        this.uId = uId;
        this.isAttention = isAttention;
    }
}
