/*
 * Holds one item's display fields (id, name, logo, thread title, link and time, source and
 * summary) and lets Android pass it between components as a Parcel. writeToParcel flattens all
 * eleven fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so the two sequences must always change together. Setters store what they
 * are given without checks, so Strings stay null and ints stay 0 until set.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleModuleitemBen implements Parcelable {
    private int id;
    private String name;
    private String logo;
    private String threadName;
    private String threadUrl;
    private String threadTime;
    /**
     * fromWhere is written seventh, between threadTime and linkMode, so its place in the Parcel
     * follows this declaration order and not where its getter and setter sit.
     */
    private String fromWhere;
    private String linkMode;
    /**
     * attType is an int here, while ConcernListBean holds attType as a String, so values copied
     * between the two need conversion.
     */
    private int attType;
    private String sourceUrl;
    private String circleAbstract;

    public String getFromWhere() {
        return fromWhere;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }

    public void setThreadTime(String threadTime) {
        this.threadTime = threadTime;
    }

    public void setLinkMode(String linkMode) {
        this.linkMode = linkMode;
    }

    public void setAttType(int attType) {
        this.attType = attType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getThreadName() {
        return threadName;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public String getThreadTime() {
        return threadTime;
    }

    public String getLinkMode() {
        return linkMode;
    }

    public int getAttType() {
        return attType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public CircleModuleitemBen() {
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android that no field carries a file descriptor; only ints and Strings
        // are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: two ints and nine Strings, read back by position alone.
        // For example, if attType were moved after sourceUrl here but not in the constructor,
        // readInt would consume String data and every later field would shift.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.threadName);
        dest.writeString(this.threadUrl);
        dest.writeString(this.threadTime);
        dest.writeString(this.fromWhere);
        dest.writeString(this.linkMode);
        dest.writeInt(this.attType);
        dest.writeString(this.sourceUrl);
        dest.writeString(this.circleAbstract);
    }

    /**
     * Mirrors writeToParcel field for field. A null String survives the round trip because
     * writeString and readString carry null through a Parcel.
     */
    protected CircleModuleitemBen(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.threadName = in.readString();
        this.threadUrl = in.readString();
        this.threadTime = in.readString();
        this.fromWhere=in.readString();
        this.linkMode = in.readString();
        this.attType = in.readInt();
        this.sourceUrl = in.readString();
        this.circleAbstract = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<CircleModuleitemBen> CREATOR = new Parcelable.Creator<CircleModuleitemBen>() {
        @Override
        public CircleModuleitemBen createFromParcel(Parcel source) {
            return new CircleModuleitemBen(source);
        }

        @Override
        public CircleModuleitemBen[] newArray(int size) {
            return new CircleModuleitemBen[size];
        }
    };
}
