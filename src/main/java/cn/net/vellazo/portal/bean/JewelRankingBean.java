/*
 * Holds one row of a jewel ranking: user id, name, portrait, and the user's jewel count and rank.
 * jewel and ranking are Strings here, so sorting or arithmetic on them needs parsing, unlike the
 * int fields of JewelRankingNewBean.RankingVOListBean.
 */
package cn.net.vellazo.portal.bean;

public class JewelRankingBean {


    /**
     * jewel : 7
     * portrait :
     * ranking : 7
     * uid : 405100
     * userName :
     */

    private String jewel;
    private String portrait;
    private String ranking;
    /**
     * A long, wider than the int uid in RankingVOListBean.
     */
    private long uid;
    private String userName;

    public String getJewel() {
        return jewel;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRanking() {
        return ranking;
    }

    public long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setJewel(String jewel) {
        this.jewel = jewel;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
