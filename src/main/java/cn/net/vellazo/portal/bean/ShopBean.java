/*
 * Holds one product listing with its prices, seller, event and coupon data, so it can be shown as
 * a list item and passed between Android components inside a Parcel. Values arrive through the
 * setters after the no-argument constructor, or are rebuilt by the Parcel constructor.
 * writeToParcel and that constructor must handle the same fields in the same order. Two methods
 * derive values: getSmallImagesList splits the bracketed image string into a list and rewrites the
 * stored field as it goes. getShareQRCodeUrl falls back to h5JumpUrl when no share address is set.
 */
package cn.net.vellazo.portal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.iswsc.jacenrecyclerviewadapter.IViewItem;

import java.util.Arrays;
import java.util.List;

//实体类
public class ShopBean implements IViewItem, Parcelable {

    /**
     * Rebuilds an instance by reading values in exactly the sequence writeToParcel wrote them. A
     * Parcel carries no field names, so adding, removing or reordering one read without the
     * matching write shifts every later value into the wrong field. The tail order arrivalPrice,
     * dataType, config, couponPrice, shareQRCodeUrl differs from the field declarations but
     * matches the writer.
     */
    protected ShopBean(Parcel in) {
        id = in.readLong();
        num_iid = in.readLong();
        title = in.readString();
        pict_url = in.readString();
        small_images = in.readString();
        reserve_price = in.readString();
        zk_final_price = in.readString();
        user_type = in.readLong();
        provcity = in.readString();
        item_url = in.readString();
        click_url = in.readString();
        nick = in.readString();
        seller_id = in.readLong();
        volume = in.readLong();
        tk_rate = in.readString();
        zk_final_price_wap = in.readString();
        shop_title = in.readString();
        event_start_time = in.readLong();
        event_end_time = in.readLong();
        type = in.readLong();
        status = in.readLong();
        category = in.readLong();
        coupon_click_url = in.readString();
        coupon_end_time = in.readString();
        coupon_info = in.readString();
        coupon_start_time = in.readString();
        coupon_total_count = in.readLong();
        coupon_remain_count = in.readLong();
        active_image = in.readString();
        banner = in.readLong();
        favorites_id = in.readLong();
        // isTop travels as a single byte, and any nonzero byte reads back as true, which covers
        // the 1 or 0 the writer emits.
        isTop = in.readByte() != 0;
        jumpUrl = in.readString();
        goldenDiamond = in.readString();
        h5JumpUrl = in.readString();
        arrivalPrice = in.readString();
        dataType = in.readInt();
        config = in.readString();
        couponPrice = in.readString();
        shareQRCodeUrl = in.readString();
    }

    /**
     * Android's Parcelable machinery finds this static field by name to recreate instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel in) {
            return new ShopBean(in);
        }

        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, so no special content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its Java default: 0 for numbers, false for isTop and null for strings.
     * Until values are set, getSmallImagesList returns null and getShareQRCodeUrl returns null.
     */
    public ShopBean() {
    }

    private long id;
    private long num_iid;
    private String title;
    private String pict_url;
    private String small_images;
    /**
     * Prices are kept as strings, so callers display or parse them; no numeric check happens in
     * this class.
     */
    private String reserve_price;
    private String zk_final_price;
    private long user_type;
    private String provcity;
    private String item_url;
    private String click_url;
    private String nick;
    private long seller_id;
    private long volume;
    private String tk_rate;
    private String zk_final_price_wap;
    private String shop_title;
    /**
     * Event start and end are longs, while the coupon start and end times below are strings; this
     * class never converts one group into the other.
     */
    private long event_start_time;
    private long event_end_time;
    private long type;
    private long status;
    private long category;
    private String coupon_click_url;
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_start_time;
    private long coupon_total_count;
    private long coupon_remain_count;
    private String active_image;
    private long banner;
    private long favorites_id;
    /**
     * Read through isTop() and written through setTop(boolean), the usual Java bean naming for a
     * boolean property.
     */
    private boolean isTop;
    private String jumpUrl;
    private String goldenDiamond;
    private String h5JumpUrl;
    private String config;
    private int dataType;//数据类型
    private String arrivalPrice;// 到手价
    private String couponPrice;// 优惠券价格
    /**
     * This is the raw stored value. writeToParcel sends it as is, so an empty value stays empty
     * after a round trip, and the getter's fallback still applies on the receiving side.
     */
    private String shareQRCodeUrl;// 分享二维码地址

