package cn.net.vellazo.portal.bean;

public class WithdrawRecordBean {
    private String createTimeString;
    private String desp;
    private String moneyString;
    private String rewards;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getDesp() {
        return desp;
    }

    public String getMoneyString() {
        return moneyString;
    }

    public String getRewards() {
        return rewards;
    }
}
