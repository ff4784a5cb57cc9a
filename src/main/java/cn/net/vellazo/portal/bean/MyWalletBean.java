/*
 * Holds wallet figures as plain mutable objects. A top-level bean carries scalar values, link
 * strings, a list of per-day records and four nested profit summaries that share one field layout.
 * Values go in through setters and come out of getters with no checks, conversions or derived
 * fields, so whatever a caller stores is returned unchanged. Day records and summaries are
 * separate objects referenced by the outer bean, so filling one means building the child, setting
 * its values, then passing it to the matching setter.
 */
package cn.net.vellazo.portal.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and both int fields at 0 until a setter runs; a reader cannot tell an unset int from a stored 0.
 * No equals or hashCode is declared, so two beans holding identical values are unequal under
 * equals.
 */
public class MyWalletBean{
    /**
     * Day records stay in whatever order the caller supplied; the bean neither sorts nor checks
     * the list, so an empty list and null are both possible and remain distinct.
     */
    private List<DayListBean> dayList;
    /**
     * The three jump URL strings are stored as given without any format check, so an empty or
     * malformed value passes through unchanged.
     */
    private String expensesDetailJumpUrl;
    /**
     * Only jewel and todayJewel are numeric here; money, totalIncome and the other amounts are
     * kept as text, so arithmetic on them needs parsing by the caller.
     */
    private int jewel;
    /**
     * jewelSevenDays, jewelString and waitingGetJewel are stored independently of the int jewel;
     * nothing keeps them consistent, so calling setJewel(5) leaves jewelString as it was.
     */
    private String jewelSevenDays;
    private String jewelString;
    private String money;
    /**
     * The four profit references each have their own class with no common supertype other than
     * Object, so a single method parameter type cannot accept all of them.
     */
    private MonthProfitBean monthProfit;
    private String orderListJumpUrl;
    private int todayJewel;
    private TodayProfitBean todayProfit;
    private String totalIncome;
    private TotalProfitBean totalProfit;
    private String waitingGetJewel;
    private String waitingGetJewelJumpUrl;
    private WeekProfitBean weekProfit;


    /**
     * Returns the stored reference itself, so a record the caller adds to the returned list shows
     * up in this bean and for anyone else holding that list.
     */
    public List<DayListBean> getDayList() {
        return dayList;
    }

    public String getExpensesDetailJumpUrl() {
        return expensesDetailJumpUrl;
    }

    public int getJewel() {
        return jewel;
    }

    public String getJewelSevenDays() {
        return jewelSevenDays;
    }

    public String getJewelString() {
        return jewelString;
    }

    public String getMoney() {
        return money;
    }

    public MonthProfitBean getMonthProfit() {
        return monthProfit;
    }

    public String getOrderListJumpUrl() {
        return orderListJumpUrl;
    }

    public int getTodayJewel() {
        return todayJewel;
    }

