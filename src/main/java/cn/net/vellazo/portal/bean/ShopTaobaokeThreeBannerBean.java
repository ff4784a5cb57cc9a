package cn.net.vellazo.portal.bean;

public class ShopTaobaokeThreeBannerBean {
    private String cover;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
