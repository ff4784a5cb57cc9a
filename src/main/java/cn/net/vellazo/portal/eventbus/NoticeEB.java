package cn.net.vellazo.portal.eventbus;

public class NoticeEB {
    private String notice;

    public NoticeEB(String arg0) {
        this.arg0 = arg0;
    }

    public String getNotice() {
        return notice;
    }
}
