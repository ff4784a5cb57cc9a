/*
 * Holds an image path and a selected flag, and parcels them as the path string followed by the
 * flag stored in one byte.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoBaoKeShareImageBean implements Parcelable
{
    private String path;
    /**
     * A primitive boolean, so it is false for a new instance until setSelected is called.
     */
    private boolean selected;

    public TaoBaoKeShareImageBean()
    {
    }

    protected TaoBaoKeShareImageBean(Parcel in)
    {
        path = in.readString();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 for true and 0 for
        // false, so selected true becomes byte 1 and reads back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<TaoBaoKeShareImageBean> CREATOR = new Creator<TaoBaoKeShareImageBean>()
    {
        @Override
        public TaoBaoKeShareImageBean createFromParcel(Parcel in)
        {
            return new TaoBaoKeShareImageBean(in);
        }

        @Override
        public TaoBaoKeShareImageBean[] newArray(int size)
        {
            return new TaoBaoKeShareImageBean[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public String toString()
    {
        // Prints path in quotes even when it is null, giving output such as path='null',
        // selected=false.
        return "TaoBaoKeShareImageBean{" +
                "path='" + path + '\'' +
                ", selected=" + selected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(path);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
