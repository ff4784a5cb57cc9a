package cn.net.vellazo.portal.bean;

public class UpLoadPhotoAsAvatarBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
