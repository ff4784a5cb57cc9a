/*
 * Shows a pull-to-refresh, paged list of EachOtherBean rows under a header that shows a count
 * passed in the intent, and opens a user's page when a row is tapped. initViews wires the adapter,
 * header, refresh listeners and click handler, then calls getData for the first page. Pulling down
 * repeats getData and pulling up calls getLoadMore; both hand an empty request map to the
 * presenter. The show* and on*Error overrides stop the refresh spinners and then replace, append
 * or report results. Follow changes posted on the default EventBus update the matching row's
 * status while the activity is registered, between onCreate and onDestroy.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.EachOtherBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.adapter2.FollowAdapter;
import cn.net.vellazo.portal.presenter.mine.EachOtherPresenter;
import cn.net.vellazo.portal.presenter.mine.EachOtherView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/MINE_EACH_OTHER")
public class EachOtherActivity extends BaseRecycleViewActivity<EachOtherView, EachOtherPresenter, FollowAdapter, EachOtherBean> implements EachOtherView {

    /**
     * Created in initViews, so it is null before then; the show* callbacks and onMessageEvent
     * dereference it without a null check.
     */
    private FollowAdapter adapter;

    /**
     * Set by ARouter's inject call in initViews from the intent extra of the same name; stays 0
     * when the extra is absent.
     */
    @Autowired
    int eachOtherNum;

    /**
     * Filled by EachOtherActivity_ViewBinding from R.id.recyclerview as a required view, so a
     * layout without that id fails at bind time.
     */
    RecyclerView mRecyclerView;


    @Override
    protected EachOtherPresenter initPresenter() {
        return new EachOtherPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_smartrecycle;
    }


    @Override
    public void getData() {
        super.getData();
        HashMap<String, Object> requestMap = new HashMap<>();
        // Every page request sends an empty map, so no paging or filter parameters are added on
        // this side.
        mPresenter.loadFirstPage(requestMap);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> requestMap = new HashMap<>();
        mPresenter.loadNextPage(requestMap);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Must run before eachOtherNum is read for the header below; otherwise the count would
        // always be 0 and never shown.
        ARouter.getInstance().inject(this);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        adapter = new FollowAdapter(R.layout.item_follow);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        View headView = View.inflate(mContext, R.layout.head_item_follow, null);
        TextView tv_follow_nums = headView.findViewById(R.id.tv_follow_nums);
        // A count of 0 or less leaves the header text as the layout defines it; for example, 12 is
        // shown as "(12)".
        if (eachOtherNum > 0) {
            tv_follow_nums.setText("(" + eachOtherNum + ")");
        }
        adapter.addHeaderView(headView);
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
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (quickAdapter, view, position) -> {
            EachOtherBean bean = adapter.getData().get(position);
            int userId = bean.getUserId();
            // Rows without a positive user id do nothing when tapped.
            if (userId > 0){
                RouterUtils.getInstance().gotoUserCenter(mContext,userId);
            }
        });
        // disposeAll is issued before getData, so whatever it clears cannot include the first-page
        // request made on the next line.
        mPresenter.disposeAll();
        getData();
    }

    @Override
    public void showEachOtherCache(List<EachOtherBean> data) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data)){
            adapter.setNewData(data);
        }else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void showEachOtherFirst(BaseResponse<List<EachOtherBean>> data) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        List<EachOtherBean> list = data.getResult();
        if (Utils.checkListNotNull(list)){
            adapter.setNewData(list);
        }else {
            showNoData("暂无数据");
        }
    }
    @Override
    public void showEachOtherFail(BaseResponse<List<EachOtherBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }
    @Override
    public void showEachOtherMore(BaseResponse<List<EachOtherBean>> data) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        List<EachOtherBean> list = data.getResult();
        if (Utils.checkListNotNull(list)){
            adapter.addData(list);
        }else {
            ToastUtil.showToast(mContext,"没有更多数据了~");
        }
    }

    @Override
    public void showEachOtherRefresh(BaseResponse<List<EachOtherBean>> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onRefreshError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    public void onLoadError(String errorMsg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, errorMsg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; onMessageEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running on an instance that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Runs on the main thread so the adapter can be notified directly. Only the first row whose
     * user id matches is changed: flag true sets status 1 and false sets 2, and then the whole
     * list is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus event) {
        for (EachOtherBean eachOtherBean : adapter.getData()) {
            if (eachOtherBean.getUserId() == event.getUserId()) {
                eachOtherBean.setStatus(event.isFlag() ? 1 : 2);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
