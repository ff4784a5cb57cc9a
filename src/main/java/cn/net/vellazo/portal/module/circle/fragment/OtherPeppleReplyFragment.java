/*
 * Shows the replies written by another user, identified by the "otherId" argument, in a list with
 * pull-to-refresh and load-more. initViews reads the id, sets up the refresh layout and adapter,
 * asks the presenter for cached replies and then requests the first list through getDataList.
 * Results come back through the IView callbacks. A pull-down calls getData, which sends the same
 * request and replaces the rows in onSuccessReply, and a pull-up calls getLoadMore, whose rows are
 * appended in onSuccessReplyMore. Each callback ends the refresh or load-more animation it belongs
 * to, and tapping a row routes to that reply's URL.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeppleFmReplyBean;
import cn.net.vellazo.portal.module.circle.adapter.OtherPeppleCircleFmReplyAdapter;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPeppleReplyFmContacts;
import cn.net.vellazo.portal.module.circle.mvp.CircleOtherPeppleReplyFmPresenter;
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

public class OtherPeppleReplyFragment extends BaseRecycleViewFragment<CircleOtherPeppleReplyFmContacts.IView, CircleOtherPeppleReplyFmPresenter,
        OtherPeppleCircleFmReplyAdapter, CircleOtherPeppleFmReplyBean> implements CircleOtherPeppleReplyFmContacts.IView {
    /**
     * May be created in initView or in onSuccessReply, whichever runs first. setCacheReplyData
     * uses it without a null check.
     */
    private OtherPeppleCircleFmReplyAdapter mAdapter;
    /**
     * Id of the profile being viewed, sent as "uid". It is -1 when the argument bundle has no
     * "otherId" entry.
     */
    private int mOtherId;
    @Override
    protected CircleOtherPeppleReplyFmPresenter initPresenter() {
        return new CircleOtherPeppleReplyFmPresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle.
        mOtherId = getArguments().getInt("otherId",-1);
        // Must run before setCache, because setCacheReplyData calls mAdapter directly and would
        // fail if the adapter were still null.
        initView();
        mPresenter.setCache();
        // getDataList is used instead of getData so that the first load skips the base-class
        // getData hook.
        getDataList();
    }
    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // A pull-down reloads the reply list, and a pull-up requests more rows to append.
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
        // Reuses an adapter that already exists instead of replacing it and dropping its rows.
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmReplyAdapter(R.layout.reply_fm_adapter_item);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the same request as getData but does not call super.getData().
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        map.put("uid", String.valueOf(mOtherId));
        mPresenter.getReplyData(map);
    }

    @Override
    public void getData() {
        super.getData();
        // The category, circle and ordering filters are fixed at 0, and only "uid" varies. For
        // example, otherId 7 sends uid "7".
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        map.put("uid", String.valueOf(mOtherId));
        mPresenter.getReplyData(map);
    }

    @Override
    public void getLoadMore() {
        // Sends the same fields as getData but routes them to getReplyMoreData.
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("category_id", String.valueOf(0));
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        map.put("uid", String.valueOf(mOtherId));
        mPresenter.getReplyMoreData(map);
    }

    @Override
    public void onSuccessReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        // Creates the adapter if the reply arrives before initView has made one.
        if (mAdapter == null) {
            mAdapter = new OtherPeppleCircleFmReplyAdapter(R.layout.reply_fm_adapter_item);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A null or empty result shows the empty-state message, and the adapter keeps the rows it
        // already had.
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.setNewData(response.getResult());
            // The listener indexes into this response's list, so a tapped position is matched
            // against the rows just set.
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
    public void onFailureReply(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            // Load-more rows are appended to the existing rows.
            mAdapter.addData(response.getResult());
        } else {
            // An empty page marks the end of the list: the existing rows stay and a "no more data"
            // toast is shown.
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    /**
     * Ends only the load-more animation and reports the response's error message; the rows are not
     * changed.
     */
    @Override
    public void onFailureReplyMore(BaseResponse<List<CircleOtherPeppleFmReplyBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());

    }


    @Override
    public void setCacheReplyData(List<CircleOtherPeppleFmReplyBean> data) {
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
    public int getLayoutId() {
        return R.layout.other_pepple_post_fragment;
    }
}
