/*
 * Stores position exactly as passed. No offset is applied inside this class.
 */
package cn.net.vellazo.portal.eventbus;

/**
 * 全部搜索结果底部条目，点击后切换到对应的页面。切换的数量要减掉一个
 */
public class OnSearchResultAllChangeTabEvent {
    public int position;

    public OnSearchResultAllChangeTabEvent(int position) {
        this.position = position;
    }
}
