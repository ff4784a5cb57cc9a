/*
 * Carries threadId and isLike in public fields. The order matches the constructor: the id, then
 * the flag.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 帖子点赞事件
 */
public class OnThreadLikeEvent {
    public int     threadId;
    public boolean isLike;


    public OnThreadLikeEvent(int threadId, boolean isLike) {
        this.threadId = threadId;
        this.isLike = isLike;
    }
}
