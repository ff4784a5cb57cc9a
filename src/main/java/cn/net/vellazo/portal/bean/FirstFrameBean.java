package cn.net.vellazo.portal.bean;

public class FirstFrameBean {
    private String image;
    private int status;
    private String url;

    public String getImage() {
        return image;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
