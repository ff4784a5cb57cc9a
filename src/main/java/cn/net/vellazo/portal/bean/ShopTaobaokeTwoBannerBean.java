package cn.net.vellazo.portal.bean;

public class ShopTaobaokeTwoBannerBean {
    private String icon;
    private String name;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
