/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central): only what the app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);
    RefreshLayout setRefreshFooter(RefreshFooter footer);
    RefreshHeader getRefreshHeader();
    RefreshLayout setHeaderHeight(float dp);
    RefreshLayout setHeaderHeightPx(int px);
    RefreshLayout setFooterHeight(float dp);
    RefreshLayout setEnableRefresh(boolean enabled);
    RefreshLayout setEnableLoadMore(boolean enabled);
    RefreshLayout setNoMoreData(boolean noMoreData);
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);
    RefreshLayout finishRefresh();
    RefreshLayout finishLoadMore();
    RefreshLayout finishLoadMore(boolean success);
    RefreshLayout finishLoadMoreWithNoMoreData();
    boolean autoRefresh();
    boolean isRefreshing();
    boolean isLoading();
}
