/*
 * Shows a paged list of posts for one category and circle, both read from the fragment arguments.
 * The first load and each pull-to-refresh reset the page counter and ask the presenter for hot
 * posts. Scrolling to the end asks for latest posts with the current page number, using the same
 * filter map. Results come back through the PostListView callbacks, which turn load-more on or off
 * by whether a full page of 10 arrived and advance the shared start counter. showLatestPosts
 * creates the adapter, so it must run before showTopPosts, which appends to it.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.adapter.PostGridAdapter;
import cn.net.vellazo.portal.adapter.PostItemEntity;
import cn.net.vellazo.portal.presenter.HotPostPresenter;
import cn.net.vellazo.portal.presenter.PostListView;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclePostListFragment2 extends BaseRecycleViewFragment<PostListView, HotPostPresenter, BaseQuickAdapter, PostItemEntity> implements PostListView {
    /**
     * showLatestPosts appends each non-empty page here as one inner list, and this outer list is
     * what the adapter receives.
     */
    private List<List<PostBean>> mPostBeanLists = new ArrayList<>();
    private PostGridAdapter mPostSquareAdapter;
    private int mCategoryId; // 从分类中的分类 ID
    private int mCircleId; // 版块 ID

    // 当前页码
    private int start = 1;

    @Override
    public void getData() {
        super.getData();
        loadData(true);
    }

    /**
     * A refresh rewinds start to 1 before the map is built, so page_no is 1. A load-more sends
     * whatever start the last callback left, for example 2 after one successful page. The
     * page_size of 10 must match the size-10 checks in the callbacks that decide whether more
     * pages exist.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            start = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category_id", mCategoryId);
        map.put("circle_id", mCircleId);
        map.put("order_by", 0);
        map.put("page_no", start);
        map.put("page_size", 10);
        if (isRefresh) {
            mPresenter.loadHotPosts(map);
        } else {
            mPresenter.loadLatestPosts(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_square;
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        loadData(false);
    }

    @Override
    protected HotPostPresenter initPresenter() {
        return new HotPostPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCategoryId = arguments.getInt("category");
            mCircleId = arguments.getInt("circle");
            // The load starts before the layout manager is set. Without arguments no load happens
            // and both IDs stay 0, but the listener below is still installed.
            getData();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setNestedScrollingEnabled(false);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // A header height of 0 hides the pull header while the refresh listener stays attached.
        mRefreshLayout.setHeaderHeight(0.0F);
    }

    @Override
    public void showLatestPosts(BaseResponse<List<PostBean>> response) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        List<PostBean> result = response.getResult();
        if (result != null) {
            // An empty page shows the no-data view, disables load-more and returns before start++,
            // so the page number is not advanced.
            if (result.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            } else {
                // Fewer than 10 items marks the last page: 7 items disables load-more, while
                // exactly 10 keeps it on.
                if (result.size() < 10) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
                mPostBeanLists.add(result);
                // The adapter is created on the first non-empty page and reused afterwards, and
                // setAdapter runs again either way.
                if (mPostSquareAdapter == null) {
                    mPostSquareAdapter = new PostGridAdapter(R.layout.item_post_grid, mPostBeanLists);
                } else {
                    mPostSquareAdapter.setNewData(mPostBeanLists);
                }
                mRecyclerView.setAdapter(mPostSquareAdapter);
            }
        }
        // This is also reached when the result is null, so the page advances even though nothing
        // was shown.
        start++;
    }

    @Override
    public void showTopPosts(BaseResponse<List<PostBean>> response) {
        List<PostBean> result = response.getResult();
        if (result != null) {
            if (result.size() == 0) {
                // An empty page only shows a toast. addData still runs with the empty list, and
                // the size check below then turns load-more off.
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
            // This requires mPostSquareAdapter to exist, which means an earlier showLatestPosts
            // call with a non-empty result.
            mPostSquareAdapter.addData(result);
            if (result.size() < 10) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }
            // The page advances and the load-more indicator finishes only for a non-null result.
            start++;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEssencePosts(BaseResponse<List<PostBean>> response) {

    }

    @Override
    public void showHotPosts(BaseResponse<List<PostBean>> response) {

    }
}
