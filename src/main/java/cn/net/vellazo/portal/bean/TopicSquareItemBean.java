package cn.net.vellazo.portal.bean;

public class TopicSquareItemBean {
    private int followed;
    private int id;
    private String topic_desc;
    private String topic_logo;
    private String topic_name;
    private int trend;

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public int getId() {
        return id;
    }

    public String getTopic_desc() {
        return topic_desc;
    }

    public String getTopic_logo() {
        return topic_logo;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getTrend() {
        return trend;
    }
}
