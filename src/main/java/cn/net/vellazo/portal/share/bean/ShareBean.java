package cn.net.vellazo.portal.share.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean implements Parcelable {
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

    public ShareBean() {
    }

    protected ShareBean(Parcel in) {
        content = in.readString();
        id = in.readInt();
        image_url = in.readString();
        linkMode = in.readString();
        mini_icon = in.readString();
        mini_path = in.readString();
        pc_url = in.readString();
        title = in.readString();
        url = in.readString();
        xcx_qrcode_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeString(image_url);
        dest.writeString(linkMode);
        dest.writeString(mini_icon);
        dest.writeString(mini_path);
        dest.writeString(pc_url);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(xcx_qrcode_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
