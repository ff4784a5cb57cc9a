package cn.net.vellazo.portal.eventbus;

public class BgSelectColorEB {
    private String coverUrl;

    public BgSelectColorEB(String arg0) {
        this.arg0 = arg0;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
