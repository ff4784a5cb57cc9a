/*
 * Carries a single circle id in a public mutable field.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 跳到另一个圈子的首页
 */
public class OnStartNewCircleMainEvent {
    public int circleId;

    public OnStartNewCircleMainEvent(int circleId) {
        this.circleId = circleId;
    }
}
