/*
 * Shows the user's fans as a paged list, with a header holding a "mutual fans" section and a fans
 * count. initViews inflates that header, caches its views in fields, attaches it to the fans
 * adapter, and wires refresh and load-more. Every onResume requests the first page again.
 * showVermicelli and showCachedVermicelli rebuild the header and replace the list, while
 * showMoreVermicelli appends. Follow or unfollow actions in either adapter, and any attention
 * event on the EventBus, lead back to getData, so the whole screen reloads after such a change.
 * The activity is registered on the EventBus from onCreate until onDestroy.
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
import cn.net.vellazo.portal.bean.BeanVermicelliBean;
import cn.net.vellazo.portal.eventbus.IsAttentionEventBus;
import cn.net.vellazo.portal.adapter2.FansListAdapter;
import cn.net.vellazo.portal.adapter2.MutualFansAdapter;
import cn.net.vellazo.portal.adapter.task.VoidCallback;
import cn.net.vellazo.portal.adapter.task.VoidListener;
import cn.net.vellazo.portal.presenter.mine.VermicelliPresenter;
import cn.net.vellazo.portal.presenter.mine.VermicelliView;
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

@Route(path = "/app/my_fans")
public class MyFansActivity extends BaseRecycleViewActivity<VermicelliView, VermicelliPresenter, FansListAdapter, BeanVermicelliBean>
        implements VermicelliView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The header view fields from here down are set only in initViews and are written by both the
     * live and the cached display paths.
     */
    private TextView mutualFansCountText;
    private TextView mutualFansLabel;
    private TextView mutualFansMoreButton;
    private View mutualFansContainer;
    private RecyclerView mutualFansRecyclerView;
    private TextView fansCountText;
    /**
     * Adapter for the main fans list. Unlike the mutual fans adapter, it is created once and
     * reused for every load.
     */
    private FansListAdapter fansAdapter;

    @Override
    public void showVermicelli(BaseResponse<BeanVermicelliBean> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        BeanVermicelliBean result = response.getResult();
        if (result != null) {
            List<BeanVermicelliBean.FansListBean> fansList = result.getFansList();
            if (Utils.checkListNotNull(fansList)) {
                // The fans count is written only when the fans list is non-empty. When the list is
                // empty, the label keeps whatever it held before.
                fansCountText.setText("(" +  result.getUserFansCount() + ")");
                fansAdapter.setNewData(fansList);
                // Both follow callbacks reload the first page, so the counts and both lists
                // reflect the change made in a row.
                fansAdapter.setFollowSuccessListener(new VoidCallback() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
                fansAdapter.setCancelFollowListener(new VoidListener() {
                    @Override
                    public void perform() {
                        getData();
                    }
                });
            } else {
                showNoData("暂无数据");
            }
            // The mutual section is shown or hidden as a whole from this list. The container,
            // label, count, list and "more" button always change visibility together.
            List<BeanVermicelliBean.MutualFansListBean> mutualFansList = result.getMutualFansList();
            if (Utils.checkListNotNull(mutualFansList)) {
                mutualFansContainer.setVisibility(View.VISIBLE);
                mutualFansCountText.setVisibility(View.VISIBLE);
                mutualFansLabel.setVisibility(View.VISIBLE);
                mutualFansRecyclerView.setVisibility(View.VISIBLE);
                int mutualFansCount = result.getMutualFansCount();
                // The "more" button appears only above three mutual fans. For example, 3 hides it
                // and 4 shows it.
                if (mutualFansCount <= 3) {
                    mutualFansMoreButton.setVisibility(View.GONE);
                } else {
                    mutualFansMoreButton.setVisibility(View.VISIBLE);
                }
                mutualFansCountText.setText("(" + mutualFansCount + ")");
                // The count is read from result when the button is clicked. It is the same
                // response object this method received.
                mutualFansMoreButton.setOnClickListener(view -> RouterUtils.getInstance().gotoEachOther(result.getMutualFansCount()));
                // A new adapter is built on each first-page load. It replaces the one from the
                // previous load, along with its listeners.
                MutualFansAdapter adapter = new MutualFansAdapter(R.layout.item_user_attention);
                adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) -> {
                    // The lambda indexes the list captured from this response. Ids of 0 or below
                    // do not navigate.
                    int clickedUserId = mutualFansList.get(position).getUserId();
                    if (clickedUserId > 0) {
                        RouterUtils.getInstance().gotoUserCenter(mContext, clickedUserId);
                    }
                });
                adapter.setFollowSuccessListener(new VoidCallback() {
                    @Override
                    public void run() {
                        getData();
                    }
                });
                adapter.setCancelFollowListener(new VoidListener() {
                    @Override
                    public void perform() {
                        getData();
                    }
                });
                adapter.setNewData(mutualFansList);
                mutualFansRecyclerView.setAdapter(adapter);
                mutualFansRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            } else {
                mutualFansContainer.setVisibility(View.GONE);
                mutualFansCountText.setVisibility(View.GONE);
                mutualFansLabel.setVisibility(View.GONE);
                mutualFansRecyclerView.setVisibility(View.GONE);
                mutualFansMoreButton.setVisibility(View.GONE);
            }
        } else {
            // A null result shows the empty state. The header, including the mutual section, keeps
            // its previous state.
            showNoData("暂无数据");
        }
    }

    @Override
    public void showMoreVermicelli(BaseResponse<BeanVermicelliBean> response) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        BeanVermicelliBean result = response.getResult();
        if (result != null) {
            List<BeanVermicelliBean.FansListBean> fansList = result.getFansList();
            if (Utils.checkListNotNull(fansList)) {
                fansAdapter.addData(fansList);
            } else {
                ToastUtil.showToast(mContext, "没有更多数据了~");
            }
        }
    }

    @Override
    public void showVermicelliError(BaseResponse<BeanVermicelliBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    @Override
    public void showMoreVermicelliError(BaseResponse<BeanVermicelliBean> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, response.getErrorMsg());
    }

    /**
     * Fills the screen from a stored bean. Unlike the live path, it writes the fans count even
     * when the list is empty.
     */
    @Override
    public void showCachedVermicelli(BeanVermicelliBean bean) {
        showCompleted();
        dismissDialog();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (bean != null) {
            int userFansCount = bean.getUserFansCount();
            fansCountText.setText("(" +  userFansCount + ")");
            List<BeanVermicelliBean.FansListBean> fansListBean = bean.getFansList();
            if (Utils.checkListNotNull(fansListBean)) {
                fansAdapter.setNewData(fansListBean);
            } else {
                showNoData("暂无数据");
            }
            List<BeanVermicelliBean.MutualFansListBean> mutualFansListBeans = bean.getMutualFansList();
            if (Utils.checkListNotNull(mutualFansListBeans)) {
                mutualFansContainer.setVisibility(View.VISIBLE);
                mutualFansCountText.setVisibility(View.VISIBLE);
                mutualFansLabel.setVisibility(View.VISIBLE);
                mutualFansRecyclerView.setVisibility(View.VISIBLE);
                int mutualFansCount = bean.getMutualFansCount();
                if (mutualFansCount <= 3) {
                    mutualFansMoreButton.setVisibility(View.GONE);
                } else {
                    mutualFansMoreButton.setVisibility(View.VISIBLE);
                }
                mutualFansCountText.setText("(" + mutualFansCount + ")");
                // The cached mutual adapter gets no click or follow listeners, so tapping these
                // rows does nothing until a live response replaces the adapter.
                MutualFansAdapter adapter = new MutualFansAdapter(R.layout.item_user_attention);
                adapter.setNewData(mutualFansListBeans);
                mutualFansRecyclerView.setAdapter(adapter);
                mutualFansRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            } else {
                mutualFansContainer.setVisibility(View.GONE);
                mutualFansCountText.setVisibility(View.GONE);
                mutualFansLabel.setVisibility(View.GONE);
                mutualFansRecyclerView.setVisibility(View.GONE);
                mutualFansMoreButton.setVisibility(View.GONE);
            }
        } else {
            showNoData("暂无数据");
        }
    }

    /**
     * Finishes both refresh and load-more, since this error can end either kind of request.
     */
    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void onRefreshError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    /**
     * Builds the views only and does not request data. The first load comes from onResume, which
     * runs after creation.
     */
    @Override
    public void initViews() {
        super.initViews();
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        fansAdapter = new FansListAdapter(R.layout.item_user_attention);
        View headerView = View.inflate(mContext, R.layout.fans_list_header, null);
        // In this header the mutual fans count has the id tv_count, and the fans count uses
        // fansCountText.
        mutualFansCountText = headerView.findViewById(R.id.tv_count);
        mutualFansLabel = headerView.findViewById(R.id.mutualFansLabel);
        mutualFansMoreButton = headerView.findViewById(R.id.mutualFansMoreButton);
        mutualFansContainer = headerView.findViewById(R.id.mutualFansContainer);
        mutualFansRecyclerView = headerView.findViewById(R.id.mutualFansRecyclerView);
        fansCountText = headerView.findViewById(R.id.fansCountText);

        mRecyclerView.setAdapter(fansAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The header is added after the adapter is attached, so it shows on top of the fans rows.
        fansAdapter.addHeaderView(headerView);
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
        // The position passed by BaseQuickAdapter excludes the header, so it indexes
        // fansAdapter.getData() directly.
        fansAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            int clickedUserId = fansAdapter.getData().get(position).getUserId();
            if (clickedUserId > 0) {
                RouterUtils.getInstance().gotoUserCenter(mContext, clickedUserId);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getData() {
        // The base getData runs before the first-page request.
        super.getData();
        HashMap<String, Object> requestMap = new HashMap<>();
        mPresenter.loadFirstPage(requestMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // disposeAll is called before each reload on resume. Returning to this screen therefore
        // always re-requests the first page.
        mPresenter.disposeAll();
        getData();
    }

    @Override
    public void getLoadMore() {
        super.getLoadMore();
        HashMap<String, Object> requestMap = new HashMap<>();
        mPresenter.loadNextPage(requestMap);
    }

    @Override
    protected VermicelliPresenter initPresenter() {
        return new VermicelliPresenter(this);
    }

    /**
     * Any attention event reloads the screen, whichever user it concerns. The event's contents are
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IsAttentionEventBus eventBus) {
        getData();
    }

}
