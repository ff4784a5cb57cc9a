/*
 * Holds one day's income entry: a uid, an int jewel amount and the day as two separately set
 * strings.
 */
package cn.net.vellazo.portal.bean;

public class RecentIncomesBean {

    private int uid;
    private int jewel;
    /**
     * createDay and createDayString are independent, and neither setter updates the other.
     */
    private String createDay;
    private String createDayString;

    public String getCreateDay() {
        return createDay;
    }

    public String getCreateDayString() {
        return createDayString;
    }

    public int getJewel() {
        return jewel;
    }

    public int getUid() {
        return uid;
    }

    public void setCreateDay(String createDay) {
        this.createDay = createDay;
    }

    public void setCreateDayString(String createDayString) {
        this.createDayString = createDayString;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
