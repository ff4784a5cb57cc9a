/*
 * Holds one record (text id, power name, URL, status and owner strings, two long timestamps and an
 * int uid) and carries it across Android Parcel boundaries. writeToParcel and the Parcel
 * constructor must use the same field order and types, because a parcel holds values only in
 * sequence and no names. CREATOR is the hook the platform calls to rebuild one instance or an
 * array of them.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CERoleInitBean implements Parcelable {

    private String id;
    private String powerName;
    private String powerUrl;
    private String powerStatus;
    private String powerBelong;
    /**
     * The two timestamps are plain long values; no unit or epoch is checked here, and both default
     * to 0 when unset.
     */
    private long cerateDate;
    private long updateDate;
    private int uid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPowerName() {
        return powerName;
    }

    public void setPowerName(String powerName) {
        this.powerName = powerName;
    }

    public String getPowerUrl() {
        return powerUrl;
    }

    public void setPowerUrl(String powerUrl) {
        this.powerUrl = powerUrl;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getPowerBelong() {
        return powerBelong;
    }

    public void setPowerBelong(String powerBelong) {
        this.powerBelong = powerBelong;
    }

    public long getCerateDate() {
        return cerateDate;
    }

    public void setCerateDate(long cerateDate) {
        this.cerateDate = cerateDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order and these write types are the whole wire format: five strings, two longs, one
        // int. The Parcel constructor reads them back in exactly this sequence, so adding,
        // removing or reordering a field needs the same change there.
        dest.writeString(this.id);
        dest.writeString(this.powerName);
        dest.writeString(this.powerUrl);
        dest.writeString(this.powerStatus);
        dest.writeString(this.powerBelong);
        dest.writeLong(this.cerateDate);
        dest.writeLong(this.updateDate);
        dest.writeInt(this.uid);
    }

    public CERoleInitBean() {
    }

    /**
     * Reading a long where an int was written, or skipping a field, would shift every later value
     * and give wrong data with no error raised.
     */
    protected CERoleInitBean(Parcel in) {
        this.id = in.readString();
        this.powerName = in.readString();
        this.powerUrl = in.readString();
        this.powerStatus = in.readString();
        this.powerBelong = in.readString();
        this.cerateDate = in.readLong();
        this.updateDate = in.readLong();
        this.uid = in.readInt();
    }

    public static final Creator<CERoleInitBean> CREATOR = new Creator<CERoleInitBean>() {
        @Override
        public CERoleInitBean createFromParcel(Parcel source) {
            return new CERoleInitBean(source);
        }

        @Override
        public CERoleInitBean[] newArray(int size) {
            // Gives an array of the requested size whose elements all start as null.
            return new CERoleInitBean[size];
        }
    };
}
