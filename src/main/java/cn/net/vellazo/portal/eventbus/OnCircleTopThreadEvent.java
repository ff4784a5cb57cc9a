/*
 * Carries a thread id and a pinned flag in public fields. The constructor takes the flag first,
 * then the id.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 修改帖子置顶结果
 */
public class OnCircleTopThreadEvent {
    public int threadId;
    public boolean isTop;

    public OnCircleTopThreadEvent(boolean isTop, int threadId) {
        this.threadId = threadId;
        this.isTop = isTop;
    }
}
