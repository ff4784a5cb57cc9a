package cn.net.vellazo.portal.eventbus;

/**
 * Asks to clear the "all" selection of one permission type.
 */
public class PermissUnSelectEB {
    private int ct;

    public PermissUnSelectEB(int ct) {
        this.ct = ct;
    }

    public int getCt() {
        return ct;
    }
}
