package cn.net.vellazo.portal.bean;

public class WelfareLableBean {
    private String lableName;
    private String redirectUrl;
    private int type;

    public String getLableName() {
        return lableName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public int getType() {
        return type;
    }
}
