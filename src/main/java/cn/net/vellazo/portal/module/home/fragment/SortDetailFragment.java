/*
 * Shows the circles that belong to one category, which arrives as the "sortCircleBean" argument.
 * When the views are ready, the fragment builds the list and then asks the presenter for cached
 * data under the category id. After that it requests the first page of up to 50 circles. Both the
 * cached and the network result replace the whole adapter list, so whichever arrives last is what
 * is shown. Tapping a row opens that circle through RouterUtils and, for a positive id, records a
 * click event with the circle's id and name.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.SortCircleBean;
import cn.net.vellazo.portal.bean.SortCircleDetailBean;
import cn.net.vellazo.portal.module.home.adapter.SortDetailRightRecycleAdapter;
import cn.net.vellazo.portal.module.home.mvp.SortDetailContacts;
import cn.net.vellazo.portal.module.home.mvp.SortDetailPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SortDetailFragment extends GfanBaseFragment<SortDetailContacts.IView, SortDetailPresenter> implements SortDetailContacts.IView {

    @BindView(R.id.right_recycle)
    RecyclerView mRecycleView;

    /**
     * Read from the arguments in initViews; initView and getData both dereference it, so the
     * fragment must be created with a non-null "sortCircleBean" argument, as
     * SortFragment.createFragment does.
     */
    private SortCircleBean sortCircleBean;

    private SortDetailRightRecycleAdapter mSortDetailRightRecycleAdapter;

    @BindView(R.id.sort_detail_loading_pager)
    NetLoadView mLoadViewNl;

    @Override
    protected SortDetailPresenter initPresenter() {
        return new SortDetailPresenter(getContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getArguments();
        if (null != bundle) {
            sortCircleBean = bundle.getParcelable("sortCircleBean");
        }
        // initView has to run before getData, because the cache and network callbacks write into
        // the adapter that initView creates.
        initView();
        getData();
    }

    @Override
    public void getData() {
        // The presenter's cache step gets the same category id that is sent as labelId below, so
        // cached and fresh results describe the same category.
        mPresenter.setCache(String.valueOf(sortCircleBean.getId()));
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("labelId", String.valueOf(sortCircleBean.getId()));
        // Only page 1 with a page size of 50 is requested; nothing here asks for later pages, so a
        // category with more circles shows its first 50.
        map.put("page", "1");
        map.put("pagesize", "50");
        mPresenter.getSortDetailData(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_sort_detail;
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator animator = mRecycleView.getItemAnimator();
        // Turning off change animations stops rows from cross-fading when an item is updated in
        // place; other animators are left as they are.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The adapter receives the category's label name at construction, so it is fixed for the
        // life of this fragment.
        mSortDetailRightRecycleAdapter = new SortDetailRightRecycleAdapter(R.layout.home_sort_right_item, sortCircleBean.getLabelName());
        mSortDetailRightRecycleAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mSortDetailRightRecycleAdapter);
        mSortDetailRightRecycleAdapter.setOnItemClickListener((adapter, view, position) -> {
            int id = mSortDetailRightRecycleAdapter.getData().get(position).getId();
            RouterUtils.getInstance().circleMain(id);
            //点击圈子详情统计
            if(mSortDetailRightRecycleAdapter.getData().get(position) != null && id > 0){
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("circleId", String.valueOf(id));
                paramsMap.put("circleName", mSortDetailRightRecycleAdapter.getData().get(position).getCircleName());
                paramsMap.put("clickSource", "圈子");
                setOnClickState("chick_circle_detail", paramsMap);
            }
        });
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<SortCircleDetailBean>> result) {
        showCompleted();
        setData(result.getResult());
    }

    @Override
    public void onRefreshFail(BaseResponse result) {
        // On failure only the server's error message is shown; the adapter keeps whatever list it
        // already had, for example cached data.
        ToastUtil.showToast(mContext, result.getErrorMsg());
    }

    @Override
    public void onSuccessCache(List<SortCircleDetailBean> mData) {
        showCompleted();
        Log.i("lscxd","mData====="+mData);
        setData(mData);
    }

    @Override
    protected void showLoading() {
        // The null check covers calls made while the views are not bound, when the binding has not
        // set the field yet or unbind has cleared it.
        if (mLoadViewNl != null) {
            mLoadViewNl.showLoading();
        }
    }

    private void setData(List<SortCircleDetailBean> mData) {
        // setNewData swaps the whole list rather than appending, so a network result arriving
        // after the cache fully replaces it.
        mSortDetailRightRecycleAdapter.setNewData(mData);
    }

    @Override
    protected void showCompleted() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showContent();
        }
    }
}
