/*
 * Carries a picture string and a jumpUrl string and can pass through a Parcel, which writes and
 * reads them in that order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActListInfoBean implements Parcelable {
    private String picture;
    private String jumpUrl;

    protected ActListInfoBean(Parcel in) {
        picture = in.readString();
        jumpUrl = in.readString();
    }

    public static final Creator<ActListInfoBean> CREATOR = new Creator<ActListInfoBean>() {
        @Override
        public ActListInfoBean createFromParcel(Parcel in) {
            return new ActListInfoBean(in);
        }

        @Override
        public ActListInfoBean[] newArray(int size) {
            return new ActListInfoBean[size];
        }
    };

    /**
     * Leaves both strings null until the setters run; writeString accepts null, so an empty bean
     * still parcels and comes back with null fields.
     */
    public ActListInfoBean(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor: picture first, then jumpUrl.
        dest.writeString(picture);
        dest.writeString(jumpUrl);
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPicture() {
        return picture;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
