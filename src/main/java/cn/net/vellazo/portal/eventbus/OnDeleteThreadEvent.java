/*
 * Holds a single int, tid, in a public mutable field.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 删除帖子
 */
public class OnDeleteThreadEvent {
    public int tid;

    public OnDeleteThreadEvent(int tid) {
        this.tid = tid;
    }
}
