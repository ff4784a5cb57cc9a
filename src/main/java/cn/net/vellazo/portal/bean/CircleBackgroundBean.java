/*
 * Holds a background URL and a list of background entries, and lets both be passed between Android
 * components in a Parcel. The outer writeToParcel writes the URL and then the list, and each entry
 * writes its own fields. The protected Parcel constructors, reached through each CREATOR, read the
 * same values back in the same order. The two sides share only the parcel's read position, so
 * writing and reading must stay in step field by field.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CircleBackgroundBean implements Parcelable {

    private String url;
    private List<ListsBean> lists;

    public CircleBackgroundBean() {
    }

    /**
     * The URL is read before the list because writeToParcel writes it first; swapping either side
     * would misread every later value.
     */
    protected CircleBackgroundBean(Parcel in) {
        url = in.readString();
        // A new list is created because readList adds items to the list it is given. The ListsBean
        // class loader lets Parcel find the element class that writeList recorded.
        lists = new ArrayList<ListsBean>();
        in.readList(lists,ListsBean.class.getClassLoader());
    }

    /**
     * Parcel looks up this static CREATOR to rebuild instances, and newArray supplies typed arrays
     * when an array of these objects is unparcelled.
     */
    public static final Creator<CircleBackgroundBean> CREATOR = new Creator<CircleBackgroundBean>() {
        @Override
        public CircleBackgroundBean createFromParcel(Parcel in) {
            return new CircleBackgroundBean(in);
        }

        @Override
        public CircleBackgroundBean[] newArray(int size) {
            return new CircleBackgroundBean[size];
        }
    };

    public List<ListsBean> getLists() {
        return lists;
    }

    public String getUrl() {
        return url;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each background entry holds only ints, longs and strings, so every field is written and read
     * with a direct Parcel call.
     */
    public static class ListsBean implements Parcelable {

        private int id;
        private String colorCode;
        private String bgUrl;
        private String bgStatus;
        private long createDate;
        private long updateDate;
        private int uid;
        private String bgMaxImg;
        private String bgName;
        private int bgOrder;

        public ListsBean() {

        }

        /**
         * The fields are read as an int, three strings, two longs, an int, two strings and an int,
         * matching writeToParcel exactly. A field added to one method must be added at the same
         * position in the other.
         */
        protected ListsBean(Parcel in) {
            id = in.readInt();
            colorCode = in.readString();
            bgUrl = in.readString();
            bgStatus = in.readString();
            createDate = in.readLong();
            updateDate = in.readLong();
            uid = in.readInt();
            bgMaxImg = in.readString();
            bgName = in.readString();
            bgOrder = in.readInt();
        }

        public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
            @Override
            public ListsBean createFromParcel(Parcel in) {
                return new ListsBean(in);
            }

            @Override
            public ListsBean[] newArray(int size) {
                return new ListsBean[size];
            }
        };

        public String getBgMaxImg() {
            return bgMaxImg;
        }

        public String getBgName() {
            return bgName;
        }

        public int getBgOrder() {
            return bgOrder;
        }

        public String getBgStatus() {
            return bgStatus;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        public String getColorCode() {
            return colorCode;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setBgMaxImg(String bgMaxImg) {
            this.bgMaxImg = bgMaxImg;
        }

        public void setBgName(String bgName) {
            this.bgName = bgName;
        }

        public void setBgOrder(int bgOrder) {
            this.bgOrder = bgOrder;
        }

        public void setBgStatus(String bgStatus) {
            this.bgStatus = bgStatus;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setColorCode(String colorCode) {
            this.colorCode = colorCode;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(colorCode);
            dest.writeString(bgUrl);
            dest.writeString(bgStatus);
            dest.writeLong(createDate);
            dest.writeLong(updateDate);
            dest.writeInt(uid);
            dest.writeString(bgMaxImg);
            dest.writeString(bgName);
            dest.writeInt(bgOrder);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // writeList records each element's class and then calls its writeToParcel. A null list is
        // written as length -1, and readList then adds nothing, so the receiver gets an empty list
        // rather than null.
        dest.writeList(lists);
    }
}
