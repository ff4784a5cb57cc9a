/*
 * Carries an admire flag and a pid in public fields. The constructor takes the flag before the id.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 点赞评论成功
 */
public class OnReplyAdmireEvent {
    public boolean isAdmire;
    public int     pid;


    public OnReplyAdmireEvent(boolean isAdmire, int pid) {
        this.isAdmire = isAdmire;
        this.pid = pid;
    }
}
