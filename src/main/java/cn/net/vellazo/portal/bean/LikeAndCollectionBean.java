package cn.net.vellazo.portal.bean;

public class LikeAndCollectionBean {
    private int PId;
    private int TId;
    private int auditStatus;
    private int circleId;
    private String circleName;
    private String date;
    private String icon;
    private String id;
    private String link_mode;
    private String messageTitle;
    private String messageType;
    private String multiTypeDelegate;
    private String newMessage;
    private String oldMessage;
    private String phoneType;
    private int pid;
    private int praiseStatus;
    private int sendUserId;
    private int status;
    private int subType;
    private String url;
    private String userIcon;
    private String userNickname;
    private int viewModel;

    public int getPId() {
        return PId;
    }

    public int getTId() {
        return TId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMultiTypeDelegate(String multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public String getOldMessage() {
        return oldMessage;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public int getPid() {
        return pid;
    }

    public void setPraiseStatus(int praiseStatus) {
        this.praiseStatus = praiseStatus;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubType() {
        return subType;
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
}
