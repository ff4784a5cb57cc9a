package cn.net.vellazo.portal.eventbus;

/**
 * 删除了搜索历史后
 */
public class SearchIsHistoryEvent {
}
