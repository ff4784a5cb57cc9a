/*
 * Holds one row for a multi-type list: an int type code from the MUL_ITEM_ constants plus
 * whichever single payload its constructor filled, and reports that code through getItemType so a
 * multi-item adapter can pick a layout. Each constructor sets Type and one payload field and
 * leaves the rest null. The object can also pass through a Parcel, where writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AboutMultipleItem implements MultiItemEntity, Parcelable {

    public static final int MUL_ITEM_HEADER = 11;
    public static final int MUL_ITEM_RECENTER = 12;
    public static final int MUL_ITEM_PRODUCT = 13;
    public static final int MUL_ITEM_USER = 14;
    public static final int MUL_ITEM_TIEZI = 15;
    public static final int MUL_ITEM_FIND_MORE = 16;

    public String name;

    public int Type;

    public AboutBean.ProductListBean productBean;
    public AboutBean.ThreadListBean tieziBeans;
    public AboutBean.UserListBean userBeans;


    public List<AboutBean.RecentUseListBean> recentUseListBeans;

    /**
     * Nothing checks that the type matches the payload: new AboutMultipleItem(MUL_ITEM_PRODUCT,
     * "x") keeps type 13 with only name set and productBean null.
     */
    public AboutMultipleItem(int type, AboutBean.ProductListBean productListBean) {
        Type = type;
        this.productBean = productListBean;
    }

    public AboutMultipleItem(int type, AboutBean.ThreadListBean threadListBean) {
        Type = type;
        this.tieziBeans = threadListBean;
    }

    public AboutMultipleItem(int type, AboutBean.UserListBean userListBean) {
        Type = type;
        this.userBeans = userListBean;
    }

    public AboutMultipleItem(int type, String name) {
        Type = type;
        this.name = name;
    }

    public AboutMultipleItem(int type, List<AboutBean.RecentUseListBean> list) {
        Type = type;
        this.recentUseListBeans = list;
    }

    @Override
    public int getItemType() {
        return Type;
    }

    /**
     * Reads in the exact order writeToParcel wrote: Type, name, the recent-use list, then the
     * product, user and tiezi beans. A null list or bean written out comes back as null.
     */
    protected AboutMultipleItem(Parcel in) {
        Type = in.readInt();
        name = in.readString();
        recentUseListBeans = in.createTypedArrayList(AboutBean.RecentUseListBean.CREATOR);
        productBean = in.readParcelable(AboutBean.ProductListBean.class.getClassLoader());
        userBeans = in.readParcelable(AboutBean.UserListBean.class.getClassLoader());
        tieziBeans = in.readParcelable(AboutBean.ThreadListBean.class.getClassLoader());
    }

    public static final Creator<AboutMultipleItem> CREATOR = new Creator<AboutMultipleItem>() {
        @Override
        public AboutMultipleItem createFromParcel(Parcel in) {
            return new AboutMultipleItem(in);
        }

        @Override
        public AboutMultipleItem[] newArray(int size) {
            return new AboutMultipleItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If this order changes without the same change in the Parcel constructor, every later
        // read lands on the wrong field.
        dest.writeInt(Type);
        dest.writeString(name);
        dest.writeTypedList(recentUseListBeans);
        dest.writeParcelable(productBean, flags);
        dest.writeParcelable(userBeans, flags);
        dest.writeParcelable(tieziBeans, flags);
    }
}
