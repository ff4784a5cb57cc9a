package cn.net.vellazo.portal.share.bean;

import cn.net.vellazo.portal.bean.GfanShareBean;

public class ShareBean {
    private String content;
    private int id;
    private String image_url;
    private String linkMode;
    private String mini_icon;
    private String mini_path;
    private String pc_url;
    private String title;
    private String url;
    private String xcx_qrcode_url;

    public ShareBean(GfanShareBean arg0) {
        this.arg0 = arg0;
    }

    public ShareBean() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public String getMini_icon() {
        return mini_icon;
    }

    public void setMini_icon(String mini_icon) {
        this.mini_icon = mini_icon;
    }

    public String getMini_path() {
        return mini_path;
    }

    public void setMini_path(String mini_path) {
        this.mini_path = mini_path;
    }

    public String getPc_url() {
        return pc_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getXcx_qrcode_url() {
        return xcx_qrcode_url;
    }

    public void setXcx_qrcode_url(String xcx_qrcode_url) {
        this.xcx_qrcode_url = xcx_qrcode_url;
    }
}
