package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HobbyBean implements Parcelable {
    private int id;
    private String labelLogo;
    private String labelName;

    public int getId() {
        return id;
    }

    public String getLabelLogo() {
        return labelLogo;
    }

    public String getLabelName() {
        return labelName;
    }

    public HobbyBean() {
    }

    protected HobbyBean(Parcel in) {
        id = in.readInt();
        labelLogo = in.readString();
        labelName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(labelLogo);
        dest.writeString(labelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HobbyBean> CREATOR = new Creator<HobbyBean>() {
        @Override
        public HobbyBean createFromParcel(Parcel in) {
            return new HobbyBean(in);
        }

        @Override
        public HobbyBean[] newArray(int size) {
            return new HobbyBean[size];
        }
    };
}
