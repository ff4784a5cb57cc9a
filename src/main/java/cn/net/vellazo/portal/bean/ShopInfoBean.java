/*
 * Holds three text values, a pid, an adzone id and a click URL, each with a plain getter and
 * setter; nothing is validated, and each stays null until set.
 */
package cn.net.vellazo.portal.bean;

/**
 * 店铺详情实体
 */
public class ShopInfoBean {
    private String pid;
    private String adzoneId;// 推广位
    private String clickUrl;

    public String getPid() {
        return pid;
    }

    public String getAdzoneId() {
        return adzoneId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAdzoneId(String adzoneId) {
        this.adzoneId = adzoneId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
