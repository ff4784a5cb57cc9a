/*
 * One group of the mine page's lower section: a type code, a group name and a list of
 * FunctionsBean entries. The outer bean and each FunctionsBean are Parcelable. The outer
 * writeToParcel nests the entries with writeTypedList, and the Parcel constructor rebuilds them
 * with createTypedArrayList and FunctionsBean.CREATOR.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.List;

public class MineBottomBean implements IViewItem,Parcelable {
    private int type;
    private String name;
    private List<FunctionsBean> functions;

    public MineBottomBean(){}
    /**
     * Reads type, name and then the typed list, in the same order writeToParcel writes them;
     * changing one side alone misaligns every later read.
     */
    protected MineBottomBean(Parcel in) {
        type = in.readInt();
        name = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so functions may
        // be null after unparceling.
        functions = in.createTypedArrayList(FunctionsBean.CREATOR);
    }

    /**
     * The Android Parcelable mechanism requires this static CREATOR to rebuild the outer bean.
     */
    public static final Creator<MineBottomBean> CREATOR = new Creator<MineBottomBean>() {
        @Override
        public MineBottomBean createFromParcel(Parcel in) {
            return new MineBottomBean(in);
        }

        @Override
        public MineBottomBean[] newArray(int size) {
            return new MineBottomBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FunctionsBean> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FunctionsBean> functions) {
        this.functions = functions;
    }

    /**
     * Returns the constant 0, the same as the other IViewItem beans.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }




    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        // writeTypedList writes a null marker for a null list, and each non-null element through
        // FunctionsBean.writeToParcel.
        dest.writeTypedList(functions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One entry in the group. Its parcel order is id, name, status, icon, redirectUrl, sort, type,
     * typeName, redMarkNum. This differs from the field declaration order, so any change must
     * follow writeToParcel, not the field list.
     */
    public static class FunctionsBean implements Parcelable{

        private String icon;
        private int id;
        private String name;
        /**
         * An int count with default 0; no range is enforced.
         */
        private int redMarkNum;
        private String redirectUrl;
        private int sort;
        private int status;
        private int type;
        private String typeName;

        public FunctionsBean(){}
        /**
         * Mirrors FunctionsBean.writeToParcel read for read: three ints and five strings
         * interleaved in that fixed sequence, ending with redMarkNum.
         */
        protected FunctionsBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            status = in.readInt();
            icon = in.readString();
            redirectUrl = in.readString();
            sort = in.readInt();
            type = in.readInt();
            typeName = in.readString();
            redMarkNum = in.readInt();
        }

        /**
         * This CREATOR is also the one the outer constructor passes to createTypedArrayList.
         */
        public static final Creator<FunctionsBean> CREATOR = new Creator<FunctionsBean>() {
            @Override
            public FunctionsBean createFromParcel(Parcel in) {
                return new FunctionsBean(in);
            }

            @Override
            public FunctionsBean[] newArray(int size) {
                return new FunctionsBean[size];
            }
        };

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRedMarkNum() {
            return redMarkNum;
        }

        public void setRedMarkNum(int redMarkNum) {
            this.redMarkNum = redMarkNum;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(status);
            dest.writeString(icon);
            dest.writeString(redirectUrl);
            dest.writeInt(sort);
            dest.writeInt(type);
            dest.writeString(typeName);
            dest.writeInt(redMarkNum);
        }
    }
}
