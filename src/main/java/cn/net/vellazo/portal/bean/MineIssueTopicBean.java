package cn.net.vellazo.portal.bean;

public class MineIssueTopicBean {
    private int id;
    private String replies;
    private String topic_desc;
    private String topic_logo;
    private String topic_name;
    private String views;

    public int getId() {
        return id;
    }

    public String getReplies() {
        return replies;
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

    public String getViews() {
        return views;
    }
}
