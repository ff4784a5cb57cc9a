package cn.net.vellazo.portal.eventbus;

public class PermissSelectEB {
    private int ct;

    public PermissSelectEB(int arg0) {
        this.arg0 = arg0;
    }

    public int getCt() {
        return ct;
    }
}
