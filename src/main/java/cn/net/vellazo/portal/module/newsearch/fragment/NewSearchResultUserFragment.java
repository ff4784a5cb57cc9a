/*
 * Shows the user-type search results for a keyword as a paged vertical list. newInstance stores
 * the arguments, and initViews reads them back, builds the list and starts the first load.
 * loadData sends a request through the presenter, which answers on showSearchResult or
 * showSearchResultError. The page field is shared state: loadData(true) resets it to 1, each
 * successful response advances it, and both callbacks check page == 1 to tell a first load from a
 * load-more. Pull-to-refresh is off, so further requests come only from the load-more listener and
 * changeSearchKeyword.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.GfanBaseSearchFragment;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.home.adapter.search.UserListAdapter;
import cn.net.vellazo.portal.shopsearch.SearchResultPresenter;
import cn.net.vellazo.portal.shopsearch.SearchResultView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 搜索结果用户Fragment
 * </pre>
 */

public class NewSearchResultUserFragment extends GfanBaseSearchFragment<SearchResultView, SearchResultPresenter> implements SearchResultView {
    RecyclerView mRvSearchResult;
    SmartRefreshLayout mSrlSearchResult;
    private UserListAdapter adapter;
    /**
     * Number of the next page to request, starting at 1. It is advanced only in showSearchResult,
     * so a failed request leaves it in place and the next load-more asks for the same page again.
     */
    private int page = 1;
    private String keyword;
    private String source;
    /**
     * Zero means no content id, and loadData then leaves it out of the request.
     */
    private int contentId;
    private boolean isHistory;

    /**
     * Puts the four values in the arguments Bundle under the same keys initViews reads back, so
     * they are kept when the system re-creates the fragment.
     */
    public static NewSearchResultUserFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("source", source);
        args.putInt("contentId", contentId);
        args.putBoolean("isHistory", isHistory);

        NewSearchResultUserFragment fragment = new NewSearchResultUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search_result;
    }

    /**
     * Builds the query map and hands it to the presenter. With refresh true the page is reset to 1
     * first, so the reply replaces the list instead of being appended. Page size is fixed at 15,
     * and nothing is sent while the presenter is not set.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("type", "user");
        map.put("source", source);
        if (contentId != 0) {
            map.put("contentId", String.valueOf(contentId));
        }
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(15));

        if(mPresenter != null) {
            mPresenter.searchResult(map);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Missing arguments leave keyword and source null and contentId 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            source = bundle.getString("source");
            contentId = bundle.getInt("contentId");
            isHistory = bundle.getBoolean("isHistory");
        }

        // Only load-more paging is enabled, and each scroll to the end fetches the page held in
        // page.
        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        adapter = new UserListAdapter(R.layout.item_new_search_user);
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.item_divider));
        mRvSearchResult.addItemDecoration(divider);
        mRvSearchResult.setAdapter(adapter);
        // Runs after the adapter is attached, so the first page has a list to fill.
        getData();
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }


    @Override
    public void getData() {
        super.getData();
        loadData(true);
    }

    @Override
    public void showSearchResult(NewSearchResultBean result) {
        // Load-more is finished before the result is checked, so the spinner also stops when the
        // user block is absent.
        showCompleted();
        mSrlSearchResult.finishLoadMore();
        if (result != null && result.getUser() != null) {
            List<NewSearchResultBean.UserBean.UserListBean> userList = result.getUser().getUserList();
            // An empty page ends paging. On page 1 it shows the empty state, while on later pages
            // the loaded rows stay and only further load-more is disabled.
            if (userList.size() == 0) {
                if (page == 1) {
                    showNoData("暂无结果");
                }
                mSrlSearchResult.setNoMoreData(true);
            } else {
                mSrlSearchResult.setNoMoreData(false);
                // Page 1 replaces the adapter's data and later pages are appended; after pages 1
                // and 2 of 15 rows each, the list holds 30.
                if (page == 1) {
                    adapter.setNewData(userList);
                } else {
                    adapter.addData(userList);
                }
            }
        }
        // This runs after the page == 1 checks above, so the next load-more asks for the following
        // page.
        ++page;

        // Each response is reported to analytics with the keyword, the history flag and the tab
        // label.
        EventTracker.trackSearch(keyword, isHistory, "用户");
    }

    @Override
    public void showSearchResultError(String errorInfo) {
        mSrlSearchResult.finishLoadMore();
        // Only a failed first page replaces the content with the error state. A failed later page
        // just stops the load-more spinner and keeps the rows already loaded.
        if (page == 1) {
            showError();
        }
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // An unchanged keyword sends no request, and that includes both being null. A new keyword
        // reloads the list from page 1.
        if (TextUtils.equals(keyword, this.keyword)) return;

        this.keyword = keyword;
        loadData(true);
    }
}
