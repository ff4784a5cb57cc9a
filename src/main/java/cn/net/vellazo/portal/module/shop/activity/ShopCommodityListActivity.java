/*
 * Shows a two-column, paged grid of commodities for one materialId, with pull-to-refresh and
 * pull-up loading. initViews reads the intent extras through ARouter, sets up the refresh layout
 * and adapter, asks the presenter for cached commodities, then requests page 1. The presenter
 * answers through showCommodities or onError. showCommodities replaces the grid on page 1, appends
 * otherwise, and advances page, which both the refresh and load-more listeners read.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.kepler.mvp.MainCommodityPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.ShopListPresenterBase;
import cn.net.vellazo.portal.module.kepler.mvp.ShopListView;
import cn.net.vellazo.portal.kepler.shop.ShopGoodsItem;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

@Route(path = "/app/taobaoke_commodity_list")
public class ShopCommodityListActivity extends GfanBaseActivity<ShopListView, ShopListPresenterBase> implements ShopListView {
    NavView navTitle;//上：标题布局
    @Autowired
    String title;
    @Autowired(name = "material_id")
    int materialId;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    RelativeLayout rootView;

    /**
     * Next page number to request: it starts at 1, is reset to 1 by initViews and refresh, and is
     * advanced only in showCommodities, so a failed request leaves it unchanged and the next
     * load-more retries that page.
     */
    private int page = 1;
    private int pageSize = 20;
    JacenRecyclerViewAdapter<ShopBean> commodityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_commodity_list;
    }

    @Override
    protected MainCommodityPresenter initPresenter() {
        return new MainCommodityPresenter(this);
    }

    @Override
    protected void initViews() {
        // Must run before title and materialId are read below, or they keep their defaults.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        initTopMenu(rootView);
        showLoading();
        // mLoadViewNl belongs to the base class and is only touched when it is set.
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
        }
        setTitle(title);
        initRefreshLayout();

        // The adapter starts with no data; showCommodities fills it.
        commodityAdapter = new JacenRecyclerViewAdapter<>(this, null, new ShopGoodsItem());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(commodityAdapter);
        mPresenter.loadCachedCommodities(materialId);
        // Reset after the cache request so the network call below asks for page 1.
        page = 1;
        getData();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        mSmartRefreshLayout.setRefreshFooter(classicsFooter);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Unlike refresh, this calls the presenter directly without super.getData(), using
                // the page already advanced by the last showCommodities.
                mPresenter.loadCommodities("YOUR_TAOBAOKE_ID", materialId, page, pageSize);
            }
        });
    }

    @Override
    public void showCommodities(List<ShopBean> list) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // Page 1 means a first load or refresh, so the list replaces the grid; on page 2 the 20
        // items of the second request are appended at getItemCount(), after the 20 of the first
        // page.
        if (page == 1) {
            commodityAdapter.updateList(list);
        } else {
            commodityAdapter.addData(list, commodityAdapter.getItemCount());
        }
        // Load-more stays on only while Utils.checkListNotNull accepts the delivered list, so an
        // empty page ends pulling up until a refresh delivers a list that passes.
        if (Utils.checkListNotNull(list)) {
            mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        }
        page++;
    }

    @Override
    public void onError(String msg, boolean isNetError) {
        super.onError(msg, isNetError);
        // Ends both the header and footer animations so a failed refresh or load-more does not
        // keep spinning.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.loadCommodities("YOUR_TAOBAOKE_ID", materialId, page, pageSize);
    }
}
