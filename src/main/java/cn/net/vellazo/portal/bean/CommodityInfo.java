/*
 * Carries one product's coupon and commission details (click link, category, item id and link,
 * coupon counts, type, start and end times, description, and two placement identifiers) and makes
 * them Parcelable so they can cross Android component boundaries. writeToParcel writes all
 * thirteen fields in declaration order. The Parcel constructor, reached through CREATOR, reads
 * them in that same order, so any change must be made identically in both. Setters store values
 * without checks.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityInfo implements Parcelable {
    private String coupon_click_url;
    private int category_id;
    /**
     * item_id is a long, so it is written with writeLong and must be read with readLong; reading
     * it with readInt would take too few bytes and misalign every field after it.
     */
    private long item_id;
    private String item_url;
    /**
     * The remaining and total coupon counts are independent ints; nothing here requires remain to
     * be at most total, or either to be non-negative.
     */
    private int coupon_remain_count;
    private int coupon_total_count;
    /**
     * The commission rate and coupon times are kept as Strings, with no parsing or format check.
     */
    private String max_commission_rate;
    private String coupon_start_time;
    private int coupon_type;
    private String coupon_end_time;
    private String coupon_info;
    private String adzoneId;
    private String pid;

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getMax_commission_rate() {
        return max_commission_rate;
    }

    public void setMax_commission_rate(String max_commission_rate) {
        this.max_commission_rate = max_commission_rate;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public int getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(int coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getAdzoneId() {
        return adzoneId;
    }

    public void setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public CommodityInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Position alone gives each value its meaning. For example, the constructor's first
        // readInt lands on category_id only because coupon_click_url is the single String written
        // before it; inserting a field here but not there shifts every later read.
        dest.writeString(this.coupon_click_url);
        dest.writeInt(this.category_id);
        dest.writeLong(this.item_id);
        dest.writeString(this.item_url);
        dest.writeInt(this.coupon_remain_count);
        dest.writeInt(this.coupon_total_count);
        dest.writeString(this.max_commission_rate);
        dest.writeString(this.coupon_start_time);
        dest.writeInt(this.coupon_type);
        dest.writeString(this.coupon_end_time);
        dest.writeString(this.coupon_info);
        dest.writeString(this.adzoneId);
        dest.writeString(this.pid);
    }

    /**
     * Reads in exactly the order written. A null String written by writeString comes back as null.
     */
    protected CommodityInfo(Parcel in) {
        this.coupon_click_url = in.readString();
        this.category_id = in.readInt();
        this.item_id = in.readLong();
        this.item_url = in.readString();
        this.coupon_remain_count = in.readInt();
        this.coupon_total_count = in.readInt();
        this.max_commission_rate = in.readString();
        this.coupon_start_time = in.readString();
        this.coupon_type = in.readInt();
        this.coupon_end_time = in.readString();
        this.coupon_info = in.readString();
        this.adzoneId = in.readString();
        this.pid = in.readString();
    }

    /**
     * Android finds this required static field by name to recreate instances; newArray returns an
     * array of the requested size with all slots null.
     */
    public static final Parcelable.Creator<CommodityInfo> CREATOR = new Parcelable.Creator<CommodityInfo>() {
        @Override
        public CommodityInfo createFromParcel(Parcel source) {
            return new CommodityInfo(source);
        }

        @Override
        public CommodityInfo[] newArray(int size) {
            return new CommodityInfo[size];
        }
    };
}
