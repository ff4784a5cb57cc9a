package cn.net.vellazo.portal.module.circle.dialog.bean;

public class PostManagerBean {
    private int resImage;
    private String resText;

    public int getResImage() {
        return resImage;
    }

    public String getResText() {
        return resText;
    }
}
