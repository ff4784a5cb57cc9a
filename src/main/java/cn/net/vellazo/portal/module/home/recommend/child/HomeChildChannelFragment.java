/*
 * Shows one home channel as a paged feed: an optional row of sub-tabs sits above a single list
 * that stacks banner, advertisement and post sections. Requests go through HomeChildPresenter,
 * which calls back onContentLoaded or onLoadFailed. The fields pageNo, loading and resetPending
 * tie those replies to pull-to-refresh, load-more, scroll prefetch, sub-tab switches and
 * auto-refresh events. initViews must run first, because it reads the channel, builds the adapters
 * and starts both the cache read and the first request. Only page 1 of the default sub-tab is
 * written back to the cache.
 */
package cn.net.vellazo.portal.module.home.recommend.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.feed.adapter.AdvertisementDelegate;
import cn.net.vellazo.portal.feed.adapter.BannerDelegate;
import cn.net.vellazo.portal.module.home.recommend.ChannelSelectListener;
import cn.net.vellazo.portal.module.home.recommend.adapter.SubTabAdapter;
import cn.net.vellazo.portal.module.home.recommend.presenter.HomeChildPresenter;
import cn.net.vellazo.portal.module.home.recommend.presenter.HomeChildView;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeChildChannelFragment extends GfanBaseFragment<HomeChildView, HomeChildPresenter>
    implements HomeChildView, ChannelSelectListener {

  /**
   * True from sending a request until its reply or failure is handled; every load-more path skips
   * while it is set.
   */
  private boolean loading;
  /**
   * Set when a page-1 request is asked for while another request is in flight. That reply is then
   * dropped and page 1 is requested once it arrives.
   */
  private boolean resetPending;
  /**
   * Cleared when a reply has an empty post list, which stops scroll prefetch until a non-empty
   * page arrives.
   */
  public boolean hasMore = true;
  /**
   * Set only when cached content is rendered; while it is set, a failed first page keeps showing
   * the cached content instead of the error view.
   */
  private boolean hasLoaded;
  /**
   * The next page to request. It is reset to 1 for refreshes and sub-tab switches and advanced
   * only after a reply has been rendered, so during rendering it still names the page just
   * received.
   */
  private int pageNo = 1;
  private HomeChannelBean channelBean;
  /**
   * Channel id read from the arguments; it stays 0 when there are none.
   */
  private int tabId;
  /**
   * Sub-tab sent with each request; replaced when a different sub-tab is tapped.
   */
  private int subTabId;
  /**
   * Id of the first sub-tab, kept so that only that sub-tab's content is cached.
   */
  private int initialSubTabId = 0;

  JacenVLayoutAdapter<HomeChildContentBean.BannerBean> bannerAdapter;
  JacenVLayoutAdapter<HomeChildContentBean.AdvertisementBean.AdvertisementListBean> advertisementAdapter;
  private JacenVLayoutAdapter<PostBean> threadAdapter;

  RecyclerView mRvTheme;
  RecyclerView mRvRecommendChild;
  SmartRefreshLayout mSmartRefreshLayout;
  VirtualLayoutManager layoutManager;
  private SubTabAdapter themeAdapter;
  /**
   * Mirrors the user-visible hint; auto-refresh events are ignored while it is false.
   */
  boolean visible = true;

  /**
   * The channel is stored in the arguments under "channel", and initViews reads it back from
   * there, including after the fragment is recreated.
   */
  public static HomeChildChannelFragment newInstance(HomeChannelBean channelBean) {
    HomeChildChannelFragment fragment = new HomeChildChannelFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("channel", channelBean);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Sends the request for pageNo with a page size of 15. A true argument starts over at page 1. If
   * another request is still pending, it only sets resetPending, and the reply handlers restart
   * once that request returns. A false argument asks for the next page and is never deferred, so
   * its callers check loading first.
   */
  private void requestPage(boolean shouldShowLoading) {
    if (loading && shouldShowLoading) {
      resetPending = true;
      return;
    }
    loading = true;
    if (shouldShowLoading) {
      pageNo = 1;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("page_no", pageNo);
    map.put("page_size", 15);
    map.put("tabId", tabId);
    map.put("subTabId", subTabId);
    mPresenter.loadContent(map);
  }

  /**
   * Page 1 replaces each section's content and later pages append to it, and a section missing
   * from the reply is left as it is. A non-empty post list turns load-more back on. An empty list
   * turns it off and, on page 1, shows the no-data view. For example, a page-2 reply with 15 posts
   * is typed by PostListBuilder and added after the current posts.
   */
  private void renderContent(HomeChildContentBean bean) {
    HomeChildContentBean.BannerBean loopImageEntity = bean.getBanner();
    if (loopImageEntity != null) {
      if (pageNo == 1) {
        bannerAdapter.updateData(loopImageEntity, 0);
      } else {
        bannerAdapter.addData(loopImageEntity);
      }
    }
    HomeChildContentBean.AdvertisementBean adsEntity = bean.getAdvertisement();
    if (adsEntity != null) {
      if (pageNo == 1) {
        advertisementAdapter.updateList(adsEntity.getAdvertisementList());
      } else {
        advertisementAdapter.addList(adsEntity.getAdvertisementList(), advertisementAdapter.getItemCount());
      }
    }
    HomeChildContentBean.ThreadBean threadEntity = bean.getThread();
    if (threadEntity != null) {
      List<PostBean> data = threadEntity.getData();
      if (data != null) {
        if (data.size() > 0) {
          hasMore = true;
          mSmartRefreshLayout.setNoMoreData(false);
          PostListBuilder.assignTypes(data);
          if (pageNo == 1) {
            threadAdapter.updateList(data);
          } else {
            threadAdapter.addList(data, threadAdapter.getItemCount());
          }
        } else {
          mSmartRefreshLayout.setNoMoreData(true);
          hasMore = false;
          if (pageNo == 1) {
            showNoData("暂无数据");
          }
        }
      }
    }
  }

  /**
   * Banner section in a single-column linear layout, starting with no data.
   */
  private void addBannerAdapter(List<DelegateAdapter.Adapter> adapters) {
    LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
    bannerAdapter = new JacenVLayoutAdapter<>(mContext, null, linearLayoutHelper, new BannerDelegate());
    // Each section adapter gets its own view type offset: 100 here and 200 for advertisements.
    bannerAdapter.setViewTypeOffset(100);
    adapters.add(bannerAdapter);
  }

  /**
   * Prefetches the next page when the last visible item is within 8 of the end, checked both when
   * scrolling stops and on each scroll step. With 40 items, reaching position 32 triggers a
   * request. The loading check stops repeated scroll events from sending duplicate requests.
   */
  private void addScrollListener() {
    mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (hasMore && !loading) {
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          // Positions come from LinearLayoutManager, so no other kind of layout manager gets
          // prefetch.
          if (layoutManager instanceof LinearLayoutManager) {
            try {
              LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
              int totalItemCount = recyclerView.getAdapter().getItemCount();
              int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
              int childCount = recyclerView.getChildCount();
              if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The childCount check skips prefetch while the list shows no views.
                if ((lastVisibleItem >= (totalItemCount - 8)) && childCount > 0) {
                  requestPage(false);
                }
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!hasMore || loading) {
          return;
        }
        try {
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int totalItemCount = recyclerView.getAdapter().getItemCount();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            int childCount = recyclerView.getChildCount();
            if ((lastVisibleItem >= (totalItemCount - 8)) && childCount > 0) {
              requestPage(false);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Advertisements lay out in two columns with a 5dp gap, 15dp padding at the sides and bottom,
   * and a light grey background.
   */
  private void addAdvertisementAdapter(List<DelegateAdapter.Adapter> adapters) {
    GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
    layoutHelper.setGap(ScreenTools.dip2px(mContext, 5));
    int p = ScreenTools.dip2px(mContext, 15);
    layoutHelper.setPadding(p, 0, p, p);
    layoutHelper.setBgColor(getResources().getColor(R.color.color_white_f2f2f2));
    advertisementAdapter = new JacenVLayoutAdapter<>(getActivity(), null, layoutHelper, new AdvertisementDelegate());
    advertisementAdapter.setViewTypeOffset(200);
    adapters.add(advertisementAdapter);
  }

  private void addThreadAdapter(List<DelegateAdapter.Adapter> adapters) {
    threadAdapter = PostListBuilder.createAdapter(mContext, 300);
    adapters.add(threadAdapter);
  }

  @Override protected HomeChildPresenter initPresenter() {
    return new HomeChildPresenter(mContext);
  }

  /**
   * The first sub-tab is marked checked and becomes both the active and the initial sub-tab. The
   * sub-tab row is hidden when the channel has none, and subTabId then stays 0.
   */
  @Override protected void initViews() {
    super.initViews();
    Bundle bundle = getArguments();
    if (bundle != null) {
      channelBean = bundle.getParcelable("channel");
      if (channelBean != null) {
        tabId = channelBean.getId();

        List<HomeChannelBean.SubTabBean> subTabList = channelBean.getSubTab();
        if (subTabList != null && subTabList.size() > 0) {
          HomeChannelBean.SubTabBean bean = subTabList.get(0);
          // SubTabAdapter styles items by this flag, so it is set before the adapter is created.
          bean.setCheck(true);
          subTabId = bean.getId();
          initialSubTabId = bean.getId();
          mRvTheme.setVisibility(View.VISIBLE);
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
          linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
          mRvTheme.setLayoutManager(linearLayoutManager);
          themeAdapter = new SubTabAdapter(R.layout.item_theme_text, subTabList, this);
          mRvTheme.setAdapter(themeAdapter);
        } else {
          mRvTheme.setVisibility(View.GONE);
        }
      }
    }

    mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
    // Pull-to-refresh restarts at page 1.
    mSmartRefreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> requestPage(true));
    mSmartRefreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) refreshLayout -> {
      // Skipped while a request is pending; the reply handler for that request closes the
      // load-more indicator later.
      if (!loading) {
        requestPage(false);
      }
    });

    layoutManager = new VirtualLayoutManager(mContext);
    layoutManager.setRecycleOffset(300);
    mRvRecommendChild.setLayoutManager(layoutManager);
    //设置适配器
    DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
    // Sections appear in the list in this order: banners, advertisements, then posts.
    LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    addBannerAdapter(adapters);
    addAdvertisementAdapter(adapters);
    addThreadAdapter(adapters);
    delegateAdapter.addAdapters(adapters);

    mRvRecommendChild.setAdapter(delegateAdapter);

    // The cache read and the first network request start together; cached content arrives through
    // onCacheLoaded.
    mPresenter.loadCache(tabId);
    getData();
    addScrollListener();
  }

  @Override public void getData() {
    super.getData();
    requestPage(true);
  }

  /**
   * When a page-1 request was deferred, this drops the reply just received, closes the load-more
   * indicator and clears loading so the new request is not deferred again, then requests page 1.
   * It returns true when it did so, and the caller then ignores the reply.
   */
  private boolean restartIfResetPending() {
    if (!resetPending) {
      return false;
    }
    resetPending = false;
    loading = false;
    mSmartRefreshLayout.finishLoadMore();
    requestPage(true);
    return true;
  }

  @Override public void onLoadFailed(String msg) {
    if (restartIfResetPending()) {
      return;
    }
    loading = false;
    // The error view replaces only an empty first page; otherwise the failure only closes the
    // indicators. pageNo is unchanged, so the next attempt asks for the same page.
    if (!hasLoaded && pageNo == 1) {
      showError();
    }
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.finishLoadMore();
  }

  @Override public void onCacheLoaded(HomeChildContentBean bean) {
    if (bean != null) {
      hasLoaded = true;
      renderContent(bean);
    }
  }

  @Override public void onContentLoaded(HomeChildContentBean bean) {
    if (restartIfResetPending()) {
      return;
    }
    loading = false;
    showCompleted();
    mSmartRefreshLayout.finishRefresh();
    mSmartRefreshLayout.finishLoadMore();
    if (bean != null) {
      // Only page 1 of the initial sub-tab is cached, which matches what loadCache shows before
      // the first reply.
      if (pageNo == 1 && initialSubTabId == subTabId) {
        mPresenter.saveCache(tabId, bean);
      }
      renderContent(bean);
      // Advanced only when a reply body arrives; a null body leaves pageNo where it was, so the
      // same page is asked for again.
      pageNo++;
    }
  }

  /**
   * The argument is a sub-tab id from SubTabAdapter. Each sub-tab's check flag is rewritten so
   * that only those with that id stay checked, and the row is redrawn. Content reloads from page 1
   * only when the id differs from the current sub-tab, so tapping the selected sub-tab does
   * nothing more.
   */
  @Override public void onPositionSelected(int position) {
    if (themeAdapter != null) {
      List<HomeChannelBean.SubTabBean> subTabList = themeAdapter.getData();
      if (subTabList.size() > 0) {
        for (HomeChannelBean.SubTabBean subTabEntity : subTabList) {
          if (subTabEntity.getId() == position) {
            subTabEntity.setCheck(true);
          } else {
            subTabEntity.setCheck(false);
          }
        }
        themeAdapter.notifyDataSetChanged();
      }
    }

    if (subTabId != position) {
      subTabId = position;
      requestPage(true);
    }
  }

  @Override protected int getLayoutId() {
    return R.layout.fg_home_child_channel;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister call in onDestroy.
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
    if (!visible) {
      return;
    }
    if (mSmartRefreshLayout.isRefreshing() || mSmartRefreshLayout.isLoading()) {
      return;
    }
    mRvRecommendChild.scrollToPosition(0);
    mSmartRefreshLayout.autoRefresh();
  }

  /**
   * Each time the fragment becomes visible, this loads the channel's ad slot, for example
   * "homepage.12" for tabId 12. It is skipped while tabId is 0, as it is before initViews reads
   * the channel.
   */
  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    visible = getUserVisibleHint();
    if (isVisibleToUser && tabId != 0) {
      AdLoader.getInstance().loadAd("homepage." + tabId);
    }
  }
}
