package cn.net.vellazo.portal.bean;

public class UserBean {
    private long id;
    private String name;
    private String phone;
    private String token;
    private int userVipLevel;
    private String username;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getUserVipLevel() {
        return userVipLevel;
    }

    public String getUsername() {
        return username;
    }
}
