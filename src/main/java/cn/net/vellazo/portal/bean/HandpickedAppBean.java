package cn.net.vellazo.portal.bean;

public class HandpickedAppBean {
    private String cover;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
