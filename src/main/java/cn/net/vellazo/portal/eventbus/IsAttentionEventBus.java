package cn.net.vellazo.portal.eventbus;

public class IsAttentionEventBus {
    private boolean flag;
    private int userId;

    public boolean isFlag() {
        return flag;
    }

    public int getUserId() {
        return userId;
    }
}
