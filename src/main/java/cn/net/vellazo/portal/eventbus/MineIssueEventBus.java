/*
 * Message holding an optional circle id. The no-argument constructor leaves it at 0, and the
 * setter can change it later.
 */
package cn.net.vellazo.portal.eventbus;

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
