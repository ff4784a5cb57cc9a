package cn.net.vellazo.portal.eventbus;

/**
 * Carries the user's new nickname.
 */
public class MineUserNameEventBus {
    private String name;

    public MineUserNameEventBus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
