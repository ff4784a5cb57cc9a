/*
 * Shows a two-column, paged grid of shops for one categoryId, with pull-to-refresh and pull-up
 * loading, fifteen items per page. initViews injects the intent extras, sets up the refresh layout
 * and adapter, asks the presenter for the cached category list, then requests page 1. The
 * presenter answers through showShopList or onError. showShopList replaces the grid on page 1,
 * appends otherwise, and advances page, which refresh and load-more both read.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.kepler.mvp.MainShopPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.TaobaokeTabView;
import cn.net.vellazo.portal.kepler.shop.ShopGoodsItem;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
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

@Route(path = "/app/shop_list")
public class ShopListActivity extends GfanBaseActivity<TaobaokeTabView, MainShopPresenter> implements TaobaokeTabView {
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    NetLoadView mNetLoadView;
    RelativeLayout rootView;
    @Autowired
    long categoryId;
    @Autowired
    String title;
    /**
     * Next page to request: 1 at start and after a refresh, advanced only by showShopList, so a
     * failed request is retried with the same number.
     */
    private int page = 1;
    private int pageSize = 15;
    JacenRecyclerViewAdapter<ShopBean> shopAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_commodity_list;
    }

    @Override
    protected MainShopPresenter initPresenter() {
        return new MainShopPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before title and categoryId are read below.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        initTopMenu(rootView);
        setTitle(title);
        initRefreshLayout();
        shopAdapter = new JacenRecyclerViewAdapter<>(this, null, new ShopGoodsItem());
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(shopAdapter);
        mPresenter.loadCachedMainShop(categoryId);
        // Reset after the cache request so getData asks the network for page 1.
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
                // Load-more calls the presenter directly, skipping super.getData(), with the page
                // number left by the last showShopList.
                mPresenter.loadShopListByCategory(categoryId, page, pageSize);
            }
        });
    }


    @Override
    public void onError(String msg, boolean isNetError) {
        super.onError(msg, isNetError);
        // Ends both animations so a failed refresh or load-more stops spinning; page stays as it
        // was.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showShopList(List<ShopBean> list) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // A first load or refresh replaces the grid; later pages append, so page 2's 15 items land
        // at index 15, after page 1's 15.
        if (page == 1) {
            shopAdapter.updateList(list);
        } else {
            shopAdapter.addData(list, shopAdapter.getItemCount());
        }
        // Load-more stays enabled only while Utils.checkListNotNull accepts the list, so an empty
        // page stops further pull-up loading until a refresh brings a list that passes.
        if (Utils.checkListNotNull(list)) {
            mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        }
        page++;
    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean) {

    }

    @Override
    public void getData() {
        super.getData();
        // Requests the current page of 15 shops for categoryId after the base class's getData.
        mPresenter.loadShopListByCategory(categoryId, page, pageSize);
    }
}
