/*
 * Has the same fields and constructor order as the like event. It is a separate class, so the two
 * differ by type alone.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 在展示被踩帖子页面添加点赞后
 * 刷新列表数据
 */
public class OnThreadUnlikeEvent {
    public int     threadId;
    public boolean isLike;


    public OnThreadUnlikeEvent(int threadId, boolean isLike) {
        this.threadId = threadId;
        this.isLike = isLike;
    }
}
