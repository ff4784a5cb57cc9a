package cn.net.vellazo.portal.eventbus;

/**
 * Asks to set the "all" selection of one permission type.
 */
public class PermissSelectEB {
    private int ct;

    public PermissSelectEB(int ct) {
        this.ct = ct;
    }

    public int getCt() {
        return ct;
    }
}
