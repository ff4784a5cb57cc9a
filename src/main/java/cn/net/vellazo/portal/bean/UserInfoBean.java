package cn.net.vellazo.portal.bean;

public class UserInfoBean {
    private String avator;
    private String nickName;

    public String getAvator() {
        return avator;
    }

    public String getNickName() {
        return nickName;
    }
}
