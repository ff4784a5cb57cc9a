package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SortCircleBean implements Parcelable {
    private String id;
    private String labelName;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public SortCircleBean() {
    }

    protected SortCircleBean(Parcel in) {
        id = in.readString();
        labelName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(labelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortCircleBean> CREATOR = new Creator<SortCircleBean>() {
        @Override
        public SortCircleBean createFromParcel(Parcel in) {
            return new SortCircleBean(in);
        }

        @Override
        public SortCircleBean[] newArray(int size) {
            return new SortCircleBean[size];
        }
    };
}
