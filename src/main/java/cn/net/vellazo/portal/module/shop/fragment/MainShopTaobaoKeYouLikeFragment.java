/*
 * Shows a single two-column paged goods grid in one RecyclerView, with the same layout and refresh
 * setup as the banner-and-category taobaoke tab but without those sections. initViews installs the
 * grid, asks the presenter for cached recommendations, then loads page 1 through getData.
 * Pull-to-refresh, load-more and the initial load all go through getData. showShopList then
 * replaces or appends items based on the shared page field.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/app/fragment_taobaoke_like_list")
public class MainShopTaobaoKeYouLikeFragment extends GfanBaseFragment<TaobaokeTabView, MainShopPresenter> 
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
   * Next page to request, starting at 1. Refresh resets it, and each list delivered to
   * showShopList advances it by one.
   */
  private int page = 1;
  private int pageSize = 20;
  JacenVLayoutAdapter<ShopBean> shopAdapter;

  private void addShopGridAdapter(List<DelegateAdapter.Adapter> adapterList) {
    GridLayoutHelper mGridHelper = new GridLayoutHelper(2);
    // A short last row keeps its column width. The side padding is 10dp each, converted to pixels.
    mGridHelper.setAutoExpand(false);
    mGridHelper.setBgColor(getResources().getColor(com.netease.nim.uikit.R.color.white));
    mGridHelper.setPadding(ScreenTools.dip2px(getActivity(),10),0,ScreenTools.dip2px(getActivity(),10),0);
    shopAdapter = new JacenVLayoutAdapter<>(getActivity(), null, mGridHelper, new ShopGoodsItem());
    // The grid is the only section here, so offset 100 overlaps no other adapter's view types.
    shopAdapter.setViewTypeOffset(100);
    adapterList.add(shopAdapter);
  }

  private void initRefresh() {
    mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
    mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at page 1 makes showShopList replace the grid rather than append to it.
        page = 1;
        getData();
      }
    });
    mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike refresh, page is kept, so this requests the page after the last one delivered.
        getData();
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
    // Must precede the cast below, which needs the header set in initRefresh to be a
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
    addShopGridAdapter(adapterList);

    delegateAdapter.addAdapters(adapterList);

    // Cached recommendations are requested first, then page 1.
    mPresenter.loadCachedRecommend();
    getData();
  }

  /**
   * Only stops the indicators; this tab has no banner section, so the bean is ignored.
   */
  @Override public void showBannerTab(MainShopTaobaoKeTabBean bean) {
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
  }

  @Override public void showShopList(List<ShopBean> shopBeanList) {
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
    // For example, on the initial load page 1 replaces the grid and page becomes 2; a load-more
    // then fetches page 2, appends it after the current items, and page becomes 3.
    if (page == 1) {
      shopAdapter.updateList(shopBeanList);
    } else {
      shopAdapter.addList(shopBeanList, shopAdapter.getItemCount());
    }
    // Load-more stays on only while Utils.checkListNotNull accepts the delivered list, so paging
    // stops after a list it rejects.
    if (Utils.checkListNotNull(shopBeanList)) {
      mSmartRefreshLayout.setEnableLoadMore(true);
    } else {
      mSmartRefreshLayout.setEnableLoadMore(false);
    }
    page ++;
  }

  @Override public void getData() {
    super.getData();
    // No disposeAll call precedes this request, unlike the banner tab's getData.
    mPresenter.loadTaobaokeRecommend(page, pageSize);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (isVisibleToUser) {
      // Each time the tab becomes visible, the "mall.goodgoods" ad placement is requested.
      AdLoader.getInstance().loadAd("mall.goodgoods");
    }
  }

  @Override public void onError(String error, boolean isBusinessError) {
    super.onError(error, isBusinessError);
    // Failure stops both indicators and leaves page unchanged, so a retry asks for the same page.
    mSmartRefreshLayout.finishLoadMore();
    mSmartRefreshLayout.finishRefresh();
  }
}
