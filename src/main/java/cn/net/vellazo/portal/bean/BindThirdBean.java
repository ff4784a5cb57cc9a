package cn.net.vellazo.portal.bean;

public class BindThirdBean {
    private String type;

    public String getType() {
        return type;
    }
}
