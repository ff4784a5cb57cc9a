/*
 * Shows a screen of hot recommended circles: an optional banner row of hot recommendations, then
 * one row per circle. The screen also has pull-to-refresh, load-more and a popup for joining a
 * circle. initViews sets up the refresh layout and adapter in initView, then calls getData, which
 * asks the presenter for cached and network data. Results come back through the IView callbacks:
 * full results go to setData, which rebuilds multipleItems, and load-more results only append
 * circle rows. A successful join and a true login event both trigger a full reload through
 * getData. The EventBus registration made in onCreate is removed in onDestroy.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.CircleHotRecommendBean;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.module.circle.pop.AddCirclePop;
import cn.net.vellazo.portal.module.circle.pop.OnAddCircleClickListener;
import cn.net.vellazo.portal.module.playphone.adapter.HotRemListAdapter;
import cn.net.vellazo.portal.module.playphone.adapter.HotRemListMultipleItem;
import cn.net.vellazo.portal.module.playphone.mvp.CircleHotRecommendContacts;
import cn.net.vellazo.portal.module.playphone.mvp.CircleHotRecommendPresenter;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子热门推荐
 *
 */
@Route(path = "/app/circle_hot_recommend")
public class CircleHotRecommendActivity extends GfanBaseActivity<CircleHotRecommendContacts.IView,
        CircleHotRecommendPresenter> implements CircleHotRecommendContacts.IView {
    /**
     * The generated CircleHotRecommendActivity_ViewBinding fills these three views by id and sets
     * them to null again on unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.loading_pager)
    NetLoadView mLoadingView;

    /**
     * Created on the first join tap by a logged-in user and reused for later taps. Its text and
     * join listener are set on every tap. Closed in onDestroy.
     */
    AddCirclePop mAddPop;

    /**
     * The adapter is built over multipleItems. setData rebuilds that list and hands it back with
     * setNewData, while load-more only appends rows with addData.
     */
    HotRemListAdapter mHotRemListAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_hot_recommend;
    }

    /**
     * This list is shared with the adapter. When hot recommendations exist, index 0 is one BANNER
     * row holding all of them, followed by one HOT_LIST row per circle.
     */
    private List<HotRemListMultipleItem> multipleItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls bracket super.onCreate and the EventBus registration, so
        // both are timed as part of the activity start.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The registration lets onMessageEvent reload the list after a login event, and it is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected CircleHotRecommendPresenter initPresenter() {
        return new CircleHotRecommendPresenter(mContext);
    }

    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // initView has to run before getData, so that the adapter and the refresh listener exist
        // when the first results arrive.
        initView();
        getData();
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // A pull-down reloads everything through getData, which clears and rebuilds the rows. A
        // pull-up calls getLoadMore, which only appends circle rows.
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

        mHotRemListAdapter = new HotRemListAdapter(multipleItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mHotRemListAdapter);
        // Change animations are turned off so that item-change notifications redraw rows without a
        // cross-fade. The instanceof check skips a null or custom animator.
        RecyclerView.ItemAnimator itemAnimator = mRecycleView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator)
                    .setSupportsChangeAnimations(false);
        }

        // A row tap opens the circle's main page by id. The "chick_circle_detail" event (id, name,
        // source "圈子") is logged only for a non-null item with a positive id.
        mHotRemListAdapter.setOnItemClickListener((adapter, view, position) -> {
            int circleId = mHotRemListAdapter.getData().get(position).socialCircleListsBean.getId();
            RouterUtils.getInstance().circleMain(circleId);
            if (mHotRemListAdapter.getData().get(position) != null && circleId > 0) {
                Map<String, String> map = new HashMap<>();
                map.put("circleId", String.valueOf(circleId));
                map.put("circleName", mHotRemListAdapter.getData().get(position).socialCircleListsBean.getCircleName());
                map.put("clickSource", "圈子");
                setOnClickState("chick_circle_detail", map);
            }
        });

        mHotRemListAdapter.setmItemClickListener(new HotRemListAdapter.ItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // A logged-out user is sent to login and no popup is shown.
                if (!Util.isUserLogin()) {
                    RouterUtils.getInstance().launchLogin();
                    return;
                }
                // The popup is created once and then reused. setData below replaces its text and
                // listener on each tap, so the join listener always uses the position of the
                // latest tap.
                if (mAddPop == null) {
                    mAddPop = new AddCirclePop(mContext);
                }
                    if (mHotRemListAdapter.getData().get(position) != null) {
                        String notice = mHotRemListAdapter.getData().get(position).socialCircleListsBean.getNotice();

                        // A null or empty notice falls back to the add_circle_detail string;
                        // otherwise the circle's own notice is shown. Both listeners do the same
                        // thing: close the popup, send addCircle with {"id": circle id} and show a
                        // progress dialog. That dialog is closed in onSuccessAddCircle or
                        // onFailureAddCircle.
                        if (TextUtils.isEmpty(notice)) {
                            //为空时使用默认文案
                            mAddPop.setData(getResources().getString(R.string.add_circle_detail), new OnAddCircleClickListener() {
                                @Override
                                public void onAddCircleClick() {
                                    if (mAddPop != null) {
                                        mAddPop.dismiss();
                                    }
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("id", mHotRemListAdapter.getData().get(position).socialCircleListsBean.getId());
                                    mPresenter.addCircle(map);
                                    CircleHotRecommendActivity.this.showDialog();
                                }
                            });
                        } else {
                            //非空的传相应内容
                            mAddPop.setData(notice, () -> {
                                if (mAddPop != null) {
                                    mAddPop.dismiss();
                                }
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", mHotRemListAdapter.getData().get(position).socialCircleListsBean.getId());
                                mPresenter.addCircle(map);
                                CircleHotRecommendActivity.this.showDialog();
                            });
                        }
                    }
                // The guard keeps a quick second tap from showing the same popup again while it is
                // still open.
                if (!mAddPop.isShowing()) {
                    mAddPop.showAtLocation(mRecycleView, Gravity.CENTER, 0,
                            0);
                }
                // "click_join_circle" is logged when the popup opens, before the user confirms or
                // cancels.
                if (mHotRemListAdapter.getData().get(position) != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("circleId", String.valueOf(mHotRemListAdapter.getData().get(position).
                            socialCircleListsBean.getId()));
                    map.put("circleName", mHotRemListAdapter.getData().get(position).socialCircleListsBean.getCircleName());
                    setOnClickState("click_join_circle", map);
                }
            }
        });
    }

    /**
     * A full reload runs setCache first and then the network request, and the loading view is
     * shown meanwhile. The request sends an empty parameter map, and this class tracks no page
     * number itself.
     */
    @Override
    public void getData() {
        super.getData();
        mPresenter.setCache();

        showLoading();
        HashMap<String, Object> remMap = new HashMap<>();
        mPresenter.getCircleHotDetailData(remMap);
    }


    /**
     * 加载更多
     */
    private void getLoadMore() {
        // The load-more request also sends an empty map, so telling this request apart from the
        // first page is left to the presenter's separate method.
        HashMap<String, Object> remMap = new HashMap<>();
        mPresenter.getCircleHotDetailMoreData(remMap);
    }

    /**
     * Cached data is rendered through the same setData path as network data.
     */
    @Override
    public void onSuccessCache(CircleHotRecommendBean circleHotRecommendBean) {
        showCompleted();
        setData(circleHotRecommendBean);
    }

    /**
     * 填充数据
     *
     * @param circleHotRecommendBean
     */
    private void setData(CircleHotRecommendBean circleHotRecommendBean) {
        // The "暂无数据" error shows only when both lists are null or empty. Example: 3 hot
        // recommendations and 5 circles give 6 rows, one BANNER row holding all 3 followed by 5
        // HOT_LIST rows. With no hot recommendations and 5 circles, there are just 5 rows.
        if (!Utils.checkListNotNull(circleHotRecommendBean.getSocialCircleLists()) &&
                !Utils.checkListNotNull(circleHotRecommendBean.getHotRecommendList())) {
            showError("暂无数据");
        } else {
            multipleItems.clear();
            if (Utils.getListSize(circleHotRecommendBean.getHotRecommendList()) > 0) {
                //热门推荐数据
                multipleItems.add(new HotRemListMultipleItem(HotRemListMultipleItem.BANNER,
                        circleHotRecommendBean.getHotRecommendList()));
            }

            if (Utils.getListSize(circleHotRecommendBean.getSocialCircleLists()) > 0) {
                //圈子列表数据
                for (CircleHotRecommendBean.SocialCircleListsBean circleListsBean : circleHotRecommendBean.getSocialCircleLists()) {
                    multipleItems.add(new HotRemListMultipleItem(HotRemListMultipleItem.HOT_LIST, circleListsBean));
                }
            }

            // The same list object the adapter already holds is passed back in, so the adapter
            // shows the rebuilt contents.
            mHotRemListAdapter.setNewData(multipleItems);
        }
    }

    @Override
    public void onSuccessGetData(BaseResponse<CircleHotRecommendBean> baseResponse) {
        showCompleted();
        refreshCompleted();
        // A null result leaves the current rows as they were, but the loading view and refresh
        // header have already been finished.
        if (baseResponse.getResult() != null) {
            setData(baseResponse.getResult());
        }
    }

    @Override
    public void onFailGetData(BaseResponse baseResponse) {
        refreshCompleted();
        showCompleted();
        showError();
    }

    @Override
    protected void showError() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showErrorMessage(null);
        }
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<CircleHotRecommendBean> baseResponse) {
        // Only circle rows are appended, and any hot recommendations in a later page are ignored.
        // A null result or an empty circle list shows the "没有更多数据了~" toast, and the footer
        // finishes normally.
        loadCompleted();
        if (baseResponse.getResult() != null
                && Utils.checkListNotNull(baseResponse.getResult().getSocialCircleLists())) {
            List<HotRemListMultipleItem> moreItems = new ArrayList<>();
            for (CircleHotRecommendBean.SocialCircleListsBean circle : baseResponse.getResult().getSocialCircleLists()) {
                moreItems.add(new HotRemListMultipleItem(HotRemListMultipleItem.HOT_LIST, circle));
            }
            mHotRemListAdapter.addData(moreItems);
        } else {
            ToastUtil.showToast(this, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse baseResponse) {
        // finishLoadMore(false) ends the footer in SmartRefreshLayout's failed state, unlike
        // loadCompleted.
        loadMoreError();
        showCompleted();
    }

    @Override
    public void onSuccessAddCircle(BaseResponse baseResponse) {
        // After a successful join, the whole list is reloaded through getData, which also shows
        // the loading view again.
        dismissDialog();
        getData();
    }

    @Override
    public void onFailureAddCircle(String msg) {
        dismissDialog();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onRefreshSuccess(BaseResponse baseResponse) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onLoadSuccess(BaseResponse baseResponse) {
        showCompleted();
        refreshCompleted();
    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        refreshCompleted();
    }

    /**
     * The null checks in these helpers cover callbacks that arrive after unbinding, when the
     * binding has set the view fields to null.
     */
    public void refreshCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    public void loadCompleted() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    public void loadMoreError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The popup exists only if a logged-in user tapped join at least once.
        if (mAddPop != null) {
            Utils.closeDialog(mAddPop);
        }
    }

    @Override
    protected void showLoading() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
    }

    @Override
    protected void showCompleted() {
        if (mLoadingView != null) {
            mLoadingView.showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent data) {
        // Only a true message triggers the reload.
        if (data.message) {
            getData();
        }
    }
}
