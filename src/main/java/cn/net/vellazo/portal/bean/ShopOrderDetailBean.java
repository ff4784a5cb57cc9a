/*
 * Holds one promotion order record: ids, item details, seller and site names, order times, status
 * codes, and money and rate figures for commissions, subsidies and income. It has no logic of its
 * own: fields are set one by one through setters and read through getters, and each getter returns
 * the stored value unchanged. No constructor is declared, so a new instance starts with 0 in every
 * numeric field and null in every string. Most money, rate and time values are strings, so parsing
 * and arithmetic fall to the caller. It implements no interface and overrides none of equals,
 * hashCode or toString.
 */
package cn.net.vellazo.portal.bean;

public class ShopOrderDetailBean {

    /**
     * Held as an int, so it only reaches 2147483647, whereas adzoneId and itemId use long.
     */
    private int id;
    private long adzoneId; // 推广位id
    private String adzoneName;// 推广位名字
    private String clickTime;// 点击时间
    /**
     * This money amount is kept as text like the other prices and fees here. A value such as
     * "12.50" keeps its exact digits, and any sum or comparison needs the caller to parse it.
     */
    private String depositPrice;
    private String flowSource;// 流量来源
    private String itemCategoryName;// 商品所属类目名称
    private long itemId;// 商品id
    private String itemImg;// 商品主图
    private String itemLink;// 商品链接
    /**
     * Quantity is an int while itemPrice is a string, so a line total needs the price parsed
     * first. For example, 3 items at "12.50" give 37.50.
     */
    private int itemNum;// 商品数量
    private String itemPrice;// 商品单价
    private String itemTitle;// 商品标题
    private String orderType;// 订单业务类型
    private String payPrice;
    private int pubId;// R淘客ID
    private String sellerNick;// 掌柜旺旺
    private String sellerShopTitle;// 卖家店铺名称
    private String siteId;// 网站ID
    private String siteName;// 网站名称
    private String specialId;
    /**
     * The three platform commission values are strings as well. Nothing here derives the fee from
     * the rate or the rate from the fee, so they are only as consistent as the values set.
     */
    private String tkCommissionFeeForMediaPlatform;// 平台佣金
    private String tkCommissionPreFeeForMediaPlatform;// 预估平台佣金
    private String tkCommissionRateForMediaPlatform; // 平台佣金比例
    /**
     * Times in this class are strings stored exactly as set. No format is parsed or checked, so a
     * caller that orders or compares them must parse them first.
     */
    private String tkCreateTime;// 订单创建时间
    private String tkEarningTime;// 淘宝结算时间
    private String tbDepositTime;
    /**
     * Order role, order status and refund tag are raw int codes, with no constants or range checks
     * here. Any int is accepted, and an unset field reads 0.
     */
    private int tkOrderRole;// 订单角色
    private String tkPaidTime;// 订单付款时间
    private int tkStatus;// 订单状态
    private String tbPaidTime;// 淘宝平台订单付款时间
    private int uid;// 用户UID
    private String unid;// 自定义输入串
    /**
     * Trade ids are strings, so ids of any length and any leading zeros are kept exactly as given.
     */
    private String tradeId;// 淘宝交易号
    private String tradeParentId;// 父订单交易号
    private String terminalType;// 终端类型
    private String alipayTotalPrice;// 付款金额
    private String alimamaRate;
    private String alimamaShareFee;
    private String incomeRate;// 收入比率
    private String subsidyFee;// 补贴金额
    private String subsidyRate;// 补贴比率
    private String subsidyType;// 补贴类型
    private String totalCommissionFee; // 总佣金
    private String totalCommissionRate;// 总佣金比率
    /**
     * Kept separately from totalCommissionRate; nothing in this class ties the two together.
     */
    private String tkTotalRate;
    private String tkDepositTime;
    private String pubShareFee;// R淘客-最终收入
    private String pubSharePreFee;// R淘客-预估收入
    private String pubShareRate;// R淘客-收入比率
    /**
     * Stored as an int rather than a boolean, so whatever code is set is kept as is.
     */
    private int refundTag;// 是否退款

