/*
 * Shows a two-column, paged list of JD goods for one eliteId, with pull-to-refresh and pull-up
 * loading, inside a vlayout RecyclerView. initViews injects the intent extras, builds a
 * VirtualLayoutManager and a DelegateAdapter holding one grid sub-adapter, asks the presenter for
 * the cached list, then requests page 1. The presenter answers through showShopList, showBannerTab
 * or onError. showShopList replaces the items on page 1, appends otherwise, and advances page,
 * which refresh and load-more both read through getData.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.kepler.mvp.MainShopPresenter;
import cn.net.vellazo.portal.module.kepler.mvp.TaobaokeTabView;
import cn.net.vellazo.portal.kepler.shop.JdShopGoodsItem;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/app/jd_commodity_list")
public class ShopJdListActivity extends GfanBaseActivity<TaobaokeTabView, MainShopPresenter> implements TaobaokeTabView {
    View rootView;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    @Autowired
    String eliteId;
    @Autowired
    String sort;
    @Autowired
    String sortName;
    @Autowired
    String title;
    /**
     * Next page to request: it starts at 1, is reset by initViews and refresh, and is advanced
     * only in showShopList, so after an error load-more asks for the same page again.
     */
    private int page = 1;
    private int pageSize = 20;
    JacenVLayoutAdapter<ShopBean> jdAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_commodity_list;
    }

    @Override
    protected MainShopPresenter initPresenter() {
        // The presenter is given the application context, not this activity.
        return new MainShopPresenter(getApplicationContext());
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews() and before title and eliteId are read.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        showLoading();
        enableSliding = true;
        initTopMenu(rootView);
        // Skipped when the title extra is null or empty, so no empty title is set.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        initRefreshLayout();
        //创建VirtualLayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        layoutManager.setRecycleOffset(300);
        mRecyclerView.setLayoutManager(layoutManager);
        //创建DelegateAdapter
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        //设置适配器
        mRecyclerView.setAdapter(delegateAdapter);
        //创建所有的适配器
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Adds the only sub-adapter, jdAdapter, to the list that is handed to the DelegateAdapter
        // next.
        addGridAdapter(adapters);
        //所有适配器加入DelegateAdapter
        delegateAdapter.addAdapters(adapters);
        // Cached list for this eliteId first, then the first network page, which replaces it
        // (showing the cached list advanced page).
        mPresenter.loadCachedJdList(eliteId);
        page = 1;
        getData();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        mSmartRefreshLayout.setRefreshFooter(classicsFooter);
        // Clears any running header or footer animation before the listeners are attached.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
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
                // Load-more goes through getData, so it also runs super.getData() and sends sort
                // and sortName with the current page.
                getData();
            }
        });
    }

    private void addGridAdapter(List<DelegateAdapter.Adapter> adapters) {
        GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, a last row holding a single item keeps single-column width instead
        // of spanning both columns.
        layoutHelper.setAutoExpand(false);
        jdAdapter = new JacenVLayoutAdapter<>(this, null, layoutHelper, new JdShopGoodsItem());
        jdAdapter.setViewTypeOffset(100);
        adapters.add(jdAdapter);
    }

    @Override
    public void onError(String msg, boolean isNetError) {
        super.onError(msg, isNetError);
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void showShopList(List<ShopBean> list) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        // On page 1 the whole list is replaced, discarding earlier items; on page 2 the new items
        // are appended at getItemCount(), after the 20 of page 1.
        if (page == 1) {
            jdAdapter.updateList(list);
        } else {
            jdAdapter.addData(list, jdAdapter.getItemCount());
        }
        // Load-more is enabled only while Utils.checkListNotNull accepts the delivered list; an
        // empty page turns it off until a later list turns it back on.
        if (Utils.checkListNotNull(list)) {
            mSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        } else {
            mSmartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        }
        page++;
    }

    @Override
    public void showBannerTab(MainShopTaobaoKeTabBean mainShopTaobaoKeTabBean) {
        // Only stops the refresh animations; the list is left as it is.
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefreshFail(BaseResponse bean) {

    }

    @Override
    public void getData() {
        super.getData();
        // Requests the current page with page size 20, plus the injected eliteId, sort and
        // sortName.
        mPresenter.loadJdShopList("YOUR_JD_UNION_KEY", eliteId, page, pageSize, sort, sortName);
    }
}