    /**
     * Turns a bracketed, comma-separated string into a list. For "[a.jpg, b.jpg]" it strips the
     * brackets and every space to get "a.jpg,b.jpg", then returns ["a.jpg", "b.jpg"]; spaces
     * inside an entry are removed too. The stripped string is written back into small_images, so
     * getSmall_images, toString and parceling see the stripped form afterwards, and a second call
     * yields the same list. An empty string yields a one-element list holding "". A null field
     * throws inside the try, the stack trace is printed, and null is returned.
     */
    public List<String> getSmallImagesList() {
        try {
            small_images = small_images.replace("[", "")
                    .replace("]", "")
                    .replace(" ", "");
            // Arrays.asList gives a fixed-size list backed by the split array, so callers can
            // replace elements, but add or remove throws UnsupportedOperationException.
            return Arrays.asList(small_images.split(","));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }


    /**
     * The accessors from here on store and return fields unchanged, with no copying or validation.
     * Only getSmallImagesList and getShareQRCodeUrl derive their results.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getSmall_images() {
        return small_images;
    }

    public void setSmall_images(String small_images) {
        this.small_images = small_images;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public long getUser_type() {
        return user_type;
    }

    public void setUser_type(long user_type) {
        this.user_type = user_type;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public long getVolume() {
        return volume;
    }

    public void setVolume(long volume) {
        this.volume = volume;
    }

    public String getTk_rate() {
        return tk_rate;
    }

    public void setTk_rate(String tk_rate) {
        this.tk_rate = tk_rate;
    }

    public String getZk_final_price_wap() {
        return zk_final_price_wap;
    }

    public void setZk_final_price_wap(String zk_final_price_wap) {
        this.zk_final_price_wap = zk_final_price_wap;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public long getEvent_start_time() {
        return event_start_time;
    }

    public void setEvent_start_time(long event_start_time) {
        this.event_start_time = event_start_time;
    }

    public long getEvent_end_time() {
        return event_end_time;
    }

    public void setEvent_end_time(long event_end_time) {
        this.event_end_time = event_end_time;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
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

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public long getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(long coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public long getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(long coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getActive_image() {
        return active_image;
    }

    public void setActive_image(String active_image) {
        this.active_image = active_image;
    }

    public long getBanner() {
        return banner;
    }

    public void setBanner(long banner) {
        this.banner = banner;
    }

    public long getFavorites_id() {
        return favorites_id;
    }

    public void setFavorites_id(long favorites_id) {
        this.favorites_id = favorites_id;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * The parameter is named top, so the assignment needs no this qualifier to reach the isTop
     * field.
     */
    public void setTop(boolean top) {
        isTop = top;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getGoldenDiamond() {
        return goldenDiamond;
    }

    public void setGoldenDiamond(String goldenDiamond) {
        this.goldenDiamond = goldenDiamond;
    }

    public String getH5JumpUrl() {
        return h5JumpUrl;
    }

    public void setH5JumpUrl(String h5JumpUrl) {
        this.h5JumpUrl = h5JumpUrl;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Reports a constant 0 for every ShopBean, whatever dataType holds, so anything keyed on this
     * item type treats all instances alike.
     */
    @Override
    public int getIViewItemType() {
        return 0;
    }

    public String getArrivalPrice() {
        return arrivalPrice;
    }

    public void setArrivalPrice(String arrivalPrice) {
        this.arrivalPrice = arrivalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Returns shareQRCodeUrl unless it is null or empty. In that case it returns h5JumpUrl through
     * its getter, so if both are null the result is null. For example, shareQRCodeUrl "" with
     * h5JumpUrl "x" returns "x".
     */
    public String getShareQRCodeUrl() {
        if (TextUtils.isEmpty(shareQRCodeUrl)) {
            return getH5JumpUrl();
        }
        return shareQRCodeUrl;
    }

    public void setShareQRCodeUrl(String shareQRCodeUrl) {
        this.shareQRCodeUrl = shareQRCodeUrl;
    }

    /**
     * Builds a debug string that lists the fields by name. String values are wrapped in single
     * quotes, and a null one prints as the word null, for example title='null'.
     */
    @Override
    public String toString() {
        return "ShopBean{" +
                "id=" + id +
                ", num_iid=" + num_iid +
                ", title='" + title + '\'' +
                ", pict_url='" + pict_url + '\'' +
                ", small_images='" + small_images + '\'' +
                ", reserve_price='" + reserve_price + '\'' +
                ", zk_final_price='" + zk_final_price + '\'' +
                ", user_type=" + user_type +
                ", provcity='" + provcity + '\'' +
                ", item_url='" + item_url + '\'' +
                ", click_url='" + click_url + '\'' +
                ", nick='" + nick + '\'' +
                ", seller_id=" + seller_id +
                ", volume=" + volume +
                ", tk_rate='" + tk_rate + '\'' +
                ", zk_final_price_wap='" + zk_final_price_wap + '\'' +
                ", shop_title='" + shop_title + '\'' +
                ", event_start_time=" + event_start_time +
                ", event_end_time=" + event_end_time +
                ", type=" + type +
                ", status=" + status +
                ", category=" + category +
                ", coupon_click_url='" + coupon_click_url + '\'' +
                ", coupon_end_time='" + coupon_end_time + '\'' +
                ", coupon_info='" + coupon_info + '\'' +
                ", coupon_start_time='" + coupon_start_time + '\'' +
                ", coupon_total_count=" + coupon_total_count +
                ", coupon_remain_count=" + coupon_remain_count +
                ", active_image='" + active_image + '\'' +
                ", banner=" + banner +
                ", favorites_id=" + favorites_id +
                ", isTop=" + isTop +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", goldenDiamond='" + goldenDiamond + '\'' +
                ", h5JumpUrl='" + h5JumpUrl + '\'' +
                ", arrivalPrice='" + arrivalPrice + '\'' +
                ", dataType=" + dataType +
                ", config='" + config + '\'' +
                ", couponPrice='" + couponPrice + '\'' +
                '}';
    }

    /**
     * Writes each listed field in a fixed order that the Parcel constructor reads back one for
     * one, and the flags argument is not consulted. Strings go through writeString, which also
     * carries null, so a null field comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(num_iid);
        dest.writeString(title);
        dest.writeString(pict_url);
        dest.writeString(small_images);
        dest.writeString(reserve_price);
        dest.writeString(zk_final_price);
        dest.writeLong(user_type);
        dest.writeString(provcity);
        dest.writeString(item_url);
        dest.writeString(click_url);
        dest.writeString(nick);
        dest.writeLong(seller_id);
        dest.writeLong(volume);
        dest.writeString(tk_rate);
        dest.writeString(zk_final_price_wap);
        dest.writeString(shop_title);
        dest.writeLong(event_start_time);
        dest.writeLong(event_end_time);
        dest.writeLong(type);
        dest.writeLong(status);
        dest.writeLong(category);
        dest.writeString(coupon_click_url);
        dest.writeString(coupon_end_time);
        dest.writeString(coupon_info);
        dest.writeString(coupon_start_time);
        dest.writeLong(coupon_total_count);
        dest.writeLong(coupon_remain_count);
        dest.writeString(active_image);
        dest.writeLong(banner);
        dest.writeLong(favorites_id);
        // The boolean is written as byte 1 or 0, so the reader's != 0 test restores the same
        // value.
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeString(jumpUrl);
        dest.writeString(goldenDiamond);
        dest.writeString(h5JumpUrl);
        dest.writeString(arrivalPrice);
        // dataType is the only int in the stream. The reader must use readInt at this same
        // position, because reading it at another width would misalign every later field.
        dest.writeInt(dataType);
        dest.writeString(config);
        dest.writeString(couponPrice);
        dest.writeString(shareQRCodeUrl);
    }
}
