/*
 * Event payload that carries one circle id, which can be passed to the constructor or set later
 * through the setter.
 */
package cn.net.vellazo.portal.module.mine.eventbus;

public class MineIssueEventBus {

    private int circleId;

    public MineIssueEventBus() {
    }

    public MineIssueEventBus(int circleId) {
        this.circleId = circleId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
