package cn.net.vellazo.portal.bean;

public class UrlCovertBean {
    private String content_id;
    private String content_type;
    private String link_mode;
    private String router;
    private String url;

    public String getContent_id() {
        return content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public String getRouter() {
        return router;
    }

    public String getUrl() {
        return url;
    }
}
