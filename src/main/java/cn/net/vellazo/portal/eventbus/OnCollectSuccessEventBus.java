/*
 * Holds one int in the public field tid, set by its constructor.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 收藏成功
 */
public class OnCollectSuccessEventBus {

    public int tid;

    public OnCollectSuccessEventBus(int tid) {
        this.tid = tid;
    }
}
