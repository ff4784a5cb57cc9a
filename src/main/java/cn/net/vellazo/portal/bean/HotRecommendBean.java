package cn.net.vellazo.portal.bean;

public class HotRecommendBean {
    private int att_type;
    private String avatar;
    private String cover;
    private String pub_time;
    private String title;
    private String url;
    private String username;

    public int getAtt_type() {
        return att_type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCover() {
        return cover;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }
}
