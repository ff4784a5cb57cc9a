/*
 * Holds one income or payment record: ids, amounts, an int type code, text fields, and a creation
 * time kept both as a long and as a separate string. All members are plain accessors with no
 * conversion. The two time fields are set independently, and nothing keeps them in step.
 */
package cn.net.vellazo.portal.bean;

public class IncomeDetailBean {


    /**
     * rewards : 0
     * createTime : 1539072000000
     * createDate : 10-09 10:39
     * uid : 199750
     * desp : 打线了喔
     * id : 45
     * totalIncomeOrPay : 2
     * money : 3
     * ladderId : 1279
     * summary : 花了1元买走您的 的SC权限,收益已入账\n1秒钟\n彩钻
     * type : 4
     * taskId : 1279
     */

    private int rewards;
    /**
     * A long, because the thirteen-digit sample value is larger than the int maximum of
     * 2147483647.
     */
    private long createTime;
    /**
     * Set only through setCreateTimeString. Nothing in the class fills it from createTime.
     */
    private String createTimeString;
    private String desp;
    private int id;
    private int totalIncomeOrPay;
    /**
     * Money and rewards are ints, so these amounts hold whole numbers only and default to 0 when
     * never set.
     */
    private int money;
    private int ladderId;
    private String summary;
    /**
     * A bare int code. The class defines no constants that name its values.
     */
    private int type;
    private int taskId;
    private int uid;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getDesp() {
        return desp;
    }

    public int getId() {
        return id;
    }

    public int getLadderId() {
        return ladderId;
    }

    public int getMoney() {
        return money;
    }

    public int getRewards() {
        return rewards;
    }

    public String getSummary() {
        return summary;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getTotalIncomeOrPay() {
        return totalIncomeOrPay;
    }

    public int getType() {
        return type;
    }


    public int getUid() {
        return uid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLadderId(int ladderId) {
        this.ladderId = ladderId;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTotalIncomeOrPay(int totalIncomeOrPay) {
        this.totalIncomeOrPay = totalIncomeOrPay;
    }

    public void setType(int type) {
        this.type = type;
    }


    public void setUid(int uid) {
        this.uid = uid;
    }
}
