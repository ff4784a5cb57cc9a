/*
 * Carries a thread id and a collected flag in public fields, with the id first in the constructor.
 */
package cn.net.vellazo.portal.eventbus;

public class OnThreadCollectEvent {
    public int     threadId;
    public boolean isCollect;


    public OnThreadCollectEvent(int threadId, boolean isCollect) {
        this.threadId = threadId;
        this.isCollect = isCollect;
    }
}
