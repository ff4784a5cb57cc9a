/*
 * Holds two text values, privateTip1 and privateTip2, each read and written directly by its own
 * getter and setter; both stay null until set.
 */
package cn.net.vellazo.portal.bean;

public class PrivateProtoBean {
    private String privateTip1;
    private String privateTip2;

    public String getPrivateTip1() {
        return privateTip1;
    }

    public String getPrivateTip2() {
        return privateTip2;
    }

    public void setPrivateTip1(String privateTip1) {
        this.privateTip1 = privateTip1;
    }

    public void setPrivateTip2(String privateTip2) {
        this.privateTip2 = privateTip2;
    }
}
