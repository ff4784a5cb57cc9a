/*
 * Holds one notice entry as a flat set of fields, each with a getter and setter and no other
 * behaviour. Unset String fields stay null and unset int fields stay 0, so a reader cannot tell an
 * explicit 0 from a missing value. Identifier types are mixed: id is a String, while tId, pId,
 * sendUserId and circleId are ints.
 */
package cn.net.vellazo.portal.bean;

public class NewNoticeListBean {

    private String phoneType;
    private String icon;
    /**
     * id is text, so compare it with equals rather than ==. The other identifier fields are ints
     * and compare by value.
     */
    private String id;
    /**
     * mainType is an int while messageType is a String. They are set separately and nothing here
     * relates them.
     */
    private int mainType;
    private String messageType;
    /**
     * Accessors for tId and pId capitalise the letter after the prefix (getTId, setPId), so calls
     * must use that exact spelling.
     */
    private int tId;
    /**
     * newMessage and oldMessage are independent strings. Nothing here compares them or keeps them
     * in step.
     */
    private String newMessage;
    private String oldMessage;
    /**
     * Accessors keep the underscore: getLink_mode and setLink_mode.
     */
    private String link_mode;
    /**
     * date is kept as raw text, and nothing here parses it.
     */
    private String date;
    private String messageTitle;
    private String circleName;
    private String url;
    /**
     * praiseStatus, viewModel, auditStatus, status and subType are bare ints with no constants
     * defined for them here. Their legal values depend entirely on what the setters are given.
     */
    private int praiseStatus;
    private int viewModel;
    private int sendUserId;
    private String userNickname;
    private int auditStatus;
    private String userIcon;
    private int status;
    private int circleId;
    private int pId;
    private int subType;


    public int getAuditStatus() {
        return auditStatus;
    }

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getDate() {
        return date;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getLink_mode() {
        return link_mode;
    }

    public int getMainType() {
        return mainType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getOldMessage() {
        return oldMessage;
    }

    public int getPId() {
        return pId;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public int getPraiseStatus() {
        return praiseStatus;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public int getStatus() {
        return status;
    }

    public int getSubType() {
        return subType;
    }

    public int getTId() {
        return tId;
    }

    public String getUrl() {
        return url;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getViewModel() {
        return viewModel;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink_mode(String link_mode) {
        this.link_mode = link_mode;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public void setOldMessage(String oldMessage) {
        this.oldMessage = oldMessage;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTId(int tId) {
        this.tId = tId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setViewModel(int viewModel) {
        this.viewModel = viewModel;
    }
}
