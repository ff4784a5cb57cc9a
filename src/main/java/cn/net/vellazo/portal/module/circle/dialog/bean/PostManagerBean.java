package cn.net.vellazo.portal.module.circle.dialog.bean;

public class PostManagerBean {
    private int resImage;
    private int resText;

    public int getResImage() {
        return resImage;
    }

    public int getResText() {
        return resText;
    }
}
