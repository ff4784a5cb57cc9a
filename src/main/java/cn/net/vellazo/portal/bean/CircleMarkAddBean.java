package cn.net.vellazo.portal.bean;

public class CircleMarkAddBean {
    private String id;

    public String getId() {
        return id;
    }
}
