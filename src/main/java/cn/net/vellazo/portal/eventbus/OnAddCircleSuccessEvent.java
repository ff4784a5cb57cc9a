package cn.net.vellazo.portal.eventbus;

/**
 * 加入圈子成功
 */
public class OnAddCircleSuccessEvent {
}
