/*
 * Holds jewel figures and money totals. The count is kept both as an int and as a separate string,
 * and money values are strings.
 */
package cn.net.vellazo.portal.bean;

public class MineLookGoldenDiamondData {

    private int jewel;
    /**
     * Set independently of jewel, so the string and int forms can disagree.
     */
    private String jewelString;
    /**
     * money and totalIncome are strings, so no arithmetic is done on them here.
     */
    private String money;
    private int todayJewel;
    private String totalIncome;

    public int getJewel() {
        return jewel;
    }

    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public String getJewelString() {
        return jewelString;
    }

    public void setJewelString(String jewelString) {
        this.jewelString = jewelString;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getTodayJewel() {
        return todayJewel;
    }

    public void setTodayJewel(int todayJewel) {
        this.todayJewel = todayJewel;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
