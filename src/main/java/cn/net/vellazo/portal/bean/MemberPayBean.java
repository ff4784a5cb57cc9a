/*
 * Holds the fields of a payment request: channel, prepay id, timestamp, nonce, signature, package
 * name and trade number. Every value is stored and returned as given, with no formatting or
 * validation.
 */
package cn.net.vellazo.portal.bean;

public class MemberPayBean {

    private String channel;
    private String prepayId;
    /**
     * An int tops out at 2147483647, so it fits a seconds-based epoch value but not a milliseconds
     * one.
     */
    private int timeStamp;
    private String nonceStr;
    /**
     * Stored verbatim; nothing here computes or checks the signature against the other fields.
     */
    private String sign;
    private String packageName;
    private String outTradeNo;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
