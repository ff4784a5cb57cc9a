/*
 * Shows the signed-in user's list of followed users with a header counting them, and supports
 * pull-to-refresh and load-more. initViews builds the adapter and header, wires the refresh
 * layout, then requests the first page. The presenter answers through the view callbacks:
 * first-page and cached results replace the list, next-page results append to it, and failures
 * stop the spinner and show a toast. An attention-change event posted on the EventBus updates the
 * matching row's status. The activity registers for that event in onCreate and unregisters in
 * onDestroy.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.UserAllAttentionBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.adapter2.FollowListAdapter;
import cn.net.vellazo.portal.adapter2.Refreshable.OnRefreshListener;
import cn.net.vellazo.portal.presenter.mine.UserAttentionPresenter;
import cn.net.vellazo.portal.presenter.mine.UserAttentionView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 全部关注
 */
@Route(path = "/app/mine_user_attention")
public class MyAllConcernActivity extends BaseRecycleViewActivity<UserAttentionView, UserAttentionPresenter, FollowListAdapter, UserAllAttentionBean> implements UserAttentionView {
    /**
     * Id of the last tapped row. It is kept in a field but only read inside the click handler that
     * sets it.
     */
    private int clickedUserId;
    /**
     * Count label inside the list header. It is assigned in initViews, so every callback that
     * writes to it needs initViews to have run first.
     */
    private TextView countText;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stops the refresh animation and toasts the server's error text. The current list is left as
     * it is.
     */
    @Override
    public void onFirstPageFailed(BaseResponse<UserAllAttentionBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Appends the next page to the end of the list. An empty or null page toasts "no more data"
     * instead, and a null result changes nothing beyond stopping the load-more spinner.
     */
    @Override
    public void onNextPageLoaded(BaseResponse<UserAllAttentionBean> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        UserAllAttentionBean result = response.getResult();
        if (result != null) {
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = result.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                mAdapter.addData(userFollowList);
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        }
    }

    /**
     * Replaces the whole list with the first page. It is used both for the initial load and for
     * pull-to-refresh.
     */
    @Override
    public void onFirstPageLoaded(BaseResponse<UserAllAttentionBean> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        UserAllAttentionBean result = response.getResult();
        if (result != null) {
            int userFollowCount = result.getUserFollowCount();
            // Renders the count as, for example, "(12人)" for 12 followed users. This happens
            // before the list check, so a count still shows when the list is empty.
            countText.setText("(" + userFollowCount + "人" + ")");
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = result.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                mAdapter.setNewData(userFollowList);
            } else {
                showNoData("暂无数据");
            }
        }
    }

    @Override
    public void onNextPageFailed(BaseResponse<UserAllAttentionBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Fills the screen from a locally held bean instead of a server response. It follows the same
     * steps as onFirstPageLoaded.
     */
    @Override
    public void onCachedLoaded(UserAllAttentionBean bean) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (bean != null) {
            int userFollowCount = bean.getUserFollowCount();
            countText.setText("(" + userFollowCount + "人" + ")");
            List<UserAllAttentionBean.UserFollowListBean> userFollowList = bean.getUserFollowList();
            if (Utils.checkListNotNull(userFollowList)) {
                mAdapter.setNewData(userFollowList);
                // Only this cached path installs the adapter's refresh listener. That listener
                // re-requests the first page so cached rows can be swapped for live ones.
                mAdapter.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                });
            } else {
                showNoData("暂无数据");
            }
        }
    }

    /**
     * Ends the loading state and the refresh animation without a toast.
     */
    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * Same as onLoadError, but also toasts the message.
     */
    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    /**
     * Runs on the main thread because it changes adapter data and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus eventBus) {
        List<UserAllAttentionBean.UserFollowListBean> userFollowListBeans = mAdapter.getData();
        // Linear scan for the event's user id. The break stops at the first match, so only one row
        // is updated even if the id appears twice.
        for (int i = 0; i < userFollowListBeans.size(); i++) {
            if (userFollowListBeans.get(i).getUserId() == eventBus.getUserId()) {
                // The status written is 2 unless the event's flag is set. In that case it is 0,
                // and the first page is also requested again.
                int attentionFlag = 2;
                if (eventBus.isFlag()) {
                    getData();
                    attentionFlag = 0;
                }
                userFollowListBeans.get(i).setStatus(attentionFlag);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_concern;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set after super.initViews(), so this screen's value is the one in effect after the base
        // setup.
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        mAdapter = new FollowListAdapter(R.layout.item_user_attention);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Inflated without a parent and added as a header, so it sits above the data rows and is
        // not counted in getData().
        View headerView = View.inflate(mContext, R.layout.item_user_attention_header, null);
        countText = headerView.findViewById(R.id.tv_count);
        mAdapter.addHeaderView(headerView);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getLoadMore();
            }
        });
        // BaseQuickAdapter passes a position into the data list with the header already excluded,
        // so position 0 is the first followed user. Ids of 0 or below do not navigate.
        mAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            clickedUserId = mAdapter.getData().get(position).getUserId();
            if (clickedUserId > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, clickedUserId);
            }
        });
        // Called before the first request, once the refresh and click listeners are in place.
        mPresenter.disposeAll();
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate. onMessageEvent can therefore be delivered at
        // any point until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards unregister so that it runs only when this instance is still registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getData() {
        // The request map is empty; this screen adds no parameters. The presenter's loadFirstPage
        // decides what is fetched.
        HashMap<String, Object> requestMap = new HashMap<>();
        mPresenter.loadFirstPage(requestMap);
    }

    @Override
    public void getLoadMore() {
        // Runs the base implementation before asking the presenter for the next page, so any base
        // bookkeeping for load-more comes first.
        super.getLoadMore();
        HashMap<String, Object> requestMap = new HashMap<>();
        mPresenter.loadNextPage(requestMap);
    }

    @Override
    protected UserAttentionPresenter initPresenter() {
        return new UserAttentionPresenter(this);
    }

}
