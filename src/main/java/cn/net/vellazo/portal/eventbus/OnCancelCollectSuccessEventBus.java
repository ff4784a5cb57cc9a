/*
 * Carries a single int in the public field tid, set by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 取消收藏成功
 */
public class OnCancelCollectSuccessEventBus {

    public int tid;

    public OnCancelCollectSuccessEventBus(int tid) {
        this.tid = tid;
    }
}
