/*
 * Carries two ints in public fields, tid first and then type. No type value is checked here.
 */
package cn.net.vellazo.portal.eventbus;

public class OnCommentSuccessEvent {

    public int tid;
    public int type;

    public OnCommentSuccessEvent(int tid, int type) {
        this.tid = tid;
        this.type = type;
    }
}
