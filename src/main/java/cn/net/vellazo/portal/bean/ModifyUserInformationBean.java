package cn.net.vellazo.portal.bean;

public class ModifyUserInformationBean {
    private String autograph;
    private String birthday;
    private String city;
    private String id;
    private String nickName;
    private String portrait;
    private String registTime;
    private String sex;

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getSex() {
        return sex;
    }
}
