/*
 * Holds three int order counters. The field names are upper-case and the accessors keep them, as
 * in getWAIT_BUYER_PAY.
 */
package cn.net.vellazo.portal.bean;

public class MyOrderNumBean {

    /**
     * These are instance fields despite the constant-style names, so each bean has its own values,
     * defaulting to 0.
     */
    private int WAIT_BUYER_PAY;
    private int WAIT_BUYER_CONFIRM_GOODS;
    private int WAIT_GET_JEWEL;

    public int getWAIT_BUYER_CONFIRM_GOODS() {
        return WAIT_BUYER_CONFIRM_GOODS;
    }

    public int getWAIT_BUYER_PAY() {
        return WAIT_BUYER_PAY;
    }

    public int getWAIT_GET_JEWEL() {
        return WAIT_GET_JEWEL;
    }

    public void setWAIT_BUYER_CONFIRM_GOODS(int WAIT_BUYER_CONFIRM_GOODS) {
        this.WAIT_BUYER_CONFIRM_GOODS = WAIT_BUYER_CONFIRM_GOODS;
    }

    public void setWAIT_BUYER_PAY(int WAIT_BUYER_PAY) {
        this.WAIT_BUYER_PAY = WAIT_BUYER_PAY;
    }

    public void setWAIT_GET_JEWEL(int WAIT_GET_JEWEL) {
        this.WAIT_GET_JEWEL = WAIT_GET_JEWEL;
    }
}
