/*
 * Holds the fields of one circle record, with plain getters and setters and no other logic. Of its
 * fifteen fields, id is a primitive int, four are Strings, and the other ten are typed Object, so
 * callers must check and cast whatever those carry. An unset id reads as 0, while every unset
 * reference field reads as null.
 */
package cn.net.vellazo.portal.bean;

public class SortCircleDetailBean {

    /**
     * A primitive, so an absent value reads as 0 and cannot be told apart from a real id of 0.
     */
    private int id;
    /**
     * Typed Object, as are the nine other non-String reference fields below. No type is fixed
     * here, so a caller must test with instanceof before casting, and must expect null by default.
     */
    private Object uid;
    private Object backgroundId;
    private Object groupId;
    private String circleName;
    private String circleAbstract;
    private String notice;
    private String circleLogo;
    private Object shareBackground;
    private Object forbiddenWords;
    private Object joinType;
    /**
     * Declared Object like updateDate, so this class fixes no date type, unit or format for either
     * field.
     */
    private Object applicationDate;
    private Object updateDate;
    private Object privateCircle;
    private Object circleStatus;

    /**
     * Every getter and setter here passes the reference straight through, with no copying,
     * conversion or checks.
     */
    public Object getApplicationDate() {
        return applicationDate;
    }

    public Object getBackgroundId() {
        return backgroundId;
    }

    public String getCircleAbstract() {
        return circleAbstract;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public String getCircleName() {
        return circleName;
    }

    public Object getCircleStatus() {
        return circleStatus;
    }

    public Object getForbiddenWords() {
        return forbiddenWords;
    }

    public Object getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public Object getJoinType() {
        return joinType;
    }

    public String getNotice() {
        return notice;
    }

    public Object getPrivateCircle() {
        return privateCircle;
    }

    public Object getShareBackground() {
        return shareBackground;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setApplicationDate(Object applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setBackgroundId(Object backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setCircleAbstract(String circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleStatus(Object circleStatus) {
        this.circleStatus = circleStatus;
    }

    public void setForbiddenWords(Object forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public void setGroupId(Object groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinType(Object joinType) {
        this.joinType = joinType;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPrivateCircle(Object privateCircle) {
        this.privateCircle = privateCircle;
    }

    public void setShareBackground(Object shareBackground) {
        this.shareBackground = shareBackground;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }
}
