package cn.net.vellazo.portal.eventbus;

public class PermissUnSelectEB {
    private int ct;

    public PermissUnSelectEB(int arg0) {
        this.arg0 = arg0;
    }

    public int getCt() {
        return ct;
    }
}
