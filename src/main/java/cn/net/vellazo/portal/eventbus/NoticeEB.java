package cn.net.vellazo.portal.eventbus;

/**
 * Carries the edited circle notice text.
 */
public class NoticeEB {
    private String notice;

    public NoticeEB(String notice) {
        this.notice = notice;
    }

    public String getNotice() {
        return notice;
    }
}
