package cn.net.vellazo.portal.eventbus;

/**
 * Tells which home guide step is showing.
 */
public class GuideHome {
    private int index;

    public GuideHome(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
