/*
 * Lists the thread-type results of a search, page by page, in a virtual-layout RecyclerView.
 * initViews reads back the arguments from newInstance and builds the adapter chain. loadPage turns
 * the page counter and the filters into a request for the presenter, and showSearchResult or
 * showSearchResultError take the answer. A refresh or a new keyword resets the counter, and each
 * successful response advances it. Page 1 replaces the post list and later pages are appended at
 * its end.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.GfanBaseSearchFragment;
import cn.net.vellazo.portal.bean.NewSearchResultBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.shopsearch.SearchResultPresenter;
import cn.net.vellazo.portal.shopsearch.SearchResultView;
import cn.net.vellazo.portal.post.PostListBuilder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSearchResultPostFragment extends GfanBaseSearchFragment<SearchResultView, SearchResultPresenter> implements
        SearchResultView {

    RecyclerView mRvSearchResult;
    /**
     * Created in initViews by PostListBuilder and placed inside delegateAdapter, which is the
     * adapter the RecyclerView actually holds.
     */
    JacenVLayoutAdapter<PostBean> postAdapter;
    SmartRefreshLayout mSrlSearchResult;
    private int page = 1;
    private DelegateAdapter delegateAdapter;
    private String keyword;
    private String source;
    private int contentId;
    private boolean isHistory;

    public static NewSearchResultPostFragment newInstance(String keyword, String source, int contentId, boolean isHistory) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("source", source);
        args.putInt("contentId", contentId);
        args.putBoolean("isHistory", isHistory);
        NewSearchResultPostFragment fragment = new NewSearchResultPostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page keeps its value unless refresh is true, so load-more reuses the number the last
     * successful response left.
     */
    private void loadPage(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        Map<String, String> param = new HashMap<>();
        param.put("keyword", keyword);
        param.put("type", "thread");
        param.put("source", source);
        // A contentId of 0, which is also what Bundle.getInt returns for a missing key, leaves
        // this filter out of the request.
        if (contentId != 0) {
            param.put("contentId", String.valueOf(contentId));
        }
        param.put("page", String.valueOf(page));
        param.put("pageSize", "15");
        if (mPresenter != null) {
            mPresenter.searchResult(param);
        }
    }

    @Override
    public void showSearchResult(NewSearchResultBean newSearchResultBean) {
        showCompleted();
        mSrlSearchResult.finishLoadMore();
        // With no bean or no thread section, the list and the no-more-data flag stay as they are,
        // while page still advances.
        if (newSearchResultBean == null || newSearchResultBean.getThread() == null) {
            //返回成功 但没内容 结束
        } else {
            //返回成功 有内容
            List<PostBean> data = newSearchResultBean.getThread().getThreadList();
            if (data == null || data.size() == 0) {
                //结束
                if (page == 1) {
                    showNoData("暂无结果");
                }
                // Only an empty list closes load-more. A page shorter than 15 rows leaves it open.
                mSrlSearchResult.setNoMoreData(true);
            } else {
                //继续
                for (PostBean postBean : data) {
                    // Every post in the page gets type 3 before the adapter sees it.
                    postBean.setType(3);
                }
                mSrlSearchResult.setNoMoreData(false);
                if (page == 1) {
                    postAdapter.updateList(data);
                } else {
                    // New rows go in at the current item count, after the last row. With 15 rows
                    // shown, the second page starts at position 15.
                    postAdapter.addList(data, postAdapter.getItemCount());
                }
            }
        }
        // Advances after every successful response, empty or not, so the next load-more asks for
        // the following page.
        page++;
        EventTracker.trackSearch(keyword, isHistory, "文章");
    }

    @Override
    public void changeSearchKeyword(String keyword) {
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

        // One virtual layout manager is passed to both the DelegateAdapter and the RecyclerView.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);

        mSrlSearchResult.setEnableRefresh(false);
        mSrlSearchResult.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> loadPage(false));
        postAdapter = PostListBuilder.createAdapter(mContext,
                100);
        delegateAdapter.addAdapter(postAdapter);
        mRvSearchResult.setLayoutManager(virtualLayoutManager);
        mRvSearchResult.setAdapter(delegateAdapter);
        // Called last so postAdapter and the refresh layout exist before any result reaches
        // showSearchResult.
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        loadPage(true);
    }

    @Override
    public void showSearchResultError(String msg) {
        // A failure leaves page unchanged, so the next load-more retries it. The error view
        // appears only when page 1 failed.
        mSrlSearchResult.finishLoadMore();
        if (page == 1) {
            showError();
        }
    }
}
