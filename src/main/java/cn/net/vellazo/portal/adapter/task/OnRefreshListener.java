/*
 * Callback with no arguments or result, fired to ask for a refresh.
 */
package cn.net.vellazo.portal.adapter.task;

public interface OnRefreshListener {
    void onRefresh();
}
