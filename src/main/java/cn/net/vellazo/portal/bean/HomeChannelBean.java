package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class HomeChannelBean implements Parcelable {
    private int id;
    private int is_new;
    private String name;
    private int style;
    private List<SubTabBean> subTab;
    private int type;
    private String url;

    public int getId() {
        return id;
    }

    public int getIs_new() {
        return is_new;
    }

    public String getName() {
        return name;
    }

    public int getStyle() {
        return style;
    }

    public List<SubTabBean> getSubTab() {
        return subTab;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public HomeChannelBean() {
    }

    protected HomeChannelBean(Parcel in) {
        id = in.readInt();
        is_new = in.readInt();
        name = in.readString();
        style = in.readInt();
        subTab = in.createTypedArrayList(SubTabBean.CREATOR);
        type = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(is_new);
        dest.writeString(name);
        dest.writeInt(style);
        dest.writeTypedList(subTab);
        dest.writeInt(type);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeChannelBean> CREATOR = new Creator<HomeChannelBean>() {
        @Override
        public HomeChannelBean createFromParcel(Parcel in) {
            return new HomeChannelBean(in);
        }

        @Override
        public HomeChannelBean[] newArray(int size) {
            return new HomeChannelBean[size];
        }
    };

    public static class SubTabBean implements Parcelable {
        private boolean check;
        private int id;
        private String name;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public SubTabBean() {
        }

        protected SubTabBean(Parcel in) {
            check = in.readByte() != 0;
            id = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (check ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubTabBean> CREATOR = new Creator<SubTabBean>() {
            @Override
            public SubTabBean createFromParcel(Parcel in) {
                return new SubTabBean(in);
            }

            @Override
            public SubTabBean[] newArray(int size) {
                return new SubTabBean[size];
            }
        };
    }
}
