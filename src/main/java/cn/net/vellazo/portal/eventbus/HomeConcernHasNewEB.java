package cn.net.vellazo.portal.eventbus;

public class HomeConcernHasNewEB {
    private boolean hasNew;

    public HomeConcernHasNewEB(boolean arg0) {
        this.arg0 = arg0;
    }

    public boolean isHasNew() {
        return hasNew;
    }
}