    public TodayProfitBean getTodayProfit() {
        return todayProfit;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public TotalProfitBean getTotalProfit() {
        return totalProfit;
    }

    public String getWaitingGetJewel() {
        return waitingGetJewel;
    }

    public String getWaitingGetJewelJumpUrl() {
        return waitingGetJewelJumpUrl;
    }

    public WeekProfitBean getWeekProfit() {
        return weekProfit;
    }

    /**
     * Keeps the given list by reference rather than copying it; later edits by whoever passed it
     * are visible through getDayList, and passing null clears the field.
     */
    public void setDayList(List<DayListBean> dayList) {
        this.dayList = dayList;
    }

    public void setExpensesDetailJumpUrl(String expensesDetailJumpUrl) {
        this.expensesDetailJumpUrl = expensesDetailJumpUrl;
    }

    /**
     * Accepts any int, including negative values, because there is no range check.
     */
    public void setJewel(int jewel) {
        this.jewel = jewel;
    }

    public void setJewelSevenDays(String jewelSevenDays) {
        this.jewelSevenDays = jewelSevenDays;
    }

    public void setJewelString(String jewelString) {
        this.jewelString = jewelString;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMonthProfit(MonthProfitBean monthProfit) {
        this.monthProfit = monthProfit;
    }

    public void setOrderListJumpUrl(String orderListJumpUrl) {
        this.orderListJumpUrl = orderListJumpUrl;
    }

    public void setTodayJewel(int todayJewel) {
        this.todayJewel = todayJewel;
    }

    public void setTodayProfit(TodayProfitBean todayProfit) {
        this.todayProfit = todayProfit;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public void setTotalProfit(TotalProfitBean totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setWaitingGetJewel(String waitingGetJewel) {
        this.waitingGetJewel = waitingGetJewel;
    }

    public void setWaitingGetJewelJumpUrl(String waitingGetJewelJumpUrl) {
        this.waitingGetJewelJumpUrl = waitingGetJewelJumpUrl;
    }

    /**
     * Replacing the reference detaches the earlier summary from this bean, but code that still
     * holds the old object keeps it unchanged.
     */
    public void setWeekProfit(WeekProfitBean weekProfit) {
        this.weekProfit = weekProfit;
    }

    /**
     * Static nested, so a record can be built without an outer bean, as in new
     * MyWalletBean.DayListBean(), filled, then added to a list given to setDayList.
     */
    public static class DayListBean {
        /**
         * createDay and createDayString are set separately and never derived from each other, so
         * one record can carry a long and a string that disagree.
         */
        private long createDay;
        private String createDayString;
        /**
         * Declared as Object, so any value or null is accepted; a reader must test the runtime
         * type with instanceof before casting.
         */
        private Object gcoin;
        private int id;
        private int jewel;
        /**
         * id and uid are independent ints that default to 0; nothing links uid to the wallet that
         * holds the record.
         */
        private int uid;

        public long getCreateDay() {
            return createDay;
        }

        public String getCreateDayString() {
            return createDayString;
        }

        public Object getGcoin() {
            return gcoin;
        }

        public int getId() {
            return id;
        }

        /**
         * This per-day jewel is separate from the outer jewel field; nothing adds day records into
         * the wallet total.
         */
        public int getJewel() {
            return jewel;
        }

        public int getUid() {
            return uid;
        }

        public void setCreateDay(long createDay) {
            this.createDay = createDay;
        }

        public void setCreateDayString(String createDayString) {
            this.createDayString = createDayString;
        }

        public void setGcoin(Object gcoin) {
            this.gcoin = gcoin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJewel(int jewel) {
            this.jewel = jewel;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * Monthly summary whose eight String fields match WeekProfitBean, TodayProfitBean and
     * TotalProfitBean field for field; adding or renaming a field here leaves the other three
     * unchanged unless they are edited too.
     */
    public static class MonthProfitBean {
        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        /**
         * Under JavaBeans naming, getSelfOrder exposes the property selfOrder, and getTeamReward
         * maps to teamReward; renaming a getter or setter changes the property name that
         * introspection reports.
         */
        public String getSelfOrder() {
            return selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Weekly counterpart with the same eight text fields; values are never normalized, so a stored
     * "0" and a null stay distinct.
     */
    public static class WeekProfitBean {
        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Daily counterpart; it is not derived from dayList, so its figures can differ from the day
     * records.
     */
    public static class TodayProfitBean {
        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }

    /**
     * Overall counterpart; nothing adds the daily, weekly or monthly figures into it, so totals
     * are only what a setter stored.
     */
    public static class TotalProfitBean {
        private String selfOrder;
        private String selfPredictRevenue;
        private String selfReward;
        private String shareOrder;
        private String sharePredictRevenue;
        private String shareReward;
        private String teamOrder;
        private String teamReward;

        public String getSelfOrder() {
            return selfOrder;
        }

        public String getSelfPredictRevenue() {
            return selfPredictRevenue;
        }

        public String getSelfReward() {
            return selfReward;
        }

        public String getShareOrder() {
            return shareOrder;
        }

        public String getSharePredictRevenue() {
            return sharePredictRevenue;
        }

        public String getShareReward() {
            return shareReward;
        }

        public String getTeamOrder() {
            return teamOrder;
        }

        public String getTeamReward() {
            return teamReward;
        }

        public void setSelfOrder(String selfOrder) {
            this.selfOrder = selfOrder;
        }

        public void setSelfPredictRevenue(String selfPredictRevenue) {
            this.selfPredictRevenue = selfPredictRevenue;
        }

        public void setSelfReward(String selfReward) {
            this.selfReward = selfReward;
        }

        public void setShareOrder(String shareOrder) {
            this.shareOrder = shareOrder;
        }

        public void setSharePredictRevenue(String sharePredictRevenue) {
            this.sharePredictRevenue = sharePredictRevenue;
        }

        public void setShareReward(String shareReward) {
            this.shareReward = shareReward;
        }

        public void setTeamOrder(String teamOrder) {
            this.teamOrder = teamOrder;
        }

        /**
         * Like every setter here, it overwrites without comparing, so setting the same value twice
         * is harmless and passing null erases the previous value.
         */
        public void setTeamReward(String teamReward) {
            this.teamReward = teamReward;
        }
    }
}
