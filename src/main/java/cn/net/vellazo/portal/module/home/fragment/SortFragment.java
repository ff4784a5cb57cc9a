/*
 * Two-pane category screen. The left RecyclerView lists categories loaded through the presenter,
 * first from cache and then from the network. The right FrameLayout hosts a SortDetailFragment for
 * the selected category. Every data load puts the first category into the detail pane. Tapping a
 * different row replaces the detail fragment, and every tap on a non-null row sends a statistics
 * event with the time, id and label name. oldPosition holds the last row chosen by a tap, so
 * tapping it again only refreshes the checked state.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.module.home.adapter.SortLeftRecyclerAdapter;
import cn.net.vellazo.portal.module.home.mvp.SortContacts;
import cn.net.vellazo.portal.module.home.mvp.SortPresenter;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortFragment extends GfanBaseFragment<SortContacts.IView, SortPresenter> implements SortContacts.IView {

    @BindView(R.id.sort_left_rv)
    RecyclerView mSortLeftRv;
    @BindView(R.id.sort_right_fragment)
    FrameLayout mSortRight;
    SortLeftRecyclerAdapter mAdapter;
    /**
     * Starts at 0, the same row that setData shows first, so tapping the first row right after
     * loading does not rebuild the detail fragment.
     */
    int oldPosition;
    /**
     * Holds the most recently created detail fragment; createFragment overwrites it on each call.
     */
    SortDetailFragment mSortDetailFragment;

    @BindView(R.id.sort_loading_pager)
    NetLoadView mLoadViewNl;

    @Override
    protected SortPresenter initPresenter() {
        return new SortPresenter(getContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        initView();
        getData();
    }

    @Override
    public void getData() {
        super.getData();
        showLoading();
        // The cache step is set up before the network request, so cached categories can fill the
        // list while the request is in flight.
        mPresenter.setCache();
        mPresenter.getSortData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sort;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mSortLeftRv.setLayoutManager(layoutManager);
        mAdapter = new SortLeftRecyclerAdapter(R.layout.home_sort_left_item);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the default list divider, and the decoration is added once
        // here, so repeated data loads do not stack more dividers.
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_line_sort));
        mSortLeftRv.addItemDecoration(dividerItemDecoration);
        mSortLeftRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The checked row is updated on every tap, even a repeat tap on the row already shown.
            mAdapter.setCheckedPosition(position);
            // Example: with row 0 shown, tapping row 2 replaces the detail and sets oldPosition to
            // 2, while tapping row 2 again skips the replacement.
            if (oldPosition != position) {
                createFragment(mAdapter.getData().get(position));
                oldPosition = position;
            }
            //点击圈子分类统计
            if(mAdapter.getData().get(position) != null){
                long millis = System.currentTimeMillis();
                Map<String, String> paramsMap = new HashMap<>();
                // The click time is the device clock at tap time, formatted as year-month-day
                // hours:minutes:seconds.
                paramsMap.put("clickTime", DateUtil.dateToStr(millis, "yyyy-MM-dd HH:mm:ss"));
                paramsMap.put("circleId", String.valueOf(mAdapter.getData().get(position).getId()));
                paramsMap.put("circleName", mAdapter.getData().get(position).getLabelName());
                setOnClickState("click_circle_classify", paramsMap);
            }
        });
    }

    /**
     * Each call replaces the shown detail with a fresh SortDetailFragment with the category as its
     * argument.
     * commitAllowingStateLoss does not throw after the state is saved, but the change can be lost
     * if the state is later restored.
     */
    public void createFragment(SortCircleBean sortCircleBean) {
        // replace removes whatever fragment is in the right container, so at most one detail
        // fragment from this method is attached there at a time.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        mSortDetailFragment = new SortDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("sortCircleBean", sortCircleBean);
        mSortDetailFragment.setArguments(bundle);
        transaction.replace(R.id.sort_right_fragment, mSortDetailFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<SortCircleBean>> result) {
        showCompleted();
        setData(result.getResult());
    }

    @Override
    public void onRefreshFail(BaseResponse result) {
        // Unlike the detail screen, a failure also dismisses the loading view before showing the
        // error message.
        showCompleted();
        ToastUtil.showToast(mContext, result.getErrorMsg());
    }

    @Override
    public void onSuccessCache(List<SortCircleBean> mData) {
        showCompleted();
        setData(mData);
    }


    private void setData(List<SortCircleBean> mData) {
        mAdapter.setNewData(mData);
        // Setting the adapter again makes the RecyclerView drop its current row views and bind
        // every row afresh.
        mSortLeftRv.setAdapter(mAdapter);
        // With an empty result the detail pane is left unchanged; otherwise each load, cached or
        // network, shows a new detail fragment for the first category.
        if (!mAdapter.getData().isEmpty()) {
            createFragment(mAdapter.getData().get(0));
        }
    }

    @Override
    protected void showLoading() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showLoading();
        }
    }

    @Override
    protected void showCompleted() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showContent();
        }
    }
}
