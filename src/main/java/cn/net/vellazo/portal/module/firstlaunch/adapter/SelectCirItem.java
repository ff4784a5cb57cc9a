/*
 * Holds one row of the circle selection list: either a header built from a title or a circle tile
 * built from a SelectCirBean, each tagged with the labelId it belongs to. It travels through a
 * Parcel by writing itemType, title, labelId and tagBean, then reading them back in the same
 * order. Reserved3Adapter picks header or tile from the title alone, so itemType matters only to
 * callers of getItemType.
 */
package cn.net.vellazo.portal.module.firstlaunch.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import cn.net.vellazo.portal.bean.SelectCirBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectCirItem implements MultiItemEntity, Parcelable {

    public static final int TITLE = 1;
    public static final int CONTENT = 2;

    private int itemType;
    private int labelId;//标签Id
    private String title;
    private SelectCirBean tagBean;

    /**
     * Leaves tagBean null; the adapter treats the item as a header as long as the title is
     * non-empty.
     */
    public SelectCirItem(int type, String title,int labelId) {
        this.labelId=labelId;
        this.title = title;
        this.itemType = type;
    }

    public SelectCirItem(int type, SelectCirBean tagBean,int labelId) {
        this.labelId=labelId;
        this.itemType = type;
        this.tagBean = tagBean;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public SelectCirBean getTagBean() {
        return tagBean;
    }

    public void setTagBean(SelectCirBean tagBean) {
        this.tagBean = tagBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel fields are positional, so this write order must match the read order in the
        // Parcel constructor.
        parcel.writeInt(this.itemType);
        parcel.writeString(this.title);
        parcel.writeInt(this.labelId);
        parcel.writeParcelable(this.tagBean, i);
    }

    protected SelectCirItem(Parcel in) {
        this.itemType = in.readInt();
        this.title = in.readString();
        this.labelId = in.readInt();
        // The SelectCirBean class loader lets the nested Parcelable be rebuilt; a null tagBean
        // written for a header comes back as null.
        this.tagBean = in.readParcelable(SelectCirBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SelectCirItem> CREATOR = new Parcelable.Creator<SelectCirItem>() {
        @Override
        public SelectCirItem createFromParcel(Parcel source) {
            return new SelectCirItem(source);
        }

        @Override
        public SelectCirItem[] newArray(int size) {
            return new SelectCirItem[size];
        }
    };
}
