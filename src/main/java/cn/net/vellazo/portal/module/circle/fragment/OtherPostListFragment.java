/*
 * Shows one user's posts, with the user ID taken from the "otherId" argument. Every request
 * carries fixed category, circle and order values of 0. If the ID equals UserSession's user ID,
 * the presenter's loadFirstPage and loadNextPage are used; otherwise uid is added and refreshPosts
 * and loadMorePosts are used. The map holds no page number, so paging is left to the presenter.
 * First-page and cached results replace the adapter data and install a click handler that routes
 * to the post's URL, next-page results are appended, and the error callbacks end the running
 * indicator and show a toast.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.adapter.PostNineAdapter;
import cn.net.vellazo.portal.presenter.PostListPresenter;
import cn.net.vellazo.portal.presenter.PostListView2;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPostListFragment extends BaseRecycleViewFragment<PostListView2, PostListPresenter, PostNineAdapter, CircleOtherPeppleFmPostBean> implements PostListView2 {

    /**
     * This is -1 when the arguments lack "otherId" and stays 0 when there are no arguments at all.
     * Every load compares it with UserSession.getUserId().
     */
    private int userId;
    private PostNineAdapter adapter;

    @Override
    protected PostListPresenter initPresenter() {
        return new PostListPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getInt("otherId",-1);
        }
        initView();
        mPresenter.disposeAll();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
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
        // The loading view shown here is cleared by showCompleted in the result and error
        // callbacks, except showNextPostsError, which does not call it.
        showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is created only if absent, so running this again keeps the existing instance
        // and its data.
        if (adapter == null) {
            adapter = new PostNineAdapter(R.layout.item_user_post_list);
        }
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    public void showNextPosts(BaseResponse<List<PostBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // When Utils.checkListNotNull rejects the result, a toast reports that there is no more
        // data and the list stays as it is.
        if (Utils.checkListNotNull(response.getResult())) {
            adapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void showCachedPosts(List<PostBean> posts) {
        if (adapter == null) {
            // This uses a different item layout from the one initView uses, and it only applies
            // when no adapter exists yet.
            adapter = new PostNineAdapter(R.layout.item_post_follow_item_post);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(posts)) {
            adapter.setNewData(posts);
            // The handler looks up the clicked position i in posts, the list passed to this call.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                    RouterUtils.getInstance().intentPage(posts.get(i).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }


    }
    @Override
    public void showFirstPosts(BaseResponse<List<PostBean>> response) {


        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // The click handler reads positions from this response's list and skips null entries
        // before routing to their URL.
        if (Utils.checkListNotNull(response.getResult())) {
            adapter.setNewData(response.getResult());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {

                    if(response.getResult().get(i)!=null){
                        RouterUtils.getInstance().intentPage(response.getResult().get(i).getUrl());}
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void showPostsError(BaseResponse<List<PostBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // The error message comes from the response, and the current list stays on screen.
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void showNextPostsError(BaseResponse<List<PostBean>> response) {
        // Only the load-more indicator is stopped; the loading view is not cleared here.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void getData() {
        super.getData();
        // Values are sent as strings, and the filters are fixed at 0 for every request.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        // For example, with userId 5 and signed-in ID 5, loadFirstPage is called without uid; with
        // signed-in ID 7, uid=5 is added and refreshPosts is called.
        if(userId == UserSession.getUserId()){
            mPresenter.loadFirstPage(map);
        }else {
            map.put("uid", String.valueOf(userId));
            mPresenter.refreshPosts(map);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_post_list;
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        // This builds the same map as getData; only the presenter calls differ, and no page number
        // is passed.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        if(userId == UserSession.getUserId()){
            mPresenter.loadNextPage(map);
        }else {
            map.put("uid", String.valueOf(userId));
            mPresenter.loadMorePosts(map);
        }
    }

    @Override
    public void onRefreshError(String errMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errMsg);
    }

    @Override
    public void onLoadError(String errMsg) {
        // A failed load is handled like onRefreshError: the loading view and the refresh indicator
        // are cleared, then errMsg is shown as a toast.
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errMsg);
    }
}
