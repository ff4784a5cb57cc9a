/*
 * Carries one circle id in a public field set by the constructor.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 转让圈子成功事件
 */
public class OnTransCircleSuccessEvent {
    public int circleId;

    public OnTransCircleSuccessEvent(int circleId) {
        this.circleId = circleId;
    }
}
