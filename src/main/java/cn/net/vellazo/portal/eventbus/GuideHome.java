package cn.net.vellazo.portal.eventbus;

public class GuideHome {
    private int index;

    public int getIndex() {
        return index;
    }
}
