/*
 * Shows another user's posts, identified by the integer "otherId" fragment argument, in a list
 * with pull-to-refresh and load-more. initViews reads that id, sets up the refresh layout and
 * adapter, asks the presenter for cached posts and then requests a fresh list. The presenter
 * answers through the IView callbacks below. A pull-down reruns getData, whose result replaces the
 * rows in onSuccessPostList, and a pull-up runs getLoadMore, whose result is appended in
 * onSuccessPostMoreList. Each presenter callback ends the refresh or load-more animation it
 * belongs to, and tapping a row routes to that item's URL.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmPostBean;
import cn.net.vellazo.portal.bean.OtherCircleIssueBean;
import cn.net.vellazo.portal.module.circle.adapter.OtherPeppleCircleFmPostAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPepplePostFmContacts;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPepplePostFmPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPepplePostFragment extends BaseRecycleViewFragment<CircleOtherPepplePostFmContacts.IView, CircleOtherPepplePostFmPresenter,
        OtherPeppleCircleFmPostAdapter, CircleOtherPeppleFmPostBean> implements CircleOtherPepplePostFmContacts.IView {
    /**
     * Both initView and setCache may create this adapter, whichever runs first, so each of them
     * checks for null before building one.
     */
    private OtherPeppleCircleFmPostAdapter mAdapter;
    /**
     * Id of the profile being viewed, sent as the "uid" request field. It is -1 when the argument
     * bundle has no "otherId" entry.
     */
    private int mOtherId;

    @Override
    protected CircleOtherPepplePostFmPresenter initPresenter() {
        return new CircleOtherPepplePostFmPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() must not be null here, so this fragment has to be created with an
        // arguments bundle.
        mOtherId = getArguments().getInt("otherId", -1);
        // Views and the adapter are set up before the cache and network requests are made, so
        // their callbacks have an adapter to fill.
        initView();
        // Cached posts come back through setCache and use the same display rules as a network
        // result.
        mPresenter.setCache();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // A pull-down reloads the list from scratch, and a pull-up requests more rows to append.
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
        showLoading();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Reuses an adapter that setCache already created instead of replacing it and losing its
        // rows.
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmPostAdapter(R.layout.circle_style_geneary_img);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getData() {
        super.getData();
        // The category, circle and ordering filters are fixed at 0, and only "uid" varies. For
        // example, otherId 42 gives the map {category_id=0, circle_id=0, order_by=0, uid=42}.
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        map.put("uid", String.valueOf(mOtherId));
        mPresenter.getPostListData(map);

    }

    @Override
    public void getLoadMore() {
        // Sends the same four fields as getData; only the presenter method it calls is different.
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        map.put("uid", String.valueOf(mOtherId));
        mPresenter.getPostListMoreData(map);

    }

    @Override
    public void onSuccessPostList(BaseResponse<List<OtherCircleIssueBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A null or empty result shows the empty-state message, and the adapter keeps whatever
        // rows it already had.
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.setNewData(response.getResult());
            // The listener reads from this response's list, so a tapped position is looked up in
            // the rows that were just set.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(response.getResult().get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }

    }

    @Override
    public void onFailurePostList(BaseResponse<List<OtherCircleIssueBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());

    }

    @Override
    public void onSuccessPostMoreList(BaseResponse<List<OtherCircleIssueBean>> response) {
        // Load-more results are appended to the existing rows and never replace them.
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.addData(response.getResult());
        } else {
            // An empty page is treated as the end of the list: the current rows stay and a "no
            // more data" toast is shown.
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }


    }

    @Override
    public void onFailurePostMoreList(BaseResponse<List<OtherCircleIssueBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());

    }

    /**
     * Applies the cached list with the same rules as onSuccessPostList. It builds the adapter
     * itself if it is called before initView has made one.
     */
    @Override
    public void setCache(List<OtherCircleIssueBean> data) {
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmPostAdapter(R.layout.circle_style_geneary_img);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(data.get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * These generic load and refresh callbacks only stop the indicators and leave the list
     * untouched.
     */
    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }
}
