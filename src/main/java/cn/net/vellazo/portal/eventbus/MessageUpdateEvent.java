package cn.net.vellazo.portal.eventbus;

/**
 * 融云服务发生改变，刷新IM
 */
public class MessageUpdateEvent {
}
