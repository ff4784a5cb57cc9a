/*
 * Shows a paged list, through CircleVerifyAdapter, for the circle whose id and name arrive as
 * route extras. initViews injects those extras, puts the name in the nav bar title, wires refresh
 * to getData and load-more to getLoadMore, and then asks for the first page. Both requests send
 * circleId to PagedLikePresenter. The presenter answers through the PagedLikeView callbacks, which
 * reset or append adapter rows and close the refresh or load-more indicator.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.LikeAndCollectionBean;
import cn.net.vellazo.portal.message.adapter.CircleVerifyAdapter;
import cn.net.vellazo.portal.user.presenter.PagedLikePresenter;
import cn.net.vellazo.portal.user.presenter.PagedLikeView;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/msg_notice_detail")
public class NoticeDetailActivity extends GfanBaseActivity<PagedLikeView, PagedLikePresenter> implements PagedLikeView {

    @BindView(R.id.nav_view)
    NavView navView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    CircleVerifyAdapter adapter;
    @BindView(R.id.mLoadView)
    NetLoadView mLoadView;

    /**
     * Filled from the intent by ARouter injection in initViews. It is read by the title and by
     * every page request.
     */
    @Autowired
    String circleName;
    @Autowired
    int circleId;


    /**
     * Always asks for the first page. It is used both for the initial load and from the refresh
     * listener.
     */
    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        mPresenter.loadFirstPage(params);
    }

    /**
     * Sends the same circleId as getData. Choosing which page comes next is left to the presenter.
     */
    private void getLoadMore() {
        Map<String, Object> params = new HashMap<>();
        params.put("circleId", circleId);
        mPresenter.loadNextPage(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected PagedLikePresenter initPresenter() {
        return new PagedLikePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must come before the title is set and before getData runs, or circleName and
        // circleId would still hold their defaults.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        this.enableSliding = true;
        navView.getLeftIV().setOnClickListener(view -> finish());
        navView.getTitleTV().setText(circleName);
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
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
        // The loading state is shown before the first request, and showCompleted clears it in
        // either first-page callback.
        showLoading();

        LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearManager);
        adapter = new CircleVerifyAdapter(null);
        mRecyclerView.setAdapter(adapter);
        getData();

    }

    @Override
    public void onFirstPageSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // An empty result takes the no-data branch, and the adapter keeps whatever rows it already
        // had.
        if (Utils.getListSize(response.getResult())>0) {
            adapter.setNewData(response.getResult());
        } else {
            showNoDataType(getString(R.string.no_data), 2);
            // The touch listener returns true, so touches on the load view are consumed and not
            // passed on while the no-data state is shown.
            mLoadView.setOnTouchListener((view,event)->true);
        }
    }

    @Override
    public void onFirstPageError(BaseResponse<List<LikeAndCollectionBean>> response) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        showError();
    }

    @Override
    public void onNextPageSuccess(BaseResponse<List<LikeAndCollectionBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.getListSize(response.getResult())>0) {
            adapter.addData(response.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    /**
     * Only the load-more indicator is closed. No message is shown and the rows stay as they were.
     */
    @Override
    public void onNextPageError(BaseResponse<List<LikeAndCollectionBean>> response) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
