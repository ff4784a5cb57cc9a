package cn.net.vellazo.portal.eventbus;

/**
 * 小组帖子列表加载更多失败
 */
public class OnCircleMainLoadMoreFalseEvent {
}
