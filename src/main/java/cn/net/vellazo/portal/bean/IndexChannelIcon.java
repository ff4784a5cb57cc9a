package cn.net.vellazo.portal.bean;

public class IndexChannelIcon {
    private int icon;

    public int getIcon() {
        return icon;
    }
}
