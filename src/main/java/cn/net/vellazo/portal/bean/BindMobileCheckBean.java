package cn.net.vellazo.portal.bean;

public class BindMobileCheckBean {
    private String mobile;
    private String userName;

    public String getMobile() {
        return mobile;
    }

    public String getUserName() {
        return userName;
    }
}
