/*
 * Holds a circle's push setting along with its id, logo, name, a leaguerId and an update time. All
 * of these are exposed through plain getters and setters, with no validation and no Parcel
 * support.
 */
package cn.net.vellazo.portal.bean;

public class SettingCircleNoticeBean {

    /**
     * allowPush is stored as a String, so its accepted values are whatever text the setter
     * receives, and it is null until set.
     */
    private String allowPush;
    private int circleId;
    private String circleLogo;
    private String circleName;
    private int leaguerId;
    private long updateDate;

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getLeaguerId() {
        return leaguerId;
    }

    public void setLeaguerId(int leaguerId) {
        this.leaguerId = leaguerId;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
