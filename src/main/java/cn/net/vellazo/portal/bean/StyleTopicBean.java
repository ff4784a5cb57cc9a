package cn.net.vellazo.portal.bean;

public class StyleTopicBean {
    private String id;
    private String topic_name;
    private int trend;

    public String getId() {
        return id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public int getTrend() {
        return trend;
    }
}
