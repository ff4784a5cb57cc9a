/*
 * Shows a refreshable, pageable list of phones for one ranking, opened through the
 * "/app/phone_brand_list" route with a title and a rankingId. initViews injects those extras, sets
 * the title and sends the first request, then initView sets up the refresh layout and adapter.
 * Every request, whether first load, pull-to-refresh or load-more, builds a new map that holds
 * only rankingId as a string. Presenter callbacks replace or append adapter rows, show the empty
 * view or a toast, and stop the matching animation.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PhoneDetailDataBean;
import cn.net.vellazo.portal.module.playphone.adapter.PhoneBrandAdapter;
import cn.net.vellazo.portal.module.playphone.mvp.PhoneBrandContacts;
import cn.net.vellazo.portal.module.playphone.mvp.PhoneBrandPresenter;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/phone_brand_list")
public class PhoneBrandListActivity extends GfanBaseActivity<PhoneBrandContacts.IView, PhoneBrandPresenter> implements PhoneBrandContacts.IView {
    @BindView(R.id.phone_brand_list_rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PhoneBrandAdapter mAdapter;
    /**
     * Backing list given to the adapter when it is built; replies reach the screen through
     * setNewData and addData.
     */
    private List<PhoneDetailDataBean> beans = new ArrayList<>();
    /**
     * Filled by ARouter.inject from the launching Intent; read by setTitle and by every request
     * map.
     */
    @Autowired
    String title;
    @Autowired
    int rankingId;

    @Override
    protected int getLayoutId() {
        return R.layout.play_phone_activity_phone_brand_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar.with(mContext).statusBarDarkFont(true).init();
        // Injection must run before setTitle and getDataList below, since both read title and
        // rankingId; before it, rankingId is 0 and title is null.
        ARouter.getInstance().inject(this);
        fullScreen();
        enableSliding = true;
        setTitle(title);
        getDataList();

        // Builds the refresh listener and adapter after the first request has already been sent.
        initView();
    }


    @Override
    protected PhoneBrandPresenter initPresenter() {
        return new PhoneBrandPresenter(this);
    }

    /**
     * 首次请求获取数据
     */
    private void getDataList() {
        Map<String, String> map = new HashMap<>();
        // rankingId goes out as its decimal string, for example 12 becomes "12"; when no extra was
        // passed it is "0".
        map.put("rankingId", String.valueOf(rankingId));
        mPresenter.getDataList(map);
    }

    private void initView() {
        mRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // One listener for both gestures: pull-down calls getData to fetch the first page again,
        // pull-up calls getLoadMore.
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


        // Loading state shown until a callback calls showCompleted; onFailGetMoreData is the only
        // one that does not.
        showLoading();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new PhoneBrandAdapter(beans);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 刷新请求加载数据
     */
    @Override
    public void getData() {
        // Refresh repeats the first-load request with a newly built map, after the base class's
        // getData has run.
        super.getData();
        Map<String, String> map = new HashMap<>();
        map.put("rankingId", String.valueOf(rankingId));
        mPresenter.getDataList(map);

    }

    /**
     * 加载更多请求数据
     */
    private void getLoadMore() {
        // Load-more sends only the same rankingId parameter; this method adds no page number or
        // offset.
        Map<String, String> map = new HashMap<>();
        map.put("rankingId", String.valueOf(rankingId));
        mPresenter.getMoreDataList(map);
    }

    @Override
    public void onSuccessGetData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        // The null check lets a late reply finish without touching the layout once the bound field
        // has been cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.setNewData(data.getResult());
        } else {
            showNoData("暂无数据");
        }
    }

    @Override
    public void onFailGetData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onSuccessGetMoreData(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        if (Utils.checkListNotNull(data.getResult())) {
            mAdapter.addData(data.getResult());
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了~");
        }
    }

    @Override
    public void onFailGetMoreData(BaseResponse<List<PhoneDetailDataBean>> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, data.getErrorMsg());
    }

    @Override
    public void onRefreshSuccess(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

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
    public void onLoadSuccess(BaseResponse<List<PhoneDetailDataBean>> data) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }

    }

    @Override
    public void onLoadError(String msg) {
        showCompleted();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, msg);
    }
}
