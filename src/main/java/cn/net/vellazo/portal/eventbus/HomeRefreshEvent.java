package cn.net.vellazo.portal.eventbus;

/**
 * Sent when a home feed ("Concern" or "Recommend") finished refreshing: status 1 on success, 2 on
 * failure, with the message shown to the user.
 */
public class HomeRefreshEvent {
    /**
     * 首页 选择三个推荐成功后,刷新列表
     */
    private String page;
    private String message;
    private int status;

    public HomeRefreshEvent(String page, String message, int status) {
        this.page = page;
        this.message = message;
        this.status = status;
    }

    public String getPage() {
        return page;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
