package cn.net.vellazo.portal.eventbus;

/**
 * 广场帖子列表加载更多成功
 */
public class OnHomeNewFragmentLoadMoreSuccessEvent {
}
