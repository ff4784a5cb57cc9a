/*
 * Lists the circle-type results of a search, one page at a time. newInstance stores the keyword,
 * source, contentId and history flag as arguments, and initViews reads them back and wires the
 * list. loadPage sends a request for the current page to the presenter, and the answer arrives in
 * showSearchResult or showSearchResultError. The page field is the shared state: a refresh or a
 * new keyword resets it to 1, and each successful response moves it on. Page 1 replaces the rows
 * and later pages are appended.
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
import cn.net.vellazo.portal.home.adapter.search.CircleAdapter;
import cn.net.vellazo.portal.shopsearch.SearchResultPresenter;
import cn.net.vellazo.portal.shopsearch.SearchResultView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NewSearchResultCircleFragment extends GfanBaseSearchFragment<SearchResultView, SearchResultPresenter> implements
        SearchResultView {

    RecyclerView mRvSearchResult;
    SmartRefreshLayout mSrlSearchResult;
    private CircleAdapter circleAdapter;
    /**
     * Next page to request. It starts at 1, only loadPage(true) resets it, and showSearchResult
     * advances it.
     */
    private int page = 1;
    private String keyword;
    private String source;
    /**
     * Zero means no filter. loadPage then leaves contentId out, and Bundle.getInt also returns 0
     * for a missing key.
     */
    private int contentId;
    private boolean isHistory;

    public static NewSearchResultCircleFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("source", source);
        args.putInt("contentId", contentId);
        args.putBoolean("isHistory", isHistory);
        NewSearchResultCircleFragment fragment = new NewSearchResultCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With refresh false it asks for whatever page the last successful response left behind. For
     * example, after two loaded pages it asks for page 3.
     */
    private void loadPage(boolean refresh) {
        if (refresh) {
            page = 1;
        }

        Map<String, String> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("type", "circle");
        param.put("source", source);
        if (contentId != 0) {
            param.put("contentId", String.valueOf(contentId));
        }
        param.put("page", String.valueOf(page));
        // Pages hold 15 rows, but a short page does not end paging. Only an empty list sets the
        // no-more-data flag.
        param.put("pageSize", "15");
        // Without a presenter nothing is sent and page keeps its value.
        if (mPresenter != null) {
            mPresenter.searchResult(param);
        }
    }

    @Override
    public void showSearchResult(NewSearchResultBean newSearchResultBean) {
        showCompleted();
        mSrlSearchResult.finishLoadMore();
        // When the bean or its circle section is missing, the list and the no-more-data flag stay
        // untouched, but page still advances below.
        if (newSearchResultBean == null || newSearchResultBean.getCircle() == null) {
            //返回成功 但没内容 结束
        } else {
            //返回成功 有内容
            List<NewSearchResultBean.CircleBean.CircleListBean> data = newSearchResultBean.getCircle().getCircleList();
            if (data == null || data.size() == 0) {
                //结束
                if (page == 1) {
                    showNoData("暂无结果");
                }
                // g gets true only for an empty or absent list and false whenever rows arrive.
                mSrlSearchResult.setNoMoreData(true);
            } else {
                //继续
                mSrlSearchResult.setNoMoreData(false);
                if (page == 1) {
                    circleAdapter.setNewData(data);
                } else {
                    circleAdapter.addData(data);
                }
            }
        }
        // Trace: 15 rows on page 1 are set as new data and page becomes 2. The next load-more
        // sends page 2, appends the rows, and page becomes 3.
        page++;
        EventTracker.trackSearch(keyword, isHistory, "圈子");
    }

    @Override
    public void changeSearchKeyword(String keyword) {
        // TextUtils.equals treats two nulls as equal, so passing the current keyword again sends
        // no request.
        if (TextUtils.equals(keyword, this.keyword)) {
            return;
        }
        this.keyword = keyword;
        loadPage(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_search_result_list_layout;
    }

    @Override
    protected SearchResultPresenter initPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle args = getArguments();
        if (args != null) {
            keyword = args.getString("keyword");
            source = args.getString("source");
            contentId = args.getInt("contentId");
            isHistory = args.getBoolean("isHistory");
        }

        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage(false);
            }
        });
        mRvSearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        circleAdapter = new CircleAdapter(R.layout.item_search_result_circle_layout);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be loaded, rather than passing null
        // to setDrawable.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.shape_recycler_divider)));
        mRvSearchResult.addItemDecoration(dividerItemDecoration);
        mRvSearchResult.setAdapter(circleAdapter);
        // Runs last because a result writes into circleAdapter and mSrlSearchResult, so both must
        // already be set up.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        loadPage(true);
    }

    @Override
    public void showSearchResultError(String msg) {
        mSrlSearchResult.finishLoadMore();
        // page does not advance on failure, so the next load-more retries the same page. Only a
        // failed first page shows the error view.
        if (page == 1) {
            showError();
        }
    }
}
