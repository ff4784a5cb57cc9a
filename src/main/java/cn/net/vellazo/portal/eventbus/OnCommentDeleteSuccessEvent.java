/*
 * Carries one int, pId, in a public field set by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

public class OnCommentDeleteSuccessEvent {

    public int pId;

    public OnCommentDeleteSuccessEvent(int pId) {
        this.pId = pId;
    }
}
