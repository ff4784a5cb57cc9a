/*
 * Holds six string fields for one search entry and carries them across Android Parcel boundaries.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Parcel data carries no field names, so the two
 * sequences must change together. A mismatch would shift every later string into the wrong field
 * without any error.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSearchBean implements Parcelable
{
    private String icon;
    private String title;
    private String color;
    private String btnTitle;
    private String jumpUrl;
    private String cover;

    public ShopSearchBean()
    {
    }

    /**
     * Called from CREATOR.createFromParcel. readString returns null for a string that was written
     * as null, so null fields survive the round trip as null rather than becoming empty strings.
     */
    protected ShopSearchBean(Parcel in)
    {
        icon = in.readString();
        title = in.readString();
        color = in.readString();
        btnTitle = in.readString();
        jumpUrl = in.readString();
        cover = in.readString();
    }


    @Override
    public int describeContents()
    {
        // Zero declares that no file descriptors are among the written contents, which matches the
        // six plain strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order is icon, title, color, btnTitle, jumpUrl, cover, which the Parcel
        // constructor mirrors one for one.
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeString(btnTitle);
        dest.writeString(jumpUrl);
        dest.writeString(cover);
    }

    public String getBtnTitle()
    {
        return btnTitle;
    }

    public String getColor()
    {
        return color;
    }

    public String getCover()
    {
        return cover;
    }

    public String getIcon()
    {
        return icon;
    }

    public String getJumpUrl()
    {
        return jumpUrl;
    }

    public String getTitle()
    {
        return title;
    }

    public void setBtnTitle(String btnTitle)
    {
        this.btnTitle = btnTitle;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    public void setJumpUrl(String jumpUrl)
    {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public String toString()
    {
        // Null fields print as the text null inside the quotes, e.g. icon='null', so the output
        // alone cannot tell a null from the literal string "null".
        return "ShopSearchBean{" +
                "icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", color='" + color + '\'' +
                ", btnTitle='" + btnTitle + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", cover='" + cover + '\'' +
                '}';
    }

    /**
     * The Parcelable machinery looks this public static field up to rebuild instances. newArray
     * only allocates an array of the given size whose slots are all null.
     */
    public static final Creator<ShopSearchBean> CREATOR = new Creator<ShopSearchBean>()
    {
        @Override
        public ShopSearchBean createFromParcel(Parcel in)
        {
            return new ShopSearchBean(in);
        }

        @Override
        public ShopSearchBean[] newArray(int size)
        {
            return new ShopSearchBean[size];
        }
    };
}
