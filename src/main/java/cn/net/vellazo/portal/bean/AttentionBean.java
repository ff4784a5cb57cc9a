/*
 * Describes one user entry with an int id, nickname, portrait and url strings and a long
 * createTime, and can pass through a Parcel. writeToParcel and the Parcel constructor must handle
 * the five fields in the same order. CREATOR rebuilds instances from a Parcel, including for typed
 * lists such as the one in AttentionResponseBean.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AttentionBean implements Parcelable {

    private int userId;
    private String nickName;
    private String portrait;
    private long createTime;
    private String url;

    /**
     * Leaves userId and createTime at 0 and the strings null.
     */
    public AttentionBean() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Strings are wrapped in single quotes, so a null field prints as nickName='null'.
     */
    @Override
    public String toString() {
        return "AttentionBean{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", portrait='" + portrait + '\'' +
                ", createTime=" + createTime +
                ", url='" + url + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userId, nickName, portrait, createTime, url. createTime goes out as a long,
        // so reading it back with readInt would misalign every later field.
        dest.writeInt(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.portrait);
        dest.writeLong(this.createTime);
        dest.writeString(this.url);
    }

    protected AttentionBean(Parcel in) {
        this.userId = in.readInt();
        this.nickName = in.readString();
        this.portrait = in.readString();
        this.createTime = in.readLong();
        this.url = in.readString();
    }

    public static final Creator<AttentionBean> CREATOR = new Creator<AttentionBean>() {
        @Override
        public AttentionBean createFromParcel(Parcel source) {
            return new AttentionBean(source);
        }

        @Override
        public AttentionBean[] newArray(int size) {
            return new AttentionBean[size];
        }
    };
}
