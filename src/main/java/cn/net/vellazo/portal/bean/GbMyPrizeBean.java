package cn.net.vellazo.portal.bean;

public class GbMyPrizeBean {
    private int click_status;
    private String cover;
    private String log_desc;
    private String log_time;
    private String url;

    public int getClick_status() {
        return click_status;
    }

    public String getCover() {
        return cover;
    }

    public String getLog_desc() {
        return log_desc;
    }

    public String getLog_time() {
        return log_time;
    }

    public String getUrl() {
        return url;
    }
}
