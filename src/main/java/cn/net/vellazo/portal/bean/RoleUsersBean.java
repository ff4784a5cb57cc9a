/*
 * Parcelable record of one circle member, used inside both role lists of RoleBean. The typed
 * fields go out first, then the loosely typed fields follow through writeValue, and the Parcel
 * constructor reads everything back in that same order. opId, though declared after the accessors,
 * is written and read last.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member of a circle role. Three ints and two strings are parcelled directly. The eleven
 * Object fields go through writeValue and readValue.
 */
public class RoleUsersBean implements Parcelable {

    /**
     * id, circleId and uid are the first three ints on the parcel, in this order.
     */
    private int id;
    private int circleId;
    private int uid;
    private String leaguerNick;
    private String leaguerImage;
    /**
     * Typed as Object, so the runtime type is only known on read; writeValue throws a
     * RuntimeException for a value it cannot marshal, such as an object that is neither Parcelable
     * nor Serializable.
     */
    private Object goodLeaguer;
    private Object leaguerStatus;
    private Object allowPush;
    private Object forbiddenWords;
    private Object allowWords;
    private Object phoneType;
    private Object applicationDate;
    private Object updateDate;
    private Object cricleOrder;
    private Object groupId;

    public RoleUsersBean() {
    }

    /**
     * Reads back in writeToParcel's order: the three ints, nick, image, then the eleven Object
     * values ending with opId.
     */
    protected RoleUsersBean(Parcel in) {
        id = in.readInt();
        circleId = in.readInt();
        uid = in.readInt();
        leaguerNick = in.readString();
        leaguerImage = in.readString();
        // A null written by writeValue reads back as null, so unset Object fields survive the
        // round trip as null.
        goodLeaguer = in.readValue(Object.class.getClassLoader());
        // Each readValue returns whatever type its writeValue tag named, so callers must check
        // with instanceof or cast.
        leaguerStatus = in.readValue(Object.class.getClassLoader());
        allowPush = in.readValue(Object.class.getClassLoader());
        forbiddenWords = in.readValue(Object.class.getClassLoader());
        allowWords = in.readValue(Object.class.getClassLoader());
        phoneType = in.readValue(Object.class.getClassLoader());
        applicationDate = in.readValue(Object.class.getClassLoader());
        updateDate = in.readValue(Object.class.getClassLoader());
        cricleOrder = in.readValue(Object.class.getClassLoader());
        groupId = in.readValue(Object.class.getClassLoader());
        opId = in.readValue(Object.class.getClassLoader());
    }

    /**
     * Used by createTypedArrayList in RoleBean's nested beans to rebuild member lists.
     */
    public static final Creator<RoleUsersBean> CREATOR = new Creator<RoleUsersBean>() {
        @Override
        public RoleUsersBean createFromParcel(Parcel in) {
            return new RoleUsersBean(in);
        }

        @Override
        public RoleUsersBean[] newArray(int size) {
            return new RoleUsersBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Getters return the stored Object as is, with no conversion.
     */
    public Object getLeaguerStatus() {
        return leaguerStatus;
    }

    public void setLeaguerStatus(Object leaguerStatus) {
        this.leaguerStatus = leaguerStatus;
    }

    public Object getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(Object allowPush) {
        this.allowPush = allowPush;
    }

    public Object getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(Object forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public Object getAllowWords() {
        return allowWords;
    }

    public void setAllowWords(Object allowWords) {
        this.allowWords = allowWords;
    }

    public Object getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(Object phoneType) {
        this.phoneType = phoneType;
    }

    public Object getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Object applicationDate) {
        this.applicationDate = applicationDate;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public Object getCricleOrder() {
        return cricleOrder;
    }

    public void setCricleOrder(Object cricleOrder) {
        this.cricleOrder = cricleOrder;
    }

    public Object getGroupId() {
        return groupId;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public String getLeaguerImage() {
        return leaguerImage;
    }

    public void setLeaguerImage(String leaguerImage) {
        this.leaguerImage = leaguerImage;
    }

    public String getLeaguerNick() {
        return leaguerNick;
    }

    public void setLeaguerNick(String leaguerNick) {
        this.leaguerNick = leaguerNick;
    }

    public Object getOpId() {
        return opId;
    }

    public void setOpId(Object opId) {
        this.opId = opId;
    }

    public Object getGoodLeaguer() {
        return goodLeaguer;
    }

    public void setGoodLeaguer(Object goodLeaguer) {
        this.goodLeaguer = goodLeaguer;
    }


    /**
     * Declared apart from the other fields, but it is the last value in both writeToParcel and the
     * Parcel constructor; keep it last on both sides.
     */
    private Object opId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five typed fields go first and must keep this order to match the constructor.
        dest.writeInt(id);
        dest.writeInt(circleId);
        dest.writeInt(uid);
        dest.writeString(leaguerNick);
        dest.writeString(leaguerImage);
        // Each Object field is written with writeValue. A null reads back null, and strings,
        // numbers, booleans, lists and maps are written with their type.
        dest.writeValue(goodLeaguer);
        dest.writeValue(leaguerStatus);
        dest.writeValue(allowPush);
        dest.writeValue(forbiddenWords);
        dest.writeValue(allowWords);
        dest.writeValue(phoneType);
        dest.writeValue(applicationDate);
        dest.writeValue(updateDate);
        dest.writeValue(cricleOrder);
        dest.writeValue(groupId);
        // Written last so that the constructor's final readValue picks it up.
        dest.writeValue(opId);
    }
}
