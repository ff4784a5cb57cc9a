package cn.net.vellazo.portal.eventbus;

/**
 * Empty event type; posting it carries no list data, only the signal.
 */
public class HomeRefreshEvent {
    /**
     * 首页 选择三个推荐成功后,刷新列表
     */
}
