/*
 * Holds a flat record of profile fields plus a follower count. Each field has a plain getter and
 * setter, with no validation and no derived values.
 */
package cn.net.vellazo.portal.bean;

public class HomeConcernMoreRecommendBean {

    private int id;
    private String portrait;
    /**
     * concerned starts false and fansCount starts 0. setConcerned does not change fansCount, so a
     * caller that flips the flag must update the count separately.
     */
    private boolean concerned;
    private String label;
    private String username;
    /**
     * The count is an int, so it is limited to 2147483647, and the setter accepts negative values
     * unchanged.
     */
    private int fansCount;

    public int getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isConcerned() {
        return concerned;
    }

    public String getLabel() {
        return label;
    }

    public String getUsername() {
        return username;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setConcerned(boolean concerned) {
        this.concerned = concerned;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
}
