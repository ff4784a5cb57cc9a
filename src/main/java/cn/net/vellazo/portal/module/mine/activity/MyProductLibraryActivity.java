/*
 * Shows the user's product library as a vertical list backed by UserPhoneTypePresenter. initViews
 * sets the title and the list, then loads the first page, and pull-to-refresh reloads it. The
 * presenter reports back through the first-page, next-page, cached-list and error callbacks. Each
 * of these stops the refresh or load-more indicator before it updates the adapter or shows a
 * message. Tapping an item opens its product circle when the item has a positive circle id.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.v7.widget.LinearLayoutManager;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserPhoneTypeBean;
import cn.net.vellazo.portal.adapter2.PlayPhoneAdapter;
import cn.net.vellazo.portal.presenter.mine.UserPhoneTypePresenter;
import cn.net.vellazo.portal.presenter.mine.UserPhoneTypeView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

@Route(path = "/app/my_product_library")
public class MyProductLibraryActivity extends BaseRecycleViewActivity<UserPhoneTypeView, UserPhoneTypePresenter,
        PlayPhoneAdapter,UserPhoneTypeBean> implements UserPhoneTypeView{

    @Override
    public int getLayoutId() {
        return R.layout.xactivity_mine_venue;
    }

    @Override
    protected UserPhoneTypePresenter initPresenter() {
        return new UserPhoneTypePresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();

        setTitle("我的产品库");
        setupList();
        mPresenter.disposeAll();
        // Issued only after setupList, because the callbacks write into mAdapter, which setupList
        // creates.
        getData();
    }

    private void setupList() {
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

        // The loading view stays up until one of the callbacks below calls showCompleted.
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PlayPhoneAdapter(R.layout.layout_phone_list);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is switched off, so scrolling to the end does not call onLoadMore;
        // pull-to-refresh is what fetches again.
        mRefreshLayout.setEnableLoadMore(false);

        mAdapter.setListener(new PlayPhoneAdapter.OnPhoneSelectListener() {
            @Override
            public void onPhoneSelected(int circleId) {
                // A circle id of zero or less means the item has no circle, so a toast is shown
                // instead of navigating.
                if (circleId>0){
                    RouterUtils.getInstance().gotoProductCircle(circleId);
                }else {
                    ToastUtil.showToast(mContext,"该产品圈子不存在！");
                }
            }

        });
    }

    @Override
    public void onFirstPageLoaded(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {

        showCompleted();
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }
        // When checkListNotNull rejects the result, the no-data view is shown and the adapter
        // keeps its previous items.
        if (Utils.checkListNotNull(listBaseResponse.getResult())) {
            mAdapter.setNewData(listBaseResponse.getResult());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onNextPageLoaded(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {
        showCompleted();
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
        }

        if (Utils.checkListNotNull(listBaseResponse.getResult())) {
            // Adds the new page after the items already shown; a rejected result only shows a
            // toast and leaves the list as it is.
            mAdapter.appendData(listBaseResponse.getResult());
        } else {
            ToastUtil.showToast(mContext,"没有更多数据了~");
        }
    }

    /**
     * Treats a cached list like a first page, either replacing the adapter's items or showing the
     * no-data view.
     */
    @Override
    public void onCachedListLoaded(List<UserPhoneTypeBean> userPhoneTypeBeans) {
        showCompleted();
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(userPhoneTypeBeans)) {
            mAdapter.setNewData(userPhoneTypeBeans);
        } else {
            showNoData("暂无数据");
        }
    }



    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext,msg);
    }

    /**
     * Unlike onRefreshError, this shows no message and only stops the refresh indicator.
     */
    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout!=null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getData() {
        super.getData();
        // Sends an empty parameter map, so this screen adds no page or filter values to the
        // request.
        HashMap<String,String> params = new HashMap<>();
        (mPresenter).loadFirstPage(params);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String,String> params = new HashMap<>();
        (mPresenter).loadNextPage(params);
    }

    @Override
    public void onFirstPageFailed(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {

        showCompleted();
        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, listBaseResponse.getErrorMsg());
    }

    /**
     * Unlike the other callbacks, this leaves the loading state alone and only ends the load-more
     * indicator before showing the error.
     */
    @Override
    public void onNextPageFailed(BaseResponse<List<UserPhoneTypeBean>> listBaseResponse) {
        if (mRefreshLayout!=null){
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, listBaseResponse.getErrorMsg());
    }
}
