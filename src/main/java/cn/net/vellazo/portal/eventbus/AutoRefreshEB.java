package cn.net.vellazo.portal.eventbus;

/**
 * 选择三个推荐圈子后自动刷新
 */
public class AutoRefreshEB {
}
