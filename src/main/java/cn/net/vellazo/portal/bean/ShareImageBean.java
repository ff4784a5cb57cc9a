/*
 * Collects the text fields, a QR code string, two ints and a list of nested image entries for one
 * share. Both this class and its nested SimpleShareImageBean are Parcelable. writeToParcel and the
 * Parcel constructor mirror each other: ten strings, then the typed list, then type and number,
 * then two more strings. Each nested entry is flattened by its own writeToParcel and rebuilt
 * through SimpleShareImageBean.CREATOR, so each class must keep its own read and write order
 * matched.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShareImageBean implements Parcelable {

    private String topLogoString;
    private String topName;
    private String topDesc;
    private String contentLogoString;
    private String contentUserName;
    private String contentUserTitle;
    private String contentPublishTime;
    private String contentTitle;
    private String contentDesc;
    private String qrCode;
    /**
     * type and number are written after the list and before topBackImageUrl, even though they are
     * declared before it. The parcel order, not the declaration order, is what must match.
     */
    private int type;
    private int number;
    private String topBackImageUrl;
    private String linkMode;
    /**
     * imageList may be null. Parcel writes a null list as a -1 length marker and reads it back as
     * null, while an empty list round-trips as an empty ArrayList.
     */
    private List<SimpleShareImageBean> imageList;

    public ShareImageBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. For example, reading type
     * before imageList would take the list's length marker as type and misread every field after
     * it.
     */
    protected ShareImageBean(Parcel in) {
        topLogoString = in.readString();
        topName = in.readString();
        topDesc = in.readString();
        contentLogoString = in.readString();
        contentUserName = in.readString();
        contentUserTitle = in.readString();
        contentPublishTime = in.readString();
        contentTitle = in.readString();
        contentDesc = in.readString();
        qrCode = in.readString();
        // createTypedArrayList calls SimpleShareImageBean.CREATOR for each element, so every entry
        // must have been written by writeTypedList using that class's writeToParcel.
        imageList = in.createTypedArrayList(SimpleShareImageBean.CREATOR);
        type = in.readInt();
        number = in.readInt();
        topBackImageUrl = in.readString();
        linkMode = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling.
     */
    public static final Creator<ShareImageBean> CREATOR = new Creator<ShareImageBean>() {
        @Override
        public ShareImageBean createFromParcel(Parcel in) {
            return new ShareImageBean(in);
        }

        @Override
        public ShareImageBean[] newArray(int size) {
            return new ShareImageBean[size];
        }
    };

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getContentLogoString() {
        return contentLogoString;
    }

    public void setContentLogoString(String contentLogoString) {
        this.contentLogoString = contentLogoString;
    }

    public String getContentPublishTime() {
        return contentPublishTime;
    }

    public void setContentPublishTime(String contentPublishTime) {
        this.contentPublishTime = contentPublishTime;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentUserName() {
        return contentUserName;
    }

    public void setContentUserName(String contentUserName) {
        this.contentUserName = contentUserName;
    }

    public String getContentUserTitle() {
        return contentUserTitle;
    }

    public void setContentUserTitle(String contentUserTitle) {
        this.contentUserTitle = contentUserTitle;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this bean.
     */
    public List<SimpleShareImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<SimpleShareImageBean> imageList) {
        this.imageList = imageList;
    }

    public String getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTopBackImageUrl() {
        return topBackImageUrl;
    }

    public void setTopBackImageUrl(String topBackImageUrl) {
        this.topBackImageUrl = topBackImageUrl;
    }

    public String getTopDesc() {
        return topDesc;
    }

    public void setTopDesc(String topDesc) {
        this.topDesc = topDesc;
    }

    public String getTopLogoString() {
        return topLogoString;
    }

    public void setTopLogoString(String topLogoString) {
        this.topLogoString = topLogoString;
    }

    public String getTopName() {
        return topName;
    }

    public void setTopName(String topName) {
        this.topName = topName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returning 0 means the flattened form contains no file descriptors, and the nested entries
     * also return 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is neither used nor passed on. writeTypedList writes the element count,
     * followed by each element's own writeToParcel output.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(topLogoString);
        parcel.writeString(topName);
        parcel.writeString(topDesc);

        parcel.writeString(contentLogoString);
        parcel.writeString(contentUserName);
        parcel.writeString(contentUserTitle);
        parcel.writeString(contentPublishTime);
        parcel.writeString(contentTitle);
        parcel.writeString(contentDesc);
        parcel.writeString(qrCode);

        parcel.writeTypedList(imageList);

        parcel.writeInt(type);
        parcel.writeInt(number);
        parcel.writeString(topBackImageUrl);
        parcel.writeString(linkMode);
    }

    /**
     * Has its own CREATOR, which the outer class uses to rebuild each list element, so it can be
     * unparceled without an outer ShareImageBean.
     */
    public static class SimpleShareImageBean implements Parcelable {

        private String imageUrl;
        private int type;

        public SimpleShareImageBean() {
        }

        protected SimpleShareImageBean(Parcel in) {
            imageUrl = in.readString();
            type = in.readInt();
        }

        public static final Creator<SimpleShareImageBean> CREATOR = new Creator<SimpleShareImageBean>() {
            @Override
            public SimpleShareImageBean createFromParcel(Parcel in) {
                return new SimpleShareImageBean(in);
            }

            @Override
            public SimpleShareImageBean[] newArray(int size) {
                return new SimpleShareImageBean[size];
            }
        };

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must stay in step with the protected constructor: imageUrl first as a string, then type
         * as an int. The flags are ignored.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(imageUrl);
            parcel.writeInt(type);
        }
    }
}
