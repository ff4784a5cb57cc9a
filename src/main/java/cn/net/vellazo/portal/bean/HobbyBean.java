package cn.net.vellazo.portal.bean;

public class HobbyBean {
    private int id;
    private String labelLogo;
    private String labelName;

    public int getId() {
        return id;
    }

    public String getLabelLogo() {
        return labelLogo;
    }

    public String getLabelName() {
        return labelName;
    }
}
