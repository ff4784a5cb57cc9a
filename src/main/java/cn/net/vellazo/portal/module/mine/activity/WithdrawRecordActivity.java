/*
 * Shows the user's withdrawal records in a vertical list whose refresh and load-more flow comes
 * from BaseRecycleViewActivity. getData starts a refresh and getLoadMore a next page, both through
 * the presenter. The presenter answers through onWithdrawRefreshed, onWithdrawRefreshFailed,
 * onLoadMoreSuccess or onLoadMoreFail. A refresh replaces the adapter's data and a load-more
 * appends to it.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.WithdrawRecordBean;
import cn.net.vellazo.portal.adapter2.WithdrawRecordAdapter;
import cn.net.vellazo.portal.presenter.mine.WithdrawRecordPresenter;
import cn.net.vellazo.portal.presenter.mine.WithdrawRecordView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/withdraw_record")
public class WithdrawRecordActivity extends BaseRecycleViewActivity<WithdrawRecordView, WithdrawRecordPresenter,
        WithdrawRecordAdapter, WithdrawRecordBean> implements WithdrawRecordView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected WithdrawRecordPresenter initPresenter() {
        return new WithdrawRecordPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        // The adapter must exist before getData, because results are written into mAdapter.
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each row uses the item_withdraw_record layout.
        mAdapter = new WithdrawRecordAdapter(R.layout.item_withdraw_record);
        init(mAdapter);
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        // No parameters are passed from here; any paging state lies with the presenter.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.refreshWithdrawRecords(map);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.loadMoreWithdrawRecords(map);
    }

    @Override
    public void onLoadMoreFail(BaseResponse<List<WithdrawRecordBean>> response) {
        showCompleted();
        loadCompleted();
    }

    @Override
    public void onRefreshError(String msg) {

    }

    @Override
    public void onWithdrawRefreshed(BaseResponse<List<WithdrawRecordBean>> response) {
        showCompleted();
        refreshCompleted();
        // A result that fails checkListNotNull shows the no-data view in place of the list.
        if (Utils.checkListNotNull(response.getResult())) {
            mAdapter.setNewData(response.getResult());
        } else {
            showNoData("暂无数据～");
            // Returning true consumes every touch on the no-data view.
            mLoadViewNl.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void onLoadMoreSuccess(BaseResponse<List<WithdrawRecordBean>> response) {
        showCompleted();
        loadCompleted();
        if (Utils.checkListNotNull(response.getResult())) {
            // addData appends the page to the rows already shown.
            mAdapter.addData(response.getResult());
        } else {
            // An empty next page only shows a toast; rows already shown stay.
            ToastUtil.showToast(this, "没有更多数据了～");
        }
    }

    @Override
    public void onWithdrawRefreshFailed(BaseResponse<List<WithdrawRecordBean>> response) {
        showCompleted();
        refreshCompleted();
        // The server's error message is shown in the error view.
        showError(response.getErrorMsg());
    }
}
