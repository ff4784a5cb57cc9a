/*
 * Shows the circles the user has joined, each with a push-notification choice, and sends every
 * change of that choice to the server. initViews builds the adapter, starts the first load through
 * getData, and routes pull-to-refresh back to getData. CirclePresenter answers through the
 * CircleView callbacks, and only onCircleNoticesLoaded does any work here. The adapter's select
 * listener turns a toggle into an updateCircleSetting request, and a row tap opens that circle's
 * main page.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.adapter2.CircleNoticeAdapter;
import cn.net.vellazo.portal.adapter2.OnItemSelectListener;
import cn.net.vellazo.portal.presenter.mine.CirclePresenter;
import cn.net.vellazo.portal.presenter.mine.CircleView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/setting_user_circle")
public class SettingUserCircleActivity extends BaseRecycleViewActivity<CircleView, CirclePresenter, CircleNoticeAdapter, SettingCircleNoticeBean> implements CircleView {

    /**
     * Created in initViews before the first request, so the notices callback always has an adapter
     * to fill.
     */
    private CircleNoticeAdapter adapter;
    /**
     * Bound from mine_info_top by the view binding and made visible in initViews.
     */
    NavView mNavView;

    /**
     * The circle-list callbacks of CircleView have empty bodies here because this screen only uses
     * the notices.
     */
    @Override
    public void showCircles(List<CircleOtherPeopleCircleDataBean> datas) {

    }

    @Override
    public void onCircleLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void showCachedCircles(List<CircleOtherPeopleCircleDataBean> datas) {

    }

    @Override
    public void onCircleLoadFailed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void onCircleNoticesLoaded(BaseResponse<List<SettingCircleNoticeBean>> response) {
        // Ends the dialog, loading and refresh states before looking at the result, so these
        // states end for a null or an empty list too.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        final List<SettingCircleNoticeBean> noticeBeans = response.getResult();
        // A null result leaves the current list as it is; an empty list turns off load-more and
        // shows the base no-data view instead.
        if (noticeBeans != null) {
            if (noticeBeans.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }
            adapter.setNewData(noticeBeans);
            // The click listener is set again on each load and captures this response's list, so
            // position indexes the list that was just shown.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RouterUtils.getInstance().circleMain(noticeBeans.get(position).getCircleId());
                }
            });
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Requests the notices with null parameters; the reply is handled by
        // onCircleNoticesLoaded.
        mPresenter.loadCircleNotices(null);
    }

    @Override
    public void onOtherCirclesLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void onCircleSettingSaved(BaseResponse response) {

    }

    @Override
    public void onCircleSettingDeleted(BaseResponse response) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onCircleRefreshed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_user_circle;
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        mNavView.setVisibility(View.VISIBLE);
        setTitle("已加入圈子的推送管理");
        adapter = new CircleNoticeAdapter(R.layout.item_setting_circle_notice);
        // The adapter already exists at this point, so a response can fill it even before it is
        // attached to the RecyclerView below.
        getData();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

        // Pull-down restarts through getData; pull-up calls the base getLoadMore, which this class
        // does not override.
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

        // Each toggle sends one request with allowPush as given and both IDs turned into decimal
        // strings; for example, circleId 12 and id 5 are sent as "12" and "5".
        adapter.setNoticeListener(new OnItemSelectListener() {
            @Override
            public void onItemSelect(int circleId, int id, String allowPush) {
                Map<String, String> params = new HashMap<>();
                params.put("allowPush", allowPush);
                params.put("circleId", circleId + "");
                params.put("id", id + "");
                mPresenter.updateCircleSetting(params);
            }
        });
    }
}
