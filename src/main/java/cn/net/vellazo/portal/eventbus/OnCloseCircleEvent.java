package cn.net.vellazo.portal.eventbus;

/**
 * 解散圈子后发送
 */
public class OnCloseCircleEvent {
}
