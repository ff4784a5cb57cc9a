package cn.net.vellazo.portal.eventbus;

public class MineUserNameEventBus {
    private String name;

    public MineUserNameEventBus(String arg0) {
        this.arg0 = arg0;
    }

    public String getName() {
        return name;
    }
}
