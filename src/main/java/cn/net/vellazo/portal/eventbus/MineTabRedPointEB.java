package cn.net.vellazo.portal.eventbus;

public class MineTabRedPointEB {

    public MineTabRedPointEB(boolean arg0) {
        this.arg0 = arg0;
    }
}
