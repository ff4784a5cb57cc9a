/*
 * Holds five plain values for one record, read and written through getters and setters with no
 * checks. The two time fields are long and the other three are int, and unset fields stay 0.
 */
package cn.net.vellazo.portal.bean;

public class UserGBDataBean {

    private long createTime;
    private int gcoin;
    private int jewel;
    private int uid;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGcoin() {
        return gcoin;
    }

    public void setGcoin(int gcoin) {
        this.gcoin = gcoin;
    }

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
