package cn.net.vellazo.portal.eventbus;

/**
 * Tells whether the mine tab shows its unread red point.
 */
public class MineTabRedPointEB {
    private boolean show;

    public MineTabRedPointEB(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
