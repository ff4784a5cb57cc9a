/*
 * Holds one circle's id, name, logo, background number, privacy flag, description and category
 * list, and flattens itself to and from an Android Parcel so it can be passed between components.
 * The outer type writes its six scalar fields first and then the category list, whose nested type
 * parcels its own three fields. Reading replays the same sequence, so the Parcel constructor and
 * writeToParcel must stay in lockstep.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CircleBean implements Parcelable {

    private int circle_id;
    private String circle_name;
    private String circle_logo;
    private int background_id;
    private String is_private;
    private String circle_desc;
    private List<CategoryListBean> category_list;

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so adding or reordering a field on one side only shifts every
     * later read onto the wrong bytes.
     */
    protected CircleBean(Parcel in) {
        circle_id = in.readInt();
        circle_name = in.readString();
        circle_logo = in.readString();
        background_id = in.readInt();
        is_private = in.readString();
        circle_desc = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list, so
        // users of getCategory_list must handle both.
        category_list = in.createTypedArrayList(CategoryListBean.CREATOR);
    }

    /**
     * The framework finds this through the public static field named CREATOR when it unparcels a
     * CircleBean, including inside typed lists or arrays.
     */
    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel in) {
            return new CircleBean(in);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };

    /**
     * Leaves every int at 0 and every reference at null until the setters fill them.
     */
    public CircleBean() {

    }

    public int getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(int circle_id) {
        this.circle_id = circle_id;
    }

    public String getCircle_name() {
        return circle_name;
    }

    public void setCircle_name(String circle_name) {
        this.circle_name = circle_name;
    }

    public String getCircle_logo() {
        return circle_logo;
    }

    public void setCircle_logo(String circle_logo) {
        this.circle_logo = circle_logo;
    }

    public int getBackground_id() {
        return background_id;
    }

    public void setBackground_id(int background_id) {
        this.background_id = background_id;
    }

    public String getIs_private() {
        return is_private;
    }

    public void setIs_private(String is_private) {
        this.is_private = is_private;
    }

    public String getCircle_desc() {
        return circle_desc;
    }

    public void setCircle_desc(String circle_desc) {
        this.circle_desc = circle_desc;
    }

    public List<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    /**
     * Zero declares that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(circle_id);
        dest.writeString(circle_name);
        dest.writeString(circle_logo);
        dest.writeInt(background_id);
        dest.writeString(is_private);
        dest.writeString(circle_desc);
        // Written last to match the final read in the Parcel constructor; each element is
        // flattened through CategoryListBean.writeToParcel.
        dest.writeTypedList(category_list);
    }


    /**
     * Category entry of a circle, an int id followed by two strings, parcelled in that field
     * order.
     */
    public static class CategoryListBean implements Parcelable {

        private int category_id;
        private String category_name;
        private String view_mode;

        /**
         * Reads id, name and view mode in the same order writeToParcel writes them.
         */
        protected CategoryListBean(Parcel in) {
            category_id = in.readInt();
            category_name = in.readString();
            view_mode = in.readString();
        }

        public static final Creator<CategoryListBean> CREATOR = new Creator<CategoryListBean>() {
            @Override
            public CategoryListBean createFromParcel(Parcel in) {
                return new CategoryListBean(in);
            }

            @Override
            public CategoryListBean[] newArray(int size) {
                return new CategoryListBean[size];
            }
        };

        public CategoryListBean() {

        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getView_mode() {
            return view_mode;
        }

        public void setView_mode(String view_mode) {
            this.view_mode = view_mode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(category_id);
            dest.writeString(category_name);
            dest.writeString(view_mode);
        }

    }
}