    private String relationId;// 渠道关系id

    /**
     * Getters follow in alphabetical order of property name. Each returns its field as stored,
     * with no defaulting, trimming or copying, so an unset string reads null and an unset number
     * reads 0.
     */
    public long getAdzoneId() {
        return adzoneId;
    }

    public String getAdzoneName() {
        return adzoneName;
    }

    public String getAlimamaRate() {
        return alimamaRate;
    }

    public String getAlimamaShareFee() {
        return alimamaShareFee;
    }

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public String getClickTime() {
        return clickTime;
    }

    public String getDepositPrice() {
        return depositPrice;
    }

    public String getFlowSource() {
        return flowSource;
    }

    public int getId() {
        return id;
    }

    public String getIncomeRate() {
        return incomeRate;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    /**
     * Returns a long, so a caller that narrows it to an int loses values above 2147483647.
     */
    public long getItemId() {
        return itemId;
    }

    public String getItemImg() {
        return itemImg;
    }

    public String getItemLink() {
        return itemLink;
    }

    public int getItemNum() {
        return itemNum;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getPubId() {
        return pubId;
    }

    public String getPubShareFee() {
        return pubShareFee;
    }

    public String getPubSharePreFee() {
        return pubSharePreFee;
    }

    public String getPubShareRate() {
        return pubShareRate;
    }

    public int getRefundTag() {
        return refundTag;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getSellerNick() {
        return sellerNick;
    }

    public String getSellerShopTitle() {
        return sellerShopTitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSpecialId() {
        return specialId;
    }

    public String getSubsidyFee() {
        return subsidyFee;
    }

    public String getSubsidyRate() {
        return subsidyRate;
    }

    public String getSubsidyType() {
        return subsidyType;
    }

    public String getTbDepositTime() {
        return tbDepositTime;
    }

    public String getTbPaidTime() {
        return tbPaidTime;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public String getTkCommissionFeeForMediaPlatform() {
        return tkCommissionFeeForMediaPlatform;
    }

    public String getTkCommissionPreFeeForMediaPlatform() {
        return tkCommissionPreFeeForMediaPlatform;
    }

    public String getTkCommissionRateForMediaPlatform() {
        return tkCommissionRateForMediaPlatform;
    }

    public String getTkCreateTime() {
        return tkCreateTime;
    }

    public String getTkDepositTime() {
        return tkDepositTime;
    }

    public String getTkEarningTime() {
        return tkEarningTime;
    }

    public int getTkOrderRole() {
        return tkOrderRole;
    }

    public String getTkPaidTime() {
        return tkPaidTime;
    }

    /**
     * Returns the raw status code; this class maps no code to a meaning, so any interpretation
     * lives with the caller.
     */
    public int getTkStatus() {
        return tkStatus;
    }

    public String getTkTotalRate() {
        return tkTotalRate;
    }

    public String getTotalCommissionFee() {
        return totalCommissionFee;
    }

    public String getTotalCommissionRate() {
        return totalCommissionRate;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getTradeParentId() {
        return tradeParentId;
    }

    public int getUid() {
        return uid;
    }

    public String getUnid() {
        return unid;
    }

    /**
     * Setters follow in the same alphabetical order and store the argument without validation;
     * null strings and zero or negative numbers are all accepted.
     */
    public void setAdzoneId(long adzoneId) {
        this.adzoneId = adzoneId;
    }

    public void setAdzoneName(String adzoneName) {
        this.adzoneName = adzoneName;
    }

    public void setAlimamaRate(String alimamaRate) {
        this.alimamaRate = alimamaRate;
    }

    public void setAlimamaShareFee(String alimamaShareFee) {
        this.alimamaShareFee = alimamaShareFee;
    }

    public void setAlipayTotalPrice(String alipayTotalPrice) {
        this.alipayTotalPrice = alipayTotalPrice;
    }

    public void setClickTime(String clickTime) {
        this.clickTime = clickTime;
    }

    public void setDepositPrice(String depositPrice) {
        this.depositPrice = depositPrice;
    }

    public void setFlowSource(String flowSource) {
        this.flowSource = flowSource;
    }

    /**
     * Takes an int to match the field, so a caller holding a long id must narrow it before
     * calling.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setIncomeRate(String incomeRate) {
        this.incomeRate = incomeRate;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    /**
     * Accepts any int, including zero or negative, since no quantity check is made.
     */
    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setPubId(int pubId) {
        this.pubId = pubId;
    }

    public void setPubShareFee(String pubShareFee) {
        this.pubShareFee = pubShareFee;
    }

    public void setPubSharePreFee(String pubSharePreFee) {
        this.pubSharePreFee = pubSharePreFee;
    }

    public void setPubShareRate(String pubShareRate) {
        this.pubShareRate = pubShareRate;
    }

    public void setRefundTag(int refundTag) {
        this.refundTag = refundTag;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setSellerNick(String sellerNick) {
        this.sellerNick = sellerNick;
    }

    public void setSellerShopTitle(String sellerShopTitle) {
        this.sellerShopTitle = sellerShopTitle;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public void setSubsidyFee(String subsidyFee) {
        this.subsidyFee = subsidyFee;
    }

    public void setSubsidyRate(String subsidyRate) {
        this.subsidyRate = subsidyRate;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public void setTbDepositTime(String tbDepositTime) {
        this.tbDepositTime = tbDepositTime;
    }

    public void setTbPaidTime(String tbPaidTime) {
        this.tbPaidTime = tbPaidTime;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public void setTkCommissionFeeForMediaPlatform(String tkCommissionFeeForMediaPlatform) {
        this.tkCommissionFeeForMediaPlatform = tkCommissionFeeForMediaPlatform;
    }

    public void setTkCommissionPreFeeForMediaPlatform(String tkCommissionPreFeeForMediaPlatform) {
        this.tkCommissionPreFeeForMediaPlatform = tkCommissionPreFeeForMediaPlatform;
    }

    public void setTkCommissionRateForMediaPlatform(String tkCommissionRateForMediaPlatform) {
        this.tkCommissionRateForMediaPlatform = tkCommissionRateForMediaPlatform;
    }

    public void setTkCreateTime(String tkCreateTime) {
        this.tkCreateTime = tkCreateTime;
    }

    public void setTkDepositTime(String tkDepositTime) {
        this.tkDepositTime = tkDepositTime;
    }

    public void setTkEarningTime(String tkEarningTime) {
        this.tkEarningTime = tkEarningTime;
    }

    public void setTkOrderRole(int tkOrderRole) {
        this.tkOrderRole = tkOrderRole;
    }

    public void setTkPaidTime(String tkPaidTime) {
        this.tkPaidTime = tkPaidTime;
    }

    /**
     * Accepts any code, so an unknown value is stored and returned unchanged.
     */
    public void setTkStatus(int tkStatus) {
        this.tkStatus = tkStatus;
    }

    public void setTkTotalRate(String tkTotalRate) {
        this.tkTotalRate = tkTotalRate;
    }

    public void setTotalCommissionFee(String totalCommissionFee) {
        this.totalCommissionFee = totalCommissionFee;
    }

    public void setTotalCommissionRate(String totalCommissionRate) {
        this.totalCommissionRate = totalCommissionRate;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public void setTradeParentId(String tradeParentId) {
        this.tradeParentId = tradeParentId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Stores the value unchanged, and passing null returns the field to the state of a new
     * instance.
     */
    public void setUnid(String unid) {
        this.unid = unid;
    }
}
