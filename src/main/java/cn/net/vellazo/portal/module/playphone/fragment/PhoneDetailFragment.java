/*
 * Lists the phones of one brand under one sort order, with pull-to-refresh and load-more.
 * newInstance stores brandId and orderBy in the arguments; initViews reads them, requests the
 * first page, then sets up the refresh layout and adapter. Every request sends the same two
 * parameters. The presenter's answers either replace the adapter's rows, append to them, or only
 * close the refresh and load states, with a toast on error.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.module.playphone.adapter.PhoneDetailAdapter;
import cn.net.vellazo.portal.module.playphone.mvp.PhoneDetailContacts;
import cn.net.vellazo.portal.module.playphone.mvp.PhoneDetailPrensenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the phones of one brand in the given order.
 */
public class PhoneDetailFragment extends GfanBaseFragment<PhoneDetailContacts.IView, PhoneDetailPrensenter>
        implements PhoneDetailContacts.IView {

    @BindView(R.id.phone_detail_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initView; the result callbacks write into it.
     */
    PhoneDetailAdapter mAdapter;
    private int brandId;
    private String orderBy;
    /**
     * Empty starting list handed to the adapter before any result arrives.
     */
    private List<PhoneDetailDataBean> beans = new ArrayList<>();

    public static PhoneDetailFragment newInstance(int brandId, String orderBy) {
        PhoneDetailFragment phoneDetailFragment = new PhoneDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("brandId", brandId);
        bundle.putString("orderBy", orderBy);
        phoneDetailFragment.setArguments(bundle);
        return phoneDetailFragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle defaults apply when a key is missing: brandId becomes 0 and orderBy null, and
            // both are still sent as request parameters.
            brandId = bundle.getInt("brandId");
            orderBy = bundle.getString("orderBy");
        }
        getDataList();
        initView();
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
        // The loading view is shown here, and every success and failure callback except
        // onFailGetMoreData calls showCompleted to clear it.
        showLoading();
        // Vertical and not reversed, so the first result sits at the top.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PhoneDetailAdapter(beans);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Same parameters as the first-page request and no page value, so which rows come next is left
     * to the presenter.
     */
    private void getLoadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("brandId", String.valueOf(brandId));
        map.put("orderBy", orderBy);
        mPresenter.getMoreDataList(map);
    }

    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        map.put("brandId", String.valueOf(brandId));
        map.put("orderBy", orderBy);
        mPresenter.getDataList(map);
    }


    /**
     * Called by pull-down refresh; after the base class's getData it sends the same request as
     * getDataList.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("brandId", String.valueOf(brandId));
        map.put("orderBy", orderBy);
        mPresenter.getDataList(map);
    }

    @Override
    protected PhoneDetailPrensenter initPresenter() {
        return new PhoneDetailPrensenter(getContext());
    }

    @Override
    protected int getLayoutId() {

        return R.layout.product_fragment_phone_detail;
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        // The null check skips the refresh call when the layout isn't bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A result that Utils.checkListNotNull rejects shows the no-data text and leaves the old
        // rows in the adapter; a non-empty one replaces them all.
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailGetData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // A failed first page keeps whatever rows are showing and only toasts the server's
        // message.
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        // New rows are appended; an empty page only toasts.
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<PhoneDetailDataBean>> data) {
        // Closes the load-more footer and toasts; the list is unchanged.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    /**
     * The remaining callbacks only clear the loading view and end the pull-down refresh; the two
     * error ones also toast the message.
     */
    @Override
    public void onRefreshSuccess(BaseResponse<List<PhoneDetailDataBean>> baseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefreshFail(BaseResponse baseResponse) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

        ToastUtil.showToast(mContext, baseResponse.getErrorMsg());
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<PhoneDetailDataBean>> baseResponse) {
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
}
