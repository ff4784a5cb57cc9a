package cn.net.vellazo.portal.eventbus;

/**
 * Carries the url of the background picked for a circle.
 */
public class BgSelectColorEB {
    private String coverUrl;

    public BgSelectColorEB(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
