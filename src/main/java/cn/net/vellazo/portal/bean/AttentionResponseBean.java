/*
 * Wraps a count and a list of AttentionBean entries and parcels both; the list goes through
 * AttentionBean's own writeToParcel and CREATOR.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttentionResponseBean implements Parcelable {

    /**
     * Set on its own; nothing here keeps it equal to the size of user_list.
     */
    private int count;
    private List<AttentionBean> user_list;

    public AttentionResponseBean() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<AttentionBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<AttentionBean> user_list) {
        this.user_list = user_list;
    }

    @Override
    public String toString() {
        // user_list prints through the list's toString, which calls AttentionBean.toString for
        // each entry.
        return "AttentionResponseBean{" +
                "count=" + count +
                ", user_list=" + user_list +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Each element is written by AttentionBean.writeToParcel. A null list is written as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.user_list);
    }

    protected AttentionResponseBean(Parcel in) {
        this.count = in.readInt();
        this.user_list = in.createTypedArrayList(AttentionBean.CREATOR);
    }

    public static final Creator<AttentionResponseBean> CREATOR = new Creator<AttentionResponseBean>() {
        @Override
        public AttentionResponseBean createFromParcel(Parcel source) {
            return new AttentionResponseBean(source);
        }

        @Override
        public AttentionResponseBean[] newArray(int size) {
            return new AttentionResponseBean[size];
        }
    };
}
