package cn.net.vellazo.portal.bean;

public class RetrievePwdBean {
    private String authCode;
    private String uid;
    private String userName;

    public String getAuthCode() {
        return authCode;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }
}
