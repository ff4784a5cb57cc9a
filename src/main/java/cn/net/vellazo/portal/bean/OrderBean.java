/*
 * Holds one order record as plain mutable fields with a getter and setter for each, plus a nested
 * list of per-product records of type OrderProductsBean. No method does anything beyond reading or
 * writing its own field, so there is no validation, no derived value and no required call order.
 * Any field never set keeps the Java default of 0, 0L or null. Several facts appear in two forms,
 * such as the int orderType beside the String orderTypeValue, and orderStatus beside
 * orderStatusValue, and the class never keeps such pairs in step.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * 订单实体类
 */
public class OrderBean {

    private int id;
    private int uid;
    private String orderNum;
    /**
     * orderSource, orderType, teamStatus, jewelStatus and status are bare ints; the class defines
     * no constants for them and stores any value, including negatives, as given.
     */
    private int orderSource;
    private int orderType;
    /**
     * teamJewel is a String while jewel further down is an int, so the two cannot be compared or
     * added without parsing the String first.
     */
    private String teamJewel;
    private int teamStatus;
    private String teamOrderType;
    private int jewel;
    /**
     * createTime and modifyTime are longs while jewelGetTime below is a String, so the two kinds
     * of time need different handling wherever they are shown or compared.
     */
    private long createTime;
    private long modifyTime;
    private String userName;
    private String userPortrait;
    private String orderStatus;
    private String jewelShowValue;
    private String orderTypeValue;
    private String orderStatusValue;
    private String jewelGetTime;
    private int jewelStatus;
    private String itemName;
    /**
     * facePrice is an int, so only whole amounts fit here, and it does not overflow-check anything
     * set into it.
     */
    private int facePrice;
    private String title;
    private String icon;
    private String description;
    private String productUrl;
    private String orderUrl;
    private int status;
    /**
     * Stays null until setOrderProducts is called, because it is not initialised to an empty list,
     * so code that loops over getOrderProducts must check for null first.
     */
    private List<OrderProductsBean> orderProducts;

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getFacePrice() {
        return facePrice;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getJewel() {
        return jewel;
    }

    public String getJewelGetTime() {
        return jewelGetTime;
    }

    public String getJewelShowValue() {
        return jewelShowValue;
    }

    public int getJewelStatus() {
        return jewelStatus;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this bean.
     */
    public List<OrderProductsBean> getOrderProducts() {
        return orderProducts;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTeamJewel() {
        return teamJewel;
    }

    public String getTeamOrderType() {
        return teamOrderType;
    }

    public int getTeamStatus() {
        return teamStatus;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFacePrice(int facePrice) {
        this.facePrice = facePrice;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setJewelGetTime(String jewelGetTime) {
        this.jewelGetTime = jewelGetTime;
    }

    public void setJewelShowValue(String jewelShowValue) {
        this.jewelShowValue = jewelShowValue;
    }

    public void setJewelStatus(int jewelStatus) {
        this.jewelStatus = jewelStatus;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list are seen through
     * getOrderProducts; null is accepted and simply stored.
     */
    public void setOrderProducts(List<OrderProductsBean> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeamJewel(String teamJewel) {
        this.teamJewel = teamJewel;
    }

    public void setTeamOrderType(String teamOrderType) {
        this.teamOrderType = teamOrderType;
    }

    public void setTeamStatus(int teamStatus) {
        this.teamStatus = teamStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPortrait(String userPortrait) {
        this.userPortrait = userPortrait;
    }

    /**
     * One product line of an order, declared static so it can be created and filled without an
     * OrderBean instance. It repeats several of the outer order's field names (title, icon,
     * facePrice, jewel, productUrl, itemName) as its own independent fields, and nothing copies
     * values between the two levels.
     */
    public static class OrderProductsBean {

        private int id;
        /**
         * A plain int with no check; nothing in this class ties it to the id of the OrderBean
         * whose list holds this product.
         */
        private int orderId;
        private String productNum;
        private String title;
        private String description;
        private long createTime;
        private String icon;
        private int facePrice;
        private int jewel;
        /**
         * An int with no range check, so zero or negative values are stored exactly as given.
         */
        private int productSum;
        private String productUrl;
        private String itemName;

        public long getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public int getFacePrice() {
            return facePrice;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public int getJewel() {
            return jewel;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getProductNum() {
            return productNum;
        }

        public int getProductSum() {
            return productSum;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFacePrice(int facePrice) {
            this.facePrice = facePrice;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setProductSum(int productSum) {
            this.productSum = productSum;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
