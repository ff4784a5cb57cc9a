/*
 * Holds one record of text, numeric and time fields plus a local isChecked flag. Each getter
 * returns what its setter stored, with no validation or conversion. Unset numbers are 0, strings
 * are null and isChecked is false.
 */
package cn.net.vellazo.portal.bean;

public class VipMemberPackageBean {

    private String config;
    private long createTime;
    private String desp;
    /**
     * markingPrice is a String while payMoney and payJewel are ints, so comparing them needs a
     * parse first, and nothing here relates the three.
     */
    private String markingPrice;
    private String memberDespUrl;
    private String memberServiceUrl;
    private String name;
    private int packageId;
    private int payJewel;
    private int payMoney;
    private String remarks;
    /**
     * A plain int; nothing in this class orders instances by it, so any ordering is up to the
     * caller.
     */
    private int sort;
    private int status;
    /**
     * takeEffectTime and takeEffectTimeShow are set separately. Changing the int does not update
     * the String, so callers must keep them in step.
     */
    private int takeEffectTime;
    private String takeEffectTimeShow;
    /**
     * Starts false for each new instance. Unlike the other fields, its accessors use the boolean
     * isX/setX form, and setChecked assigns the field without "this." because its parameter is
     * named checked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(String markingPrice) {
        this.markingPrice = markingPrice;
    }

    public String getMemberDespUrl() {
        return memberDespUrl;
    }

    public void setMemberDespUrl(String memberDespUrl) {
        this.memberDespUrl = memberDespUrl;
    }

    public String getMemberServiceUrl() {
        return memberServiceUrl;
    }

    public void setMemberServiceUrl(String memberServiceUrl) {
        this.memberServiceUrl = memberServiceUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPayJewel() {
        return payJewel;
    }

    public void setPayJewel(int payJewel) {
        this.payJewel = payJewel;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTakeEffectTime() {
        return takeEffectTime;
    }

    public void setTakeEffectTime(int takeEffectTime) {
        this.takeEffectTime = takeEffectTime;
    }

    public String getTakeEffectTimeShow() {
        return takeEffectTimeShow;
    }

    public void setTakeEffectTimeShow(String takeEffectTimeShow) {
        this.takeEffectTimeShow = takeEffectTimeShow;
    }
}
