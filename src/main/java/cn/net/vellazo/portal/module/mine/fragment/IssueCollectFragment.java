/*
 * Lists IssueCollectBean items in a RecyclerView with pull-to-refresh and load-more, and routes a
 * tapped item to its URL through RouterUtils. initViews sets up the refresh header, the listeners
 * and the adapter, then asks CollectPresenter for cached issues followed by a first page. The
 * presenter answers through CollectView. showCachedIssues and showCollectFirstPage replace the
 * adapter's data, and showCollectMore appends. The failure callbacks end the matching animation
 * and toast a message. Every request sends circle_id and order_by as "0", and none carries a page
 * number.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.adapter2.IssueCollectAdapter;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.presenter.mine.CollectView;
import cn.net.vellazo.portal.presenter.mine.CollectPresenter;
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

public class IssueCollectFragment extends BaseRecycleViewFragment<CollectView, CollectPresenter, IssueCollectAdapter, IssueCollectBean> implements CollectView {
    /**
     * Pull-to-refresh entry point. It calls the base getData, then requests the first page with
     * the same parameters that requestCollectList builds.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", String.valueOf(0));
        params.put("order_by", String.valueOf(0));
        mPresenter.refreshIssueCollect(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_rv_refresh;
    }

    /**
     * Sends the same circle_id and order_by values as a refresh, but through loadMoreIssueCollect.
     * The parameters alone do not tell the two requests apart.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", String.valueOf(0));
        params.put("order_by", String.valueOf(0));
        mPresenter.loadMoreIssueCollect(params);
    }

    @Override
    protected CollectPresenter initPresenter() {
        return new CollectPresenter(getContext());
    }

    /**
     * Wires the refresh layout and shows the loading view before any request goes out. A new
     * adapter is made only while mAdapter is null, so an existing adapter and its data are kept.
     */
    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        if (mAdapter == null) {
            mAdapter = new IssueCollectAdapter(R.layout.item_bug_collect);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the same request as getData, but without calling the base getData; initViews uses it
     * for the first load.
     */
    private void requestCollectList() {
        Map<String, String> params = new HashMap<>();
        params.put("circle_id", String.valueOf(0));
        params.put("order_by", String.valueOf(0));
        mPresenter.refreshIssueCollect(params);
    }

    /**
     * initView must run first, because it sets mAdapter and the handlers for the cached and
     * network requests write into mAdapter.
     */
    @Override
    public void initViews() {
        super.initViews();
        initView();
        mPresenter.loadCachedIssues();
        requestCollectList();
    }

    /**
     * Clears the loading state and stops both the refresh and load-more animations, so it covers
     * either failed request. The null check lets it run even when mRefreshLayout is not set.
     */
    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Ends only the refresh animation, then toasts the message. onLoadError also ends load-more,
     * since a failed refresh and a failed load-more both report there.
     */
    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Appends a later page. When Utils.checkListNotNull rejects the result, nothing is added and a
     * no-more-data message is toasted. This handler never changes whether load-more is enabled.
     */
    @Override
    public void showCollectMore(BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void showPraiseMore(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void showPraiseFirstPage(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    /**
     * Creates mAdapter if it is still null, so setNewData has a target. A result that
     * Utils.checkListNotNull rejects shows the empty view with its no-data text instead of the
     * list.
     */
    @Override
    public void showCollectFirstPage(BaseResponse<List<IssueCollectBean>> response) {
        if (mAdapter == null) {
            mAdapter = new IssueCollectAdapter(R.layout.item_bug_collect);
        }
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.setNewData(response.getResult());
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the URL in this response's result list at the tapped position.
                    RouterUtils.getInstance().intentPage(response.getResult().get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void showPraiseFailure(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    /**
     * A failed first page ends only the refresh animation and toasts the error text carried in the
     * response.
     */
    @Override
    public void showCollectFail(BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Fills the list from tops and uses the same click routing as showCollectFirstPage. A tops
     * list that Utils.checkListNotNull rejects shows the empty view instead.
     */
    @Override
    public void showCachedIssues(List<IssueCollectBean> tops, List<IssueCollectBean> normals) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(tops)) {
            mAdapter.setNewData(tops);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().intentPage(tops.get(position).getUrl());
                }
            });
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Ends only the load-more animation and toasts the response's error text. Unlike
     * showCollectFail, it does not call showCompleted.
     */
    @Override
    public void showCollectMoreFail(BaseResponse<List<IssueCollectBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void showPraiseMoreFail(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void showCachedPraise(List<PraiseAFragmentBean> tops) {

    }
}
