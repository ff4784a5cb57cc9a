package cn.net.vellazo.portal.bean;

public class GbMyGbBean {
    private String credit;
    private String credit_desc;
    private String log_time;
    private String summary;
    private int type;

    public String getCredit() {
        return credit;
    }

    public String getCredit_desc() {
        return credit_desc;
    }

    public String getLog_time() {
        return log_time;
    }

    public String getSummary() {
        return summary;
    }

    public int getType() {
        return type;
    }
}
