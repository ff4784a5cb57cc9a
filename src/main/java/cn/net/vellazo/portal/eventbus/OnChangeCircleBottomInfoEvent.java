package cn.net.vellazo.portal.eventbus;

/**
 * 打开/关闭小组进度条加载之后发送
 */
public class OnChangeCircleBottomInfoEvent {
}
