/*
 * Shows the welfare list in a RecyclerView with pull-to-refresh and reloads it from a presenter.
 * initViews sets up the header, the refresh listener and an adapter with six delegates, then
 * getData calls fetchWelfare(true) to show the loading view and ask the presenter for data. The
 * presenter answers through showWelfareList, showCachedWelfareList or showWelfareError, and each
 * of these ends the refresh. Silent reloads also happen on every resume and on login-state and
 * task-jewel events, received through EventBus between onCreate and onDestroy. hasLoaded links the
 * cached and fresh paths: after cached rows are shown, an empty fresh result leaves them in place.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.WelfareBean;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.getTaskJewelEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.welfare.adapter.DetailsGroupAdapter;
import cn.net.vellazo.portal.welfare.adapter.TaskGroupAdapter;
import cn.net.vellazo.portal.welfare.adapter.WelfareBannerDelegate;
import cn.net.vellazo.portal.welfare.adapter.WelfareDuibaDelegate;
import cn.net.vellazo.portal.welfare.adapter.WelfareJewelDelegate;
import cn.net.vellazo.portal.welfare.adapter.WelfareSectionDelegate;
import cn.net.vellazo.portal.welfare.mvp.WelfareListPresenter;
import cn.net.vellazo.portal.welfare.mvp.WelfareView;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareFragment extends GfanBaseFragment<WelfareView, WelfareListPresenter> implements WelfareView {

    /**
     * These view fields are assigned by WelfareFragment_ViewBinding and set back to null by its
     * unbind.
     */
    ImageView mDiamondIcon;
    ImageView mDiamondPoint;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    View rootView;


    /**
     * Its view types are paired with the six delegates in initView; both list callbacks set each
     * bean's type to one of those values before handing the list over.
     */
    private JacenRecyclerViewAdapter<WelfareBean> adapter;
    /**
     * Becomes true only when a non-empty cached list is shown and is never reset; showWelfareList
     * reads it to decide whether an empty result shows the no-data view.
     */
    private boolean hasLoaded;

    private LinearLayoutManager layoutManager;


    private void initView() {

        GlideImageLoader2.loadResourceImage(mContext, R.drawable.niujin_heng_white, mDiamondIcon);

        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh passes false, so no loading view is drawn over the refresh header.
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> fetchWelfare(false));

        setTimeState("duration_follow", new HashMap<>());

        layoutManager = new LinearLayoutManager(mContext);

        // The values 1 to 6 are paired in order with the delegates that follow: 1 banner, 2 jewel,
        // 3 task group, 4 Duiba, 5 section, 6 details group.
        int viewTypes[] = {1, 2, 3, 4, 5, 6};
        adapter = new JacenRecyclerViewAdapter<>(mContext, null,viewTypes,new WelfareBannerDelegate(), new WelfareJewelDelegate(),
                new TaskGroupAdapter(),
                new WelfareDuibaDelegate(), new WelfareSectionDelegate(),
                new DetailsGroupAdapter());

        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void showWelfareError(String s) {
        // Errors also end the refresh animation, and the message is shown as a toast.
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        ToastUtil.showToast(mContext, s);
    }


    @Override
    public void showWelfareList(List<WelfareBean> list) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(list)) {
            // Once real data arrives, load-more is switched off, so only pull-to-refresh can fetch
            // again.
            mSmartRefreshLayout.setEnableLoadMore(false);

            for (int i = 0; i < list.size(); i++) {
                WelfareBean bean = list.get(i);
                // A dataType of 1 to 6 is copied unchanged (dataType 4 gives type 4). Any other
                // value takes the default branch, which skips setType, so that bean keeps the type
                // it already had.
                int type = 1;
                switch (bean.getDataType()) {
                    case 1:
                        type = 1;
                        break;
                    case 2:
                        type = 2;
                        break;
                    case 3:
                        type = 3;
                        break;
                    case 4:
                        type = 4;
                        break;
                    case 5:
                        type = 5;
                        break;
                    case 6:
                        type = 6;
                        break;
                    default:
                        continue;
                }
                bean.setType(type);
            }
            adapter.updateList(list);
        } else if (!hasLoaded) {
            showNoData("暂无数据～");
            // Returning true consumes every touch on the no-data view, so touches do not reach the
            // views underneath.
            mLoadViewNl.setOnTouchListener((view, motionEvent) -> true);
        }
    }


    @Override
    public void showCachedWelfareList(List<WelfareBean> list) {
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        if (Utils.checkListNotNull(list)) {
            hasLoaded = true;
            for (int i = 0; i < list.size(); i++) {
                WelfareBean bean = list.get(i);
                switch (bean.getDataType()) {
                    case 1:
                        bean.setType(1);
                        break;
                    case 2:
                        bean.setType(2);
                        break;
                    case 3:
                        bean.setType(3);
                        break;
                    case 4:
                        bean.setType(4);
                        break;
                    case 5:
                        bean.setType(5);
                        break;
                    // With no break, case 6 falls into continue; that is the last statement of the
                    // loop body anyway, so it behaves like the other cases.
                    case 6:
                        bean.setType(6);
                    default:
                        continue;
                }
            }
            // Cached beans go through addList with position 0 instead of updateList.
            adapter.addList(list, 0);
        }
    }

    /**
     * fromUser only decides whether the loading view is shown. getData passes true, while
     * pull-to-refresh, onResume and both event handlers pass false.
     */
    public void fetchWelfare(boolean fromUser) {
        if (fromUser) showLoading();
        mPresenter.loadWelfare();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare;
    }


    @Override
    protected WelfareListPresenter initPresenter() {
        return new WelfareListPresenter(mContext);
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
        // The presenter's disposeAll runs before the new request is issued.
        mPresenter.disposeAll();
        fetchWelfare(true);
    }

    void launchTaskCenter() {
        // Fast repeated taps return early. Users who are not logged in go to the login screen; the
        // others go to the task center with argument 0.
        if (JacenUtils.isFastClick()) return;
        if (!UserSession.isLogin())
            RouterUtils.getInstance().launchLogin();
        else RouterUtils.getInstance().launchTaskCenter(0);
    }










    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; the MAIN thread mode lets the
        // handlers below touch views directly.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A change in login state reloads the list without the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        fetchWelfare(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(getTaskJewelEvent event) {
        fetchWelfare(false);
    }

    /**
     * Each resume reloads silently, so returning to this screen refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchWelfare(false);
    }
}
