/*
 * Shows one home channel as a two-column grid of picture posts and ads, with a horizontal strip of
 * sub-tabs above it. initViews builds both lists, reads the channel from the arguments and runs
 * the first load. Each load goes through the presenter, and the result comes back to onThemeLoaded
 * or onThemeFailed. pageNo is shared by the load and both handlers: it decides whether a response
 * replaces the list or adds to it. EventBus messages trigger auto-refresh and update collect
 * state, and scrolling posts a MainRefreshEB.
 */
package cn.net.vellazo.portal.module.home.recommend.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCancelCollectSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnCollectSuccessEventBus;
import cn.net.vellazo.portal.feed.adapter.PicturePostAdapter;
import cn.net.vellazo.portal.post.ad.AdIconPostDelegate;
import cn.net.vellazo.portal.post.ad.AdPostDelegate;
import cn.net.vellazo.portal.module.home.recommend.ChannelSelectListener;
import cn.net.vellazo.portal.module.home.recommend.adapter.SubTabAdapter;
import cn.net.vellazo.portal.module.home.recommend.presenter.ThemePresenter;
import cn.net.vellazo.portal.module.home.recommend.presenter.ThemeView;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendChildWallPaperFragment extends GfanBaseFragment<ThemeView, ThemePresenter> implements ThemeView, ChannelSelectListener {

    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRvRecommendChild;
    RecyclerView mRvTheme;

    private SubTabAdapter subTabAdapter;

    private JacenVLayoutAdapter<PostBean> adapter;
    private DelegateAdapter delegateAdapter;
    /**
     * Next page to request. Refresh sets it back to 1, and each successful response adds one.
     * While it is 1, a response replaces the list and a failure shows the error state.
     */
    private int pageNo = 1;
    /**
     * Id of the selected sub-tab, sent with every request. It stays 0 when the channel has no
     * sub-tabs.
     */
    private int subTabId;
    private int tabId;
    /**
     * Set from the same channel id as tabId. It is used only for the ad key in setUserVisibleHint,
     * where 0 means no channel has been read yet.
     */
    private int themeId;
    VirtualLayoutManager layoutManager;

    /**
     * Written by setCurrentTab. onMessageEvent(AutoRefreshEB) reads it so that only the shown tab
     * auto-refreshes.
     */
    private boolean visible = true;

    public static HomeRecommendChildWallPaperFragment newInstance(HomeChannelBean themeBean) {
        Bundle args = new Bundle();
        args.putParcelable("theme", themeBean);
        HomeRecommendChildWallPaperFragment homeRecommendChildWallPaperFragment = new HomeRecommendChildWallPaperFragment();
        homeRecommendChildWallPaperFragment.setArguments(args);
        return homeRecommendChildWallPaperFragment;
    }

    /**
     * Posts true only while the tab is visible and the last visible item is at position 13 or
     * beyond. For example, 12 posts false and 13 posts true. The second MainRefreshEB argument is
     * always 0 here.
     */
    private void notifyMainRefresh(int lastVisiblePosition, boolean isVisible) {
        boolean clap;
        clap = lastVisiblePosition >= 13;
        EventBus.getDefault().post(new MainRefreshEB(isVisible && clap, 0));
    }

    /**
     * Builds the request from the current subTabId, tabId and pageNo, with a fixed page size of
     * 10. The result arrives later in onThemeLoaded or onThemeFailed.
     */
    private void loadPosts(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("subTabId",subTabId);
        map.put("tabId",tabId);
        map.put("page_no", pageNo);
        map.put("page_size", 10);
        mPresenter.loadTheme(map);
    }

    /**
     * Needs delegateAdapter, so it must run after initViews creates it. The int array holds the
     * same item types 3, 4 and 5 that onThemeLoaded assigns, next to the three delegates.
     */
    private void initAdapter() {
        GridLayoutHelper gridHelper = new GridLayoutHelper(2);
        gridHelper.setAutoExpand(false);
        int[] intArray = new int[]{3, 4, 5};
        adapter = new JacenVLayoutAdapter<>(mContext, null, gridHelper, intArray, new PicturePostAdapter(), new AdIconPostDelegate(), new AdPostDelegate());
        adapter.setViewTypeOffset(100);
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void onThemeFailed(String error) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (pageNo == 1) {
            showError();
        }
    }

    @Override
    public void onThemeLoaded(HomeChildContentBean homeChildContentBean) {
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();

        if (homeChildContentBean.getThread() != null) {
            List<PostBean> data = homeChildContentBean.getThread().getData();
            List<PostBean> mainResults = new ArrayList<>();
            // A null list leaves noMoreData as it was, but mainResults stays empty. On page 1 that
            // still clears the grid below.
            if (data != null) {
                if (data.size() > 0) {
                    mSmartRefreshLayout.setNoMoreData(false);
                    for (PostBean postBeans : data) {
                        if (postBeans != null) {
                            // Posts that are not ads get type 3. Ads get 4 for style 1 or 5 for
                            // style 2. Ads with another style or no ad info keep their current
                            // type and are still added.
                            if (postBeans.getIs_ad() != 1) {
                                postBeans.setType(3);
                            } else {
                                PostBean.AdInfo adInfo = postBeans.getAd_info();
                                if (adInfo != null) {
                                    if (adInfo.getStyle_id() == 1) {
                                        postBeans.setType(4);
                                    } else if (adInfo.getStyle_id() == 2) {
                                        postBeans.setType(5);
                                    }
                                }
                            }
                            mainResults.add(postBeans);
                        }
                    }

                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
            // Page 1 replaces the whole list and scrolls back to the top. Later pages are appended
            // after the current last item.
            if (pageNo == 1) {
                adapter.updateList(mainResults);
                mRvRecommendChild.smoothScrollToPosition(0);
            } else {
                adapter.addList(mainResults, adapter.getItemCount());
            }
            // Advanced even when the page was empty.
            pageNo++;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        if (subTabAdapter!=null){
            List<HomeChannelBean.SubTabBean> data = subTabAdapter.getData();
            if (data.size()>0){
                for (HomeChannelBean.SubTabBean subTabBean:data){
                    if (subTabBean.getId()==position){
                        subTabBean.setCheck(true);
                    }else {
                        subTabBean.setCheck(false);
                    }
                }
                subTabAdapter.notifyDataSetChanged();
            }
        }
        if (subTabId!=position){
            subTabId = position;
            loadPosts(true);
        }
    }

    @Override
    public void getData() {
        super.getData();
        loadPosts(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_recommend_child_wall_paper;
    }

    @Override
    protected ThemePresenter initPresenter() {
        return new ThemePresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        EventBus.getDefault().register(this);
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadPosts(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadPosts(false);
            }
        });
        layoutManager = new VirtualLayoutManager(mContext);
        mRvRecommendChild.setLayoutManager(layoutManager);
        layoutManager.setRecycleOffset(30);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRvRecommendChild.setAdapter(delegateAdapter);

        // tabId and themeId both take the channel id. The first sub-tab, if any, is checked and
        // becomes subTabId before the first load.
        Bundle arguments = getArguments();
        if (arguments != null) {
            HomeChannelBean themeBean = arguments.getParcelable("theme");
            if (themeBean != null) {
                tabId = themeBean.getId();
                themeId = themeBean.getId();
                List<HomeChannelBean.SubTabBean> subTab = themeBean.getSubTab();
                if (subTab!=null&&subTab.size()>0){
                    subTab.get(0).setCheck(true);
                    subTabId = subTab.get(0).getId();
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                mRvTheme.setLayoutManager(linearLayoutManager);
                subTabAdapter = new SubTabAdapter(R.layout.sub_tab_item, themeBean.getSubTab(),this);
                mRvTheme.setAdapter(subTabAdapter);
            }
        }
        initAdapter();

        getData();


        // Each scroll step reports the last visible position through notifyMainRefresh, always as
        // visible.
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                notifyMainRefresh(lastVisiblePosition, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB refreshEB) {
        if (!visible || mSmartRefreshLayout.isRefreshing() || mSmartRefreshLayout.isLoading()) {
            return;
        }
        mRvRecommendChild.scrollToPosition(0);
        mSmartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelCollectSuccessEventBus event) {
        int currentCollectId = event.tid;
        List<PostBean> posts = adapter.getData();
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            PostBean postBean = posts.get(i);
            if (currentCollectId == postBean.getTid()) {
                postBean.setCollected(0);
                adapter.updateData(postBean, i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCollectSuccessEventBus event) {
        int currentCollectId = event.tid;
        List<PostBean> posts = adapter.getData();
        int size = posts.size();
        for (int i = 0; i < size; i++) {
            PostBean bean = posts.get(i);
            if (currentCollectId == bean.getTid()) {
                bean.setCollected(1);
                adapter.updateData(bean, i);
                break;
            }
        }
    }

    @Override
    public void setCurrentTab(boolean visible) {
        this.visible = visible;
        if (visible && layoutManager != null) {
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                notifyMainRefresh(lastVisiblePosition, visible);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&themeId!=0){
            AdLoader.getInstance().loadAd("homepage." + themeId);
        }
    }
}
