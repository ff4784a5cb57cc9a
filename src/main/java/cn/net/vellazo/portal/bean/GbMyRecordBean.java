package cn.net.vellazo.portal.bean;

public class GbMyRecordBean {
    private String cover;
    private String exchange_money_str;
    private String exchange_time_str;
    private String title;
    private String url;

    public String getCover() {
        return cover;
    }

    public String getExchange_money_str() {
        return exchange_money_str;
    }

    public String getExchange_time_str() {
        return exchange_time_str;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
