package cn.net.vellazo.portal.bean;

import java.util.List;

public class DiamondsDataBean {
    private String jewel;
    private String jewelMonths;
    private String jewelRanking;
    private String jewelString;
    private String money;
    private List<RankingsBean> rankings;
    private String rankingsUrl;
    private int todayJewel;
    private String totalIncome;
    private String waitingGetJewel;

    public String getJewel() {
        return jewel;
    }

    public String getJewelMonths() {
        return jewelMonths;
    }

    public String getJewelRanking() {
        return jewelRanking;
    }

    public String getJewelString() {
        return jewelString;
    }

    public String getMoney() {
        return money;
    }

    public List<RankingsBean> getRankings() {
        return rankings;
    }

    public String getRankingsUrl() {
        return rankingsUrl;
    }

    public int getTodayJewel() {
        return todayJewel;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getWaitingGetJewel() {
        return waitingGetJewel;
    }

    public static class RankingsBean {
        private String portrait;

        public String getPortrait() {
            return portrait;
        }
    }
}
