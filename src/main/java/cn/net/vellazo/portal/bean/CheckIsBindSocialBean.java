package cn.net.vellazo.portal.bean;

public class CheckIsBindSocialBean {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
