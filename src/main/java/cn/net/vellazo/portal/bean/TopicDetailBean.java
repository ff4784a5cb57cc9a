package cn.net.vellazo.portal.bean;

public class TopicDetailBean {
    private int circle_id;
    private int followes;
    private String id;
    private String topic_desc;
    private String topic_logo;
    private String topic_name;

    public int getCircle_id() {
        return circle_id;
    }

    public int getFollowes() {
        return followes;
    }

    public String getId() {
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
}
