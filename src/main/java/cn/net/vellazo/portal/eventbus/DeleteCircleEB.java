/*
 * Message carrying one circle id. Unlike most holders here, it has a setter, so the id can change
 * after construction.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 解散圈子成功的刷新
 */
public class DeleteCircleEB {
    private int circleId;

    public DeleteCircleEB(int circleId) {
        this.circleId = circleId;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }
}
