package cn.net.vellazo.portal.eventbus;

/**
 * 更改小组置顶信息后发送
 */
public class OnChangeCircleTopInfoEvent {
}
