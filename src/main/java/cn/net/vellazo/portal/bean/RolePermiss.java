/*
 * Parcelable record of one permission entry: five strings, two long timestamps and a uid.
 * writeToParcel writes them in declaration order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RolePermiss  implements Parcelable{

    private String id;
    private String powerName;
    private String powerUrl;
    private String powerStatus;
    private String powerBelong;
    private long cerateDate;
    private long updateDate;
    private int uid;



    /**
     * Strings start null and numbers 0 until set.
     */
    public RolePermiss() {
    }

    /**
     * Must read the strings, then the two longs, then the int, exactly as writeToParcel writes
     * them; one mismatch shifts every later field. A string written as null reads back as null.
     */
    protected RolePermiss(Parcel in) {
        id = in.readString();
        powerName = in.readString();
        powerUrl = in.readString();
        powerStatus = in.readString();
        powerBelong = in.readString();
        cerateDate = in.readLong();
        updateDate = in.readLong();
        uid = in.readInt();
    }

    /**
     * Lets Parcel, Bundle and Intent code rebuild instances; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<RolePermiss> CREATOR = new Creator<RolePermiss>() {
        @Override
        public RolePermiss createFromParcel(Parcel in) {
            return new RolePermiss(in);
        }

        @Override
        public RolePermiss[] newArray(int size) {
            return new RolePermiss[size];
        }
    };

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
        // 0 means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format the Parcel constructor above expects.
        dest.writeString(id);
        dest.writeString(powerName);
        dest.writeString(powerUrl);
        dest.writeString(powerStatus);
        dest.writeString(powerBelong);
        dest.writeLong(cerateDate);
        dest.writeLong(updateDate);
        dest.writeInt(uid);
    }
}
