package cn.net.vellazo.portal.bean;

public class TopicMediaBean {
    private String icon;
    private String source;
    private String time;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
