/*
 * Shows a paged list of users for one user id. With concernOrFans 1 it loads the presenter's
 * common list, otherwise the inter list. initViews injects the extras, sets up a vertical list
 * with ConcernMoreAdapter, optionally shows cached data, and calls getData; getLoadMore sends the
 * same request with the load-more flag. The CommonConcernView callbacks replace or append the
 * adapter rows, and onMessageEvent updates a row's status when an attention event arrives.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.bean.CommonConcernMoreBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.presenter.mine.CommonConcernPresenter;
import cn.net.vellazo.portal.presenter.mine.CommonConcernView;
import cn.net.vellazo.portal.module.home.adapter.ConcernMoreAdapter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/other_his_concern_more")
public class HisConcernOrFansMoreActivity extends BaseRecycleViewActivity<CommonConcernView, CommonConcernPresenter, ConcernMoreAdapter, CommonConcernMoreBean> implements CommonConcernView {
    /**
     * Sent as "uid" in every request.
     */
    @Autowired(name = "uid")
    int uid;
    /**
     * 1 selects the common list and any other value selects the inter list. A value of 2 also sets
     * the title and loads cached data first.
     */
    @Autowired(name = "concernOrFans")
    int concernOrFans;
    /**
     * Bound by HisConcernOrFansMoreActivity_ViewBinding. The callbacks end the load-more indicator
     * on it, while they end refresh on the base class's mRefreshLayout.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Holds only the list from the latest callback. On load more that is just the new page, not
     * every row shown.
     */
    private List<CommonConcernMoreBean> commonList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_his_concern_more;
    }

    @Override
    protected CommonConcernPresenter initPresenter() {
        return new CommonConcernPresenter(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        // Must come before the branches below, which read concernOrFans and, through getData, uid.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ConcernMoreAdapter();
        init(mAdapter);
        // In mode 2, cached rows are shown before the network request in getData replaces them.
        // Other modes call the presenter's disposeAll instead.
        if (concernOrFans == 2){
            setTitle("互相关注");
            mPresenter.loadCachedInterMore();
        }else {
            mPresenter.disposeAll();
        }
        getData();
    }
    /**
     * Cached data replaces the rows only when the list has items. A null or empty list leaves the
     * current rows and shows no empty message.
     */
    @Override
    public void showCachedCommonList(List<CommonConcernMoreBean> common) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        this.commonList = common;
        boolean isNotNull = Utils.checkListNotNull(commonList);
        if (isNotNull) {
            mAdapter.setNewData(commonList);
            bindItemClick();
        }
    }

    /**
     * Same handling as showCachedCommonList, for the cached inter list.
     */
    @Override
    public void showCachedInterList(List<CommonConcernMoreBean> internal) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        this.commonList = internal;
        boolean isNotNull = Utils.checkListNotNull(commonList);
        if (isNotNull) {
            mAdapter.setNewData(commonList);
            bindItemClick();
        }
    }

    /**
     * On load more, a non-empty page is appended and an empty one changes nothing. On a first
     * page, an empty result shows the empty message and a non-empty one replaces all rows.
     */
    @Override
    public void showCommonList(List<CommonConcernMoreBean> common, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        this.commonList = common;
        boolean isNotNull = Utils.checkListNotNull(commonList);
        if (isLoadMore) {
            if (isNotNull) {
                mAdapter.addData(commonList);
                bindItemClick();
            }
        } else {
            if (!isNotNull) {
                showNoData("暂无数据");
            } else {
                mAdapter.setNewData(commonList);
                bindItemClick();
            }
        }
    }

    /**
     * Re-set after each data change. The click looks up the user in the adapter's rows by
     * adapter position.
     */
    private void bindItemClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouterUtils.getInstance().gotoUserCenter(HisConcernOrFansMoreActivity.this, mAdapter.getData().get(position).getUserId());
            }
        });
    }

    /**
     * Stops both indicators and toasts the error whatever isLoadMore is; the rows stay.
     */
    @Override
    public void showCommonError(String error, boolean isLoadMore) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToast(this, error);

    }

    /**
     * Requests the first page for the current mode with a fresh map holding only "uid".
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        if (concernOrFans == 1){
            mPresenter.loadCommonMore(map, false);
        }else {
            mPresenter.loadInterMore(map, false);
        }
    }

    /**
     * Same request as getData but with isLoadMore true, so the answer reaches the append branch of
     * showCommonList.
     */
    @Override
    public void getLoadMore() {
        super.getLoadMore();
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        if (concernOrFans == 1){
            mPresenter.loadCommonMore(map, true);
        }else {
            mPresenter.loadInterMore(map, true);
        }
    }

    /**
     * Paired with the unregister in onDestroy, so events stop once the activity is gone.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadError(String error) {
        showCompleted();
        mRefreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showToast(this, error);
    }

    /**
     * Updates only the first row whose user id matches: its status becomes 1 for a true flag and 0
     * otherwise, and then the whole adapter is redrawn. If no row matches, the list is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus isAttentionEventBus) {
        for(CommonConcernMoreBean commonConcernMoreBean : mAdapter.getData()){
            if(commonConcernMoreBean.getUserId() == isAttentionEventBus.getUserId()){
                commonConcernMoreBean.setStatus(isAttentionEventBus.isFlag() ? 1 : 0);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
