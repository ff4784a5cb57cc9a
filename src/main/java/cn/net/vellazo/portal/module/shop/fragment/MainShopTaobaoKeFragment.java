/*
 * Shows a shop tab as three stacked sections in one RecyclerView: a banner strip, a four-column
 * category grid and a two-column paged goods grid. Each section is a JacenVLayoutAdapter inside a
 * vlayout DelegateAdapter. initViews builds the sections, requests cached data and then page 1.
 * The presenter answers through showBannerTab, which fills the banner and category sections from
 * one bean, and through showShopList, which fills or extends the goods grid. The page field is
 * shared by the refresh and load-more listeners, getData and showShopList.
 */
package cn.net.vellazo.portal.module.shop.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.MainShopTaobaoKeTabBean;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.kepler.shop.ShopGoodsItem;
import cn.net.vellazo.portal.kepler.shop.BannerItem;
import cn.net.vellazo.portal.kepler.shop.ChannelItem;
import cn.net.vellazo.portal.module.kepler.mvp.TaobaokeTabView;
import cn.net.vellazo.portal.module.kepler.mvp.MainShopPresenter;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@Route(path = "/app/fragment_taobaoke")
public class MainShopTaobaoKeFragment extends GfanBaseFragment<TaobaokeTabView, MainShopPresenter>
    implements TaobaokeTabView{

  @BindView(R.id.root_view)
  View rootView;

  @BindView(R.id.fragment_recycle_view)
  RecyclerView mRecyclerView;

  @BindView(R.id.fragment_common_refresh_view)
  SmartRefreshLayout mSmartRefreshLayout;

  @BindView(R.id.net_load_view)
  NetLoadView mNetLoadView;

  /**
   * Next page to request, starting at 1. It is reset to 1 on pull-to-refresh and incremented after
   * each list delivered to showShopList.
   */
  private int page = 1;
  private int pageSize = 20;

  JacenVLayoutAdapter<ShopBean> shopAdapter;
  JacenVLayoutAdapter<MainShopTaobaoKeTabBean> bannerAdapter;
  JacenVLayoutAdapter<MainShopTaobaoKeTabBean> categoryAdapter;

  private void addBannerAdapter(List<DelegateAdapter.Adapter> adapterList) {
    LinearLayoutHelper mHelper = new LinearLayoutHelper();
    bannerAdapter = new JacenVLayoutAdapter<>(getActivity(), null, mHelper, new BannerItem());
    // View-type offsets 100, 200 and 300 keep the three sections' view types apart inside the
    // shared DelegateAdapter.
    bannerAdapter.setViewTypeOffset(100);
    adapterList.add(bannerAdapter);
  }

  private void addShopGridAdapter(List<DelegateAdapter.Adapter> adapterList) {
    GridLayoutHelper mGridHelper = new GridLayoutHelper(2);
    // A short last row keeps its column width instead of stretching. The padding below is 10dp on
    // the left and right only, converted to pixels.
    mGridHelper.setAutoExpand(false);
    mGridHelper.setBgColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
    mGridHelper.setPadding(ScreenTools.dip2px(getActivity(),10),0,ScreenTools.dip2px(getActivity(),10),0);
    shopAdapter = new JacenVLayoutAdapter<>(getActivity(), null, mGridHelper, new ShopGoodsItem());
    shopAdapter.setViewTypeOffset(300);
    adapterList.add(shopAdapter);
  }

  private void addCategoryAdapter(List<DelegateAdapter.Adapter> adapterList) {
    GridLayoutHelper mGridHelper = new GridLayoutHelper(4);
    categoryAdapter = new JacenVLayoutAdapter<>(getActivity(), null, mGridHelper,new ChannelItem());
    categoryAdapter.setViewTypeOffset(200);
    adapterList.add(categoryAdapter);
  }

  private void initRefresh() {
    mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
    mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes showShopList replace the grid instead of appending to it.
        page = 1;
        getData();
      }
    });
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more requests the current page directly, without getData's disposeAll call. The 0L
        // argument matches every other list request in this class.
        mPresenter.loadShopListByCategory(0L,page,pageSize);
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_common;
  }

  @Override protected MainShopPresenter initPresenter() {
    return new MainShopPresenter(getApplicationContext());
  }

  @Override protected void initViews() {
    super.initViews();
    // Must run before the cast below, which needs the header installed by initRefresh to be a
    // ClassicsHeader.
    initRefresh();
    ((ClassicsHeader) mSmartRefreshLayout.getRefreshHeader()).setAccentColor(
        getResources().getColor(com.netease.nim.uikit.R.color.white));

    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
    layoutManager.setRecycleOffset(300);
    mRecyclerView.setLayoutManager(layoutManager);
    DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
    mRecyclerView.setAdapter(delegateAdapter);
    LinkedList<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
    // Sections appear on screen in the order they are added: banner, categories, goods.
    addBannerAdapter(adapterList);
    addCategoryAdapter(adapterList);
    addShopGridAdapter(adapterList);

    delegateAdapter.addAdapters(adapterList);

    mPresenter.loadCachedMainShop(0L);
    getData();
  }

  @Override public void showBannerTab(MainShopTaobaoKeTabBean bean) {
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();

    // Banners are reduced to their active image strings. A null banner list yields an empty list,
    // so setBannerList always receives a list.
    List<ShopBean> banners = bean.getBanner();
    List<String> bannerLst =  new ArrayList<>();
    if (banners != null){
      for (ShopBean banner : banners) {
        bannerLst.add(banner.getActive_image());
      }
    }
    bean.setBannerList(bannerLst);
    bannerAdapter.updateData(bean, 0);

    // The category section gets the same bean as its only item.
    List<MainShopTaobaoKeTabBean> categories = new ArrayList<>();
    categories.add(bean);
    categoryAdapter.updateList(categories);
  }

  @Override public void showShopList(List<ShopBean> shopBeanList) {
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();

    // Page 1 replaces the grid's items, and later pages are appended after the current last item.
    // For example, on first delivery page 1 replaces the items and page becomes 2; a load-more
    // then requests page 2, appends it, and page becomes 3.
    if (page == 1) {
      shopAdapter.updateList(shopBeanList);
    } else {
      shopAdapter.addList(shopBeanList, shopAdapter.getItemCount());
    }
    // Load-more stays enabled only while Utils.checkListNotNull accepts the delivered list;
    // otherwise paging stops until a later delivery turns it back on.
    if (Utils.checkListNotNull(shopBeanList)) {
      mSmartRefreshLayout.setEnableLoadMore(true);
    } else {
      mSmartRefreshLayout.setEnableLoadMore(false);
    }
    page ++;
  }

  @Override public void getData() {
    super.getData();
    // disposeAll runs before every request made through getData, which covers both the initial
    // load and each refresh.
    mPresenter.disposeAll();
    mPresenter.loadShopListByCategory(0L,page,pageSize);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser) {
      // Each time the tab becomes visible, the ad loader is asked for the "mall.goodgoods"
      // placement.
      AdLoader.getInstance().loadAd("mall.goodgoods");
    }
  }

  @Override public void onError(String error, boolean isBusinessError) {
    super.onError(error, isBusinessError);
    // Failure stops both indicators and leaves page unchanged, so the next load-more asks for the
    // same page again.
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
  }
}
