/*
 * Holds sixteen fields with a public getter and setter for each, and nothing else: there is no
 * constructor logic, validation, copying or equality. Instances are filled and read only through
 * these accessors. Numeric fields start at 0 and string fields at null until they are set. Unlike
 * SelectCirBean and ShareImageBean, it does not implement Parcelable.
 */
package cn.net.vellazo.portal.bean;

public class SearchUserBean {

    /**
     * allowPush, allowWords, goodLeaguer and leaguerStatus are strings, not booleans or enums, so
     * callers compare text, and no set of allowed values is enforced here.
     */
    private String allowPush;
    private String allowWords;
    /**
     * applicationDate and updateDate are plain long values, and this class attaches no unit or
     * time zone to them.
     */
    private long applicationDate;
    private int circleId;
    /**
     * The getCricleOrder/setCricleOrder pair exposes this spelling, so any code that matches
     * properties by name must use cricleOrder exactly as written.
     */
    private int cricleOrder;
    private String forbiddenWords;
    private String goodLeaguer;
    /**
     * groupId is a String while id, uid, circleId and opId are ints, so an unset groupId reads as
     * null but an unset int reads as 0.
     */
    private String groupId;
    private int id;
    private String leaguerImage;
    private String leaguerNick;
    private String leaguerStatus;
    private int opId;
    private String phoneType;
    private int uid;
    private long updateDate;

    public String getAllowPush() {
        return allowPush;
    }

    public void setAllowPush(String allowPush) {
        this.allowPush = allowPush;
    }

    public String getAllowWords() {
        return allowWords;
    }

    public void setAllowWords(String allowWords) {
        this.allowWords = allowWords;
    }

    public long getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(long applicationDate) {
        this.applicationDate = applicationDate;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public int getCricleOrder() {
        return cricleOrder;
    }

    public void setCricleOrder(int cricleOrder) {
        this.cricleOrder = cricleOrder;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public String getGoodLeaguer() {
        return goodLeaguer;
    }

    public void setGoodLeaguer(String goodLeaguer) {
        this.goodLeaguer = goodLeaguer;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeaguerImage() {
        return leaguerImage;
    }

    public void setLeaguerImage(String leaguerImage) {
        this.leaguerImage = leaguerImage;
    }

    public String getLeaguerNick() {
        return leaguerNick;
    }

    public void setLeaguerNick(String leaguerNick) {
        this.leaguerNick = leaguerNick;
    }

    public String getLeaguerStatus() {
        return leaguerStatus;
    }

    public void setLeaguerStatus(String leaguerStatus) {
        this.leaguerStatus = leaguerStatus;
    }

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
