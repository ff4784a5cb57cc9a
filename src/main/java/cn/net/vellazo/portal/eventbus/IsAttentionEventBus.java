package cn.net.vellazo.portal.eventbus;

/**
 * Follow state of one user changed: flag is true when now followed.
 */
public class IsAttentionEventBus {
    private boolean flag;
    private int userId;

    public IsAttentionEventBus(boolean flag, int userId) {
        this.flag = flag;
        this.userId = userId;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getUserId() {
        return userId;
    }
}
