/*
 * Groups one header ShopSearchBean with a list of hot ShopSearchBean entries and parcels both,
 * writing the header and then the list, and reading them back in that order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopSearchResultBean implements Parcelable
{
    private ShopSearchBean header;
    private List<ShopSearchBean> hot;

    public ShopSearchResultBean()
    {
    }

    protected ShopSearchResultBean(Parcel in)
    {
        // readParcelable reads the class name that writeParcelable stored and resolves it with
        // this loader. A header written as null comes back as null.
        header = in.readParcelable(ShopSearchBean.class.getClassLoader());
        // createTypedArrayList builds a new ArrayList, or returns null when the list was written
        // as null. Typed entries store no class name, so writeTypedList and this CREATOR must both
        // use ShopSearchBean.
        hot = in.createTypedArrayList(ShopSearchBean.CREATOR);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(header, flags);
        dest.writeTypedList(hot);
    }

    public static final Creator<ShopSearchResultBean> CREATOR = new Creator<ShopSearchResultBean>()
    {
        @Override
        public ShopSearchResultBean createFromParcel(Parcel in)
        {
            return new ShopSearchResultBean(in);
        }

        @Override
        public ShopSearchResultBean[] newArray(int size)
        {
            return new ShopSearchResultBean[size];
        }
    };

    public ShopSearchBean getHeader()
    {
        return header;
    }

    public List<ShopSearchBean> getHot()
    {
        return hot;
    }

    public void setHeader(ShopSearchBean header)
    {
        this.header = header;
    }

    public void setHot(List<ShopSearchBean> hot)
    {
        this.hot = hot;
    }
}
