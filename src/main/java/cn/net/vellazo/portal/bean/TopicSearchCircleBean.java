/*
 * Holds one circle record as twenty-four fields with a getter and setter for each, and nothing
 * more. Six of the fields (opId, circleAbstract, shareBackground, dataNumber, welcomeSpeech,
 * circleHeat) are typed Object, so they accept any value and a caller must check the runtime type
 * before use. Several yes/no-looking values, such as showNotice, showShare and privateCircle, are
 * Strings rather than booleans. None of the values is validated, and there is no Parcel support.
 */
package cn.net.vellazo.portal.bean;

public class TopicSearchCircleBean {

    private int id;
    /**
     * applicationDate and updateDate are longs that stay 0 when unset. This class applies no unit
     * or conversion to them.
     */
    private long applicationDate;
    private long updateDate;
    private int uid;
    /**
     * Object-typed, so it holds whatever is set without a type check. Reading it needs an
     * instanceof test or a cast, and a wrong cast throws ClassCastException.
     */
    private Object opId;
    private String circleName;
    private String circleLogo;
    /**
     * circleAbstract is typed Object even though circleName next to it is a String.
     * getCircleAbstract hands back the raw value, which may be null.
     */
    private Object circleAbstract;
    private String notice;
    /**
     * showNotice, like showShare and privateCircle, is a String, so any yes/no reading of it means
     * the caller must compare text.
     */
    private String showNotice;
    private String forbiddenWords;
    private String joinType;
    private String chooseRole;
    /**
     * groupMax is an int, 0 until set, and nothing here checks it against any member count.
     */
    private int groupMax;
    private String showShare;
    private Object shareBackground;
    private int backgroundId;
    /**
     * dataNumber is typed Object, not a number type, so arithmetic on it first needs a check such
     * as instanceof Number.
     */
    private Object dataNumber;
    private String backgroundUrl;
    private String circleStatus;
    private String privateCircle;
    private Object welcomeSpeech;
    private Object circleHeat;
    private String circleType;

    public int getId() {
        return id;
    }

    public long getApplicationDate() {
        return applicationDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public int getUid() {
        return uid;
    }

    public Object getOpId() {
        return opId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCircleLogo() {
        return circleLogo;
    }

    public Object getCircleAbstract() {
        return circleAbstract;
    }

    public String getNotice() {
        return notice;
    }

    public String getShowNotice() {
        return showNotice;
    }

    public String getForbiddenWords() {
        return forbiddenWords;
    }

    public String getJoinType() {
        return joinType;
    }

    public String getChooseRole() {
        return chooseRole;
    }

    public int getGroupMax() {
        return groupMax;
    }

    public String getShowShare() {
        return showShare;
    }

    public Object getShareBackground() {
        return shareBackground;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public Object getDataNumber() {
        return dataNumber;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCircleStatus() {
        return circleStatus;
    }

    public String getPrivateCircle() {
        return privateCircle;
    }

    public Object getWelcomeSpeech() {
        return welcomeSpeech;
    }

    public Object getCircleHeat() {
        return circleHeat;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setApplicationDate(long applicationDate) {
        this.applicationDate = applicationDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setOpId(Object opId) {
        this.opId = opId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleLogo(String circleLogo) {
        this.circleLogo = circleLogo;
    }

    public void setCircleAbstract(Object circleAbstract) {
        this.circleAbstract = circleAbstract;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setShowNotice(String showNotice) {
        this.showNotice = showNotice;
    }

    public void setForbiddenWords(String forbiddenWords) {
        this.forbiddenWords = forbiddenWords;
    }

    public void setJoinType(String joinType) {
        this.joinType = joinType;
    }

    public void setChooseRole(String chooseRole) {
        this.chooseRole = chooseRole;
    }

    public void setGroupMax(int groupMax) {
        this.groupMax = groupMax;
    }

    public void setShowShare(String showShare) {
        this.showShare = showShare;
    }

    public void setShareBackground(Object shareBackground) {
        this.shareBackground = shareBackground;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public void setDataNumber(Object dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setCircleStatus(String circleStatus) {
        this.circleStatus = circleStatus;
    }

    public void setPrivateCircle(String privateCircle) {
        this.privateCircle = privateCircle;
    }

    public void setWelcomeSpeech(Object welcomeSpeech) {
        this.welcomeSpeech = welcomeSpeech;
    }

    public void setCircleHeat(Object circleHeat) {
        this.circleHeat = circleHeat;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }
}
