/*
 * Holds one draw event as a plain record: its id, name, detail and rule text, picture and jump
 * URL, start, end and creation times, a topic id, a user count and two status codes, each with a
 * direct getter and setter.
 */
package cn.net.vellazo.portal.bean;

/**
 * 抽奖
 */

public class RaffleBean {

    /**
     * The times are longs stored exactly as given; nothing here states their unit or checks that
     * startTime comes before endTime.
     */
    private long createTime;
    private long endTime;
    /**
     * endTimeStr is a separate text value; setEndTime does not update it, so the two can disagree
     * if only one of them is set.
     */
    private String endTimeStr;
    private String eventDetail;
    private String eventName;
    private String eventRule;
    private int id;
    private String jumpUrl;
    private String picture;
    private long startTime;
    /**
     * status and userStatus are bare ints; their allowed values are neither checked nor defined
     * here.
     */
    private int status;
    private int topicId;
    private int userNumber;
    private int userStatus;

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventRule() {
        return eventRule;
    }

    public int getId() {
        return id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPicture() {
        return picture;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setEventDetail(String eventDetail) {
        this.eventDetail = eventDetail;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
