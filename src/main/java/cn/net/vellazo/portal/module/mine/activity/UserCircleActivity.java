/*
 * Lists the circles of the user whose uid came in the launching intent, lets rows be dragged into
 * a new order, and saves each drop position to the server. getData and getLoadMore both go through
 * loadCircles, which builds the page request. CirclePresenter replies through onCircleLoaded for a
 * refresh, onOtherCirclesLoaded for later pages and showCachedCircles for cached data. The page
 * counter is shared across these calls, and clickedPosition links a row tap to a later EventBus
 * event that removes that row. The activity registers on EventBus in onCreate and unregisters in
 * onDestroy.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.bean.CircleOtherPeopleCircleDataBean;
import cn.net.vellazo.portal.bean.SettingCircleNoticeBean;
import cn.net.vellazo.portal.eventbus.OnChangeCircleTopInfoEvent;
import cn.net.vellazo.portal.adapter2.CircleListAdapter;
import cn.net.vellazo.portal.adapter2.ItemActionListener;
import cn.net.vellazo.portal.presenter.mine.CirclePresenter;
import cn.net.vellazo.portal.presenter.mine.CircleView;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.SortItemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/mine_info_circle")
public class UserCircleActivity extends BaseRecycleViewActivity<CircleView, CirclePresenter, CircleListAdapter, CircleOtherPeopleCircleDataBean>
        implements CircleView {

    private CircleListAdapter circleAdapter;
    /**
     * Index of the last tapped row; flushCircle reads it.
     */
    private int clickedPosition;
    /**
     * Next page to request: reset to 1 on refresh, advanced after each refresh response that is
     * not an empty list, and advanced after each non-null later page.
     */
    private int page;

    /**
     * Empty-state label shown in place of the list when a result is null.
     */
    TextView mNotCircle;

    /**
     * When isRefresh is true, page is reset to 1 and the presenter's loadCircles is called; when
     * false, the current page is kept and loadOtherCircles is called. The title and uid are read
     * again from the intent on every call, and a missing uid is sent as -1.
     */
    private void loadCircles(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        int uid = intent.getIntExtra("uid", -1);

        // getStringExtra gives null when no title extra was passed, and that null is what gets set
        // here.
        setTitle(title);

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // Asks for 10000 items per page, while the callbacks turn off load-more when fewer than 15
        // items come back.
        params.put("pageSize", String.valueOf(10000));
        params.put("uid", String.valueOf(uid));
        if (isRefresh) {
            mPresenter.loadCircles(params);
        } else {
            mPresenter.loadOtherCircles(params);
        }
    }

    @Override
    public void showCircles(List<CircleOtherPeopleCircleDataBean> datas) {

    }

    @Override
    public void onCircleLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
        // Ends the dialog, loading and refresh states first, so every outcome below ends them.
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        final List<CircleOtherPeopleCircleDataBean> circles = response.getResult();
        // Any non-null result, even an empty one, shows the list and hides the empty label; an
        // empty list then switches to the base no-data view and returns before page advances.
        if (circles != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNotCircle.setVisibility(View.GONE);
            if (circles.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }

            // Load-more stays on only when the response held at least 15 items; for example, 14
            // circles turn it off and 15 turn it on.
            if (circles.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            // Replaces the adapter contents; the drag helper bound next works on this same list,
            // and a new helper is bound on every load.
            circleAdapter.setNewData(circles);

            // 开启拖动排序
            new SortItemUtil(this, mRecyclerView, circles, new SortItemUtil.Listener() {
                @Override
                public void onTouchDown(View currentView) {
                    currentView.setBackgroundResource(R.drawable.color_item_move);
                    currentView.findViewById(R.id.item_share).setVisibility(View.GONE);
                    ((ImageView) currentView.findViewById(R.id.iv_move)).setImageResource(R.drawable.fx_line);
                }

                // Restores the row's look after the drag and then saves where the row was dropped.
                @Override
                public void onTouchUp(View currentView, int saveIndex) {
                    currentView.setBackgroundColor(Color.TRANSPARENT);
                    currentView.findViewById(R.id.item_share).setVisibility(View.VISIBLE);
                    ((ImageView) currentView.findViewById(R.id.iv_move)).setImageResource(R.drawable.hx_line);

                    // The dialog opened here is closed in onCircleSettingSaved.
                    showDialog();
                    Map<String, String> map = new HashMap<>();
                    // saveIndex counts from zero and the index sent counts from one; for example,
                    // a drop into the third row sends index 3 with the id of the circle now in
                    // that row.
                    map.put("circleId", String.valueOf(circleAdapter.getItem(saveIndex).getId()));
                    map.put("index", String.valueOf(saveIndex + 1));
                    mPresenter.saveCircleSetting(map);
                }
            }).bindSort();

            // Set again on each load; the listener captures this response's list.
            circleAdapter.setListener(new ItemActionListener() {
                @Override
                public void onCircleClick(View view, int position, int circleId) {
                    // Remembered so that flushCircle can remove this row if an
                    // OnChangeCircleTopInfoEvent arrives later.
                    clickedPosition = position;
                    RouterUtils.getInstance().circleMain(circleId);

                    // The click event is tracked only for a non-null row with a positive circle
                    // id; the navigation above happens either way.
                    if (circles.get(position) != null && circleId > 0) {
                        Map<String, String> stringMap = new HashMap<>();
                        stringMap.put("circleId", String.valueOf(circleId));
                        stringMap.put("circleName", circles.get(position).getCircleName());
                        stringMap.put("clickSource", "我的圈子");
                        UserCircleActivity.this.setOnClickState("chick_circle_detail", stringMap);
                    }
                }

                @Override
                public void onItemClick(View v, int type) {
                }

                @Override
                public void onTextClick(int type, TextView v) {

                }

                @Override
                public void onItemSelected(int position) {
                }
            });
        } else {
            // A null result hides the list and shows the empty label; page still advances below.
            mRecyclerView.setVisibility(View.GONE);
            mNotCircle.setVisibility(View.VISIBLE);
        }

        // Reached on every path except an empty list, which returned earlier.
        page++;
    }

    /**
     * Appends a later page: an empty page shows a toast, the 15-item rule decides load-more, and
     * page advances only when the result is not null.
     */
    @Override
    public void onOtherCirclesLoaded(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {
        final List<CircleOtherPeopleCircleDataBean> circles = response.getResult();
        // The load-more animation is stopped before the null check, so it also ends for a null
        // result.
        mRefreshLayout.finishLoadMore();
        if (circles != null) {
            if (circles.size() == 0) {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }

            if (circles.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            page++;
            circleAdapter.addData(circles);
        }
    }

    @Override
    public void onCircleSettingSaved(BaseResponse response) {
        dismissDialog();
    }

    @Override
    public void onCircleSettingDeleted(BaseResponse response) {

    }

    @Override
    public void onLoadError(String error) {
        // Shows the base error state for any failure the presenter reports.
        showError();
    }

    /**
     * Follows the same empty-list and 15-item rules as onCircleLoaded, but sets no drag or click
     * listeners and leaves page unchanged.
     */
    @Override
    public void showCachedCircles(List<CircleOtherPeopleCircleDataBean> datas) {
        dismissDialog();
        showCompleted();
        loadCompleted();
        mRefreshLayout.finishRefresh();
        if (datas != null) {
            if (datas.size() == 0) {
                mRefreshLayout.setEnableLoadMore(false);
                showNoData(null);
                return;
            }

            if (datas.size() < 15) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

            circleAdapter.setNewData(datas);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNotCircle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCircleRefreshed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void onCircleLoadFailed(BaseResponse<List<CircleOtherPeopleCircleDataBean>> response) {

    }

    @Override
    public void onCircleNoticesLoaded(BaseResponse<List<SettingCircleNoticeBean>> response) {

    }

    /**
     * Called on the main thread; removes the row at clickedPosition, which is the last tapped row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void flushCircle(OnChangeCircleTopInfoEvent event) {
        circleAdapter.remove(clickedPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_circle;
    }

    @Override
    protected CirclePresenter initPresenter() {
        return new CirclePresenter(this);
    }

    @Override
    public void getData() {
        super.getData();
        // Only the refresh path calls disposeAll on the presenter; load-more adds its request
        // without disposing earlier work.
        mPresenter.disposeAll();
        loadCircles(true);
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        loadCircles(false);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        enableSliding = true;
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        circleAdapter = new CircleListAdapter(R.layout.item_circle_main);
        // The adapter was created just above, so a response can fill it even before it is attached
        // to the RecyclerView.
        getData();
        mRecyclerView.setAdapter(circleAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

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
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets flushCircle receive events; it pairs with the isRegistered check
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
