/*
 * Carries four badge counts as plain ints: team applications, fans, jewels and shopping-cart
 * items. Setters store values as given with no bounds check, so negatives pass through, and an
 * unset count reads 0.
 */
package cn.net.vellazo.portal.bean;

/**
 * 功能: 显示小红点数量
 * 包含的值: 工作组申请 === 我的粉丝 === 钻石
 */

public class RedPointMsgBean {
    //我的工作组申请
    private int teamCountMark;
    //我的粉丝
    private int fansMark;
    //我的红钻、
    private int jewelMark;

    /**
     * Not named in the class comment above, but it follows the same rules as the other counts and
     * starts at 0.
     */
    private int shoppingCartNum;

    public int getFansMark() {
        return fansMark;
    }

    public int getJewelMark() {
        return jewelMark;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public int getTeamCountMark() {
        return teamCountMark;
    }

    public void setFansMark(int fansMark) {
        this.fansMark = fansMark;
    }

    public void setJewelMark(int jewelMark) {
        this.jewelMark = jewelMark;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public void setTeamCountMark(int teamCountMark) {
        this.teamCountMark = teamCountMark;
    }
}
