package cn.net.vellazo.portal.adapter2;

/**
 * 可刷新的列表
 */
public interface Refreshable {

    interface OnRefreshListener {
        void onRefresh();
    }
}
