/*
 * Holds a channel and its list of child themes, and lets both travel inside an Android Parcel.
 * writeToParcel writes type, threadStyle, id, name and then the typed list, and the Parcel
 * constructor reads the same fields in the same order. The child list is rebuilt through
 * ThemeChildBean.CREATOR, so the read and write orders of both classes must stay in step.
 * getIViewItemType ignores the String type field and returns 0.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class NewHomeRecommendChannelBean implements Parcelable, IViewItem {

    /**
     * This String type has no bearing on getIViewItemType, which returns a constant.
     */
    private String type;
    private String threadStyle;
    private int id;
    private String name;
    private List<ThemeChildBean> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getIViewItemType() {
        // Returns the constant 0 for every instance, so all channel items report one item type
        // whatever their fields hold.
        return 0;
    }

    public int getId() {
        return id;
    }

    public List<ThemeChildBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getThreadStyle() {
        return threadStyle;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<ThemeChildBean> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThreadStyle(String threadStyle) {
        this.threadStyle = threadStyle;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Leaves every field at its default (null or 0) for filling through setters. CREATOR uses the
     * Parcel constructor instead.
     */
    public NewHomeRecommendChannelBean() {
    }

    /**
     * Reads must mirror writeToParcel exactly. Reading id before threadStyle, for example, would
     * misalign every field after it.
     */
    protected NewHomeRecommendChannelBean(Parcel in) {
        this.type = in.readString();
        this.threadStyle = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.list = in.createTypedArrayList(ThemeChildBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.threadStyle);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Each child writes itself through ThemeChildBean.writeToParcel, so adding a child field
        // means editing both of that class's parcel methods.
        dest.writeTypedList(list);
    }

    /**
     * The Android framework finds this public static CREATOR field to rebuild instances. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<NewHomeRecommendChannelBean> CREATOR = new Creator<NewHomeRecommendChannelBean>() {
        @Override
        public NewHomeRecommendChannelBean createFromParcel(Parcel source) {
            return new NewHomeRecommendChannelBean(source);
        }

        @Override
        public NewHomeRecommendChannelBean[] newArray(int size) {
            return new NewHomeRecommendChannelBean[size];
        }
    };

    /**
     * Child theme entry. Its isCheck flag is written into the parcel too, so its value survives
     * the round trip.
     */
    public static class ThemeChildBean implements Parcelable {

        private int id;
        private String name;
        private boolean isCheck;

        @Override
        public int describeContents() {
            return 0;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Named setCheck to pair with isCheck(), and it writes the same field.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ThemeChildBean() {
        }

        protected ThemeChildBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            // The flag travels as one byte, 1 for true and 0 for false. Any nonzero byte reads
            // back as true.
            this.isCheck = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        }

        public static final Creator<ThemeChildBean> CREATOR = new Creator<ThemeChildBean>() {
            @Override
            public ThemeChildBean createFromParcel(Parcel source) {
                return new ThemeChildBean(source);
            }

            @Override
            public ThemeChildBean[] newArray(int size) {
                return new ThemeChildBean[size];
            }
        };
    }
}
