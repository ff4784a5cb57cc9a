package cn.net.vellazo.portal.bean;

public class NoticeListBean {
    private String circleId;
    private String circleName;
    private String date;
    private String icon;
    private String newMessage;
    private int unreadNumber;

    public String getCircleId() {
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

    public String getNewMessage() {
        return newMessage;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }
}
