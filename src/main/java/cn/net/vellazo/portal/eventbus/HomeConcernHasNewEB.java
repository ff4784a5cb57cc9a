package cn.net.vellazo.portal.eventbus;

/**
 * Tells whether the followed feed has new posts.
 */
public class HomeConcernHasNewEB {
    private boolean hasNew;

    public HomeConcernHasNewEB(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public boolean isHasNew() {
        return hasNew;
    }
}
