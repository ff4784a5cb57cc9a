/*
 * Shows a vertical list of apps for one data id, and tapping a row opens that row's URL through
 * RouterUtils. initViews sets up the status bar and the list, pulls dataId from the Intent through
 * ARouter, and then calls getData. getData asks HandpickedAppPresenter for the apps with the flag
 * false, and getLoadMore sends the same request with true. Of the HandpickedAppView callbacks,
 * showApps appends to handpickedApps, while showCachedApps and showMoreApps replace it. Each
 * callback that gets rows hands the list to the adapter and binds the click listener again.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.HandpickedAppBean;
import cn.net.vellazo.portal.module.topic.adapter.HandpickedAppAdapter;
import cn.net.vellazo.portal.module.topic.mvp.HandpickedAppView;
import cn.net.vellazo.portal.module.topic.mvp.HandpickedAppPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/topic_handpicked_app")
public class HandpickedAppActivity extends BaseRecycleViewActivity<HandpickedAppView, HandpickedAppPresenter, HandpickedAppAdapter, HandpickedAppBean> implements HandpickedAppView {


    @Autowired
    int dataId;

    /**
     * Starts as an empty list so the first showApps call can append without a null check.
     */
    private List<HandpickedAppBean> handpickedApps = new ArrayList<>();

    @Override
    protected HandpickedAppPresenter initPresenter() {
        return new HandpickedAppPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_handpicked_app;
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        mPresenter.disposeAll();
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        // Pull-to-refresh is turned off, so the first load and load-more are the only fetches this
        // screen starts.
        mRefreshLayout.setEnableRefresh(false);
        // This must run before getData below, or the request would send data_id as 0, the field's
        // default.
        ARouter.getInstance().inject(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HandpickedAppActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new HandpickedAppAdapter(this);
        init(mAdapter);
        getData();

    }

    @Override
    public void showApps(BaseResponse<List<HandpickedAppBean>> response) {
        if (null != mRefreshLayout) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(response.getResult())) {
            handpickedApps.addAll(response.getResult());
            mAdapter.setNewData(handpickedApps);
            bindItemClick();
        } else {
            // A result that fails the check only shows a toast, and the rows already shown stay.
            ToastUtil.showToast(mContext, "没有更多的数据了~");
        }

    }

    @Override
    public void showCachedApps(List<HandpickedAppBean> handpickedApps) {
        if (Utils.checkListNotNull(handpickedApps)) {
            // The activity keeps the caller's list object itself, so a later showApps call appends
            // into that same list.
            this.handpickedApps = handpickedApps;
            mAdapter.setNewData(this.handpickedApps);
            bindItemClick();
        }
    }

    @Override
    public void showMoreApps(BaseResponse<List<HandpickedAppBean>> response) {
        showCompleted();
        if (!Utils.checkListNotNull(response.getResult())) {
            showNoData(getString(R.string.load_no_data));
        } else {
            handpickedApps = response.getResult();
            mAdapter.setNewData(handpickedApps);
            bindItemClick();
        }
    }

    @Override
    public void onRefreshFailed(String s) {
        loadMoreError();
    }

    @Override
    public void onLoadMoreFailed(String s) {
        showCompleted();
        ToastUtil.showToast(HandpickedAppActivity.this, s);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> paramMap = new HashMap<>();
        // The request key is data_id, while the Intent key is dataId.
        paramMap.put("data_id", dataId);
        mPresenter.loadApps(paramMap, false);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("data_id", dataId);
        mPresenter.loadApps(paramMap, true);
    }

    private void bindItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener reads the adapter's data when the row is clicked, so the position
                // refers to whichever list was set last.
                RouterUtils.getInstance().intentPage(mAdapter.getData().get(position).getUrl());
            }
        });
    }
}
