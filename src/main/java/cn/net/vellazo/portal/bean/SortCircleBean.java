package cn.net.vellazo.portal.bean;

public class SortCircleBean {
    private String id;
    private String labelName;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }
}
