package cn.net.vellazo.portal.eventbus;

/**
 * 小组里面的Fragment刷新结束
 */
public class OnCircleMainFragmentLoadMoreFinishEvent {
}
