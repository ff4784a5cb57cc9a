package cn.net.vellazo.portal.bean;

public class JoinRecordBean {
    private String cover;
    private String joins;
    private int status;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getJoins() {
        return joins;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
