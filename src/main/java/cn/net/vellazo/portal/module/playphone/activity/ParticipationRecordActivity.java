/*
 * Shows a refreshable, pageable list of join records, opened through the "/app/join_record" route.
 * initViews sets up the screen, sends the first request through the presenter, then wires
 * pull-to-refresh to getData and load-more to getLoadMore. The presenter answers through the IView
 * callbacks. A first-page result replaces the adapter's rows or shows the empty view, and an extra
 * page is appended. Each callback stops its refresh or load-more animation, and failures toast the
 * error message.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.JoinRecordBean;
import cn.net.vellazo.portal.module.playphone.adapter.JoinRecordAdapter;
import cn.net.vellazo.portal.module.playphone.mvp.ParticipationRecordContacts;
import cn.net.vellazo.portal.module.playphone.mvp.ParticipationRecordPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/join_record")
public class ParticipationRecordActivity extends GfanBaseActivity<ParticipationRecordContacts.IView, ParticipationRecordPresenter> implements ParticipationRecordContacts.IView {
    @BindView(R.id.record_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter when it is built; rows later arrive through setNewData
     * and addData, not by changing this list here.
     */
    List<JoinRecordBean> beans = new ArrayList<>();
    /**
     * Request parameters shared by the first load, refresh and load-more; the same instance is
     * passed every time, and this class puts no entries into it.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected ParticipationRecordPresenter initPresenter() {
        return new ParticipationRecordPresenter(this);
    }

    private JoinRecordAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.play_phone_activity_participation_record;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        setTitle("参与记录");
        enableSliding = true;
        fullScreen();
        getDataList();
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // One listener covers both gestures: pulling down asks for the first page again through
        // getData, pulling up asks for the next page through getLoadMore.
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


        // Shows the base loading state; every callback below except onFailGetMoreData calls
        // showCompleted to clear it.
        showLoading();
        // Vertical, non-reversed list.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new JoinRecordAdapter(beans);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getDataList() {
        // Same presenter request that refresh uses, but without the super.getData() call, so it
        // serves only the initial load from initViews.
        mPresenter.getJoinRecordData(params);
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.getJoinRecordData(params);
    }

    private void getLoadMore() {
        // Runs on the pull-up gesture and sends the same params as the first-page request, but
        // through getMoreJoinRecordData.
        mPresenter.getMoreJoinRecordData(params);
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<JoinRecordBean>> data) {
        showCompleted();
        // The null check lets a reply that arrives after the bound view field has been cleared
        // finish without touching the layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailGetData(BaseResponse<List<JoinRecordBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<JoinRecordBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<JoinRecordBean>> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<JoinRecordBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onLoadSuccess(BaseResponse<List<JoinRecordBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, msg);
    }
}
