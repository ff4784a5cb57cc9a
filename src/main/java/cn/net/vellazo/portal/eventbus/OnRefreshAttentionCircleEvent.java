package cn.net.vellazo.portal.eventbus;

/**
 * 小组修改关注成功,刷新小组的关注列表
 */
public class OnRefreshAttentionCircleEvent {

}
