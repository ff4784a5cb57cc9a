/*
 * Shows the user's collected items in a vertical list that can be refreshed and paged, and opens a
 * tapped item's URL through the router. On setup it asks the presenter for cached collect data and
 * then for fresh data. Pull-to-refresh reloads the first page, and load-more appends the next one.
 * The presenter answers through the contract callbacks below, which hide the loading view, stop
 * the matching refresh animation and fill or extend the adapter. The praise and user-circle
 * callbacks from the shared contract are left empty here.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.IssueCollectBean;
import cn.net.vellazo.portal.bean.PraiseAFragmentBean;
import cn.net.vellazo.portal.module.mine.adapter.CollectFmAdapter;
import cn.net.vellazo.portal.module.mine.mvp.MineIssueContacts;
import cn.net.vellazo.portal.module.mine.mvp.MineIssuePresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the shared mine-issue view contract so the presenter can push collect results, cache
 * contents and errors straight into this fragment.
 */
public class CollectFragment extends BaseRecycleViewFragment<MineIssueContacts.IView, MineIssuePresenter, CollectFmAdapter, IssueCollectBean> implements MineIssueContacts.IView {

    @Override
    protected MineIssuePresenter initPresenter() {
        return new MineIssuePresenter(getContext());
    }

    @Override
    public void initViews() {
        super.initViews();
        initView();
        // The cache is requested before the network call, so setCacheCollectFmData can fill the
        // list while getMyCollectData is still pending.
        mPresenter.setCacheMyCollectData();
        getDataList();
    }

    /**
     * Uses mRefreshLayout and mRecyclerView directly, so it has to run after super.initViews().
     */
    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        // The loading view stays up until one of the callbacks calls showCompleted().
        showLoading();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is only created when absent, so an existing adapter and its data are kept.
        if (null == mAdapter) {
            mAdapter = new CollectFmAdapter(R.layout.circle_style_geneary_img);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        // Both filters are sent as the string "0". The first load, refresh and load-more all build
        // this same map.
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        mPresenter.getMyCollectData(map);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        mPresenter.getMyCollectData(map);
    }

    @Override
    public void getLoadMore() {
        // The parameters match getData; only the presenter method differs, so this fragment passes
        // no page position.
        super.getLoadMore();
        Map<String, String> map = new HashMap<>();
        map.put("circle_id", String.valueOf(0));
        map.put("order_by", String.valueOf(0));
        mPresenter.getMyCollectMoreData(map);
    }

    @Override
    public void onSuccessCollectFmDate(final BaseResponse<List<IssueCollectBean>> enity) {
        // Guarded so that setNewData below always has an adapter, even if this callback runs
        // before initView.
        if (null == mAdapter) {
            mAdapter = new CollectFmAdapter(R.layout.circle_style_geneary_img);
        }
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // A result that passes checkListNotNull replaces the whole list. Otherwise the empty-state
        // view is shown and the adapter is left as it was.
        if (Utils.checkListNotNull(enity.getResult())) {
            mAdapter.setNewData(enity.getResult());
            // isFastClick drops rapid repeated taps. A normal tap sends the URL of the item at
            // that position in this response's list to the router.
            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                if (Utils.isFastClick()) {
                    return;
                }
                RouterUtils.getInstance().intentPage(enity.getResult().get(position).getUrl());
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailureCollectFmDate(final BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onSuccessCollectFmMoreDate(final BaseResponse<List<IssueCollectBean>> response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailureCollectFmMoreData(final BaseResponse<List<IssueCollectBean>> response) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void onFailureMyPriseA(BaseResponse<List<PraiseAFragmentBean>> response) {

    }

    @Override
    public void onFailureMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyPriseA(BaseResponse<List<PraiseAFragmentBean>> baseResponse) {

    }

    @Override
    public void onSuccessMyPriseAMore(BaseResponse<List<PraiseAFragmentBean>> baseResponse) {

    }

    @Override
    public void setCache(List<PraiseAFragmentBean> praiseAFragmentBeans) {

    }

    @Override
    public void setCacheCollectFmData(final List<IssueCollectBean> data, List<IssueCollectBean> body) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)) {
            mAdapter.setNewData(data);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (Utils.isFastClick()) {
                    return;
                }
                RouterUtils.getInstance().intentPage(data.get(position).getUrl());
            });
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onSuccessUserInfoCircle(BaseResponse<List<CircleOtherPeopleCircleDataBean>> baseResponse) {

    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshError(String response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response);
    }

    @Override
    public void onLoadError(String response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response);
    }

    @Override
    public void onLoadSuccess(BaseResponse response) {
        showCompleted();
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect_fragment;
    }
}
