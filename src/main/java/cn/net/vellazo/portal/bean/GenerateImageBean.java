package cn.net.vellazo.portal.bean;

public class GenerateImageBean {
    private int height;
    private String url;
    private int width;

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
