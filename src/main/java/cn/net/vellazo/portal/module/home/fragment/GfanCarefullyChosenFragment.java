/*
 * Shows a scrolling feed whose VirtualLayoutManager and DelegateAdapter stack five sections in
 * fixed order: banner, a two-column advertisement grid, recommended posts, followed posts and a
 * "look" list. getData requests the top sections, and renderData writes them into the adapters and
 * empties the look list. loadCarefullyChosenPosts appends further pages to the look list when
 * scrolling nears the end or the refresh footer is pulled. Scroll listeners autoplay a video in
 * the row above the last visible one and release players whose rows leave the window. EventBus
 * handlers auto-refresh, reload on login change and restore a replayed video. The fields
 * canLoadMore, pageIndex and canScroll are shared across these paths.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.GfanCarefullyChosenBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.home.chosen.banner.AdvertisementDelegate;
import cn.net.vellazo.portal.home.chosen.banner.BannerDelegate;
import cn.net.vellazo.portal.home.feed.CarefullyChosenPresenter;
import cn.net.vellazo.portal.home.feed.CarefullyChosenView;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选
 */

public class GfanCarefullyChosenFragment extends GfanBaseFragment<CarefullyChosenView, CarefullyChosenPresenter> implements CarefullyChosenView {



    RecyclerView homeRecommendContentRv;
    RelativeLayout homeRecommendContentRl;

    SmartRefreshLayout mSmartRefreshLayout;

    //banner
    JacenVLayoutAdapter<GfanCarefullyChosenBean.BannerBean> bannerAdapter;
    //广告位
    JacenVLayoutAdapter<GfanCarefullyChosenBean.AdvertisementBean.AdvertisementListBean> advertisementAdapter;
    //为你推荐
    JacenVLayoutAdapter<PostBean> recommendAdapter;
    //仅看关注
    JacenVLayoutAdapter<PostBean> attentionAdapter;
    //猜你喜欢
    JacenVLayoutAdapter<PostBean> lookAdapter;

    /**
     * The next page for loadCarefullyChosenPosts. It starts at 1, rises only after a non-empty
     * page arrives, and returns to 1 on pull-to-refresh. For example, after two non-empty pages it
     * is 3.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * 是否能滚动
     */
    private boolean canScroll = true;
    /**
     * Guards page requests for both the scroll trigger and the refresh footer. It is cleared when
     * a request starts and set again by either page callback, so only one page request is
     * outstanding at a time.
     */
    private boolean canLoadMore = true;
    private boolean canAutoRefresh = true;
    /**
     * Copied from getUserVisibleHint; AutoRefreshEB is ignored while this is false.
     */
    private boolean visibleToUser = true;
    /**
     * Its canScrollVertically override returns canScroll, which is how the replay handler freezes
     * the list.
     */
    private VirtualLayoutManager layoutManager;
    /**
     * 当前播放视频view
     */
    SampleCoverVideo currentVideo;
    /**
     * 当前视频播放的链接地址
     */
    private String videoUrl;
    /**
     * 分类id
     */
    private int categoryId = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_recommend_layout;
    }

    @Override
    protected void initViews() {

        super.initViews();

        // The handlers below run only between this register call and the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB event) {
        // Runs only when the page is visible and no refresh or load-more is in progress. The list
        // is scrolled to position 0 before autoRefresh, which fires onRefresh and so getData.
        if (visibleToUser && canAutoRefresh && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            homeRecommendContentRv.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        // Any login change reloads the top sections, including the logout posted by
        // BindPhoneDialog.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        // Every replay event first unlocks scrolling. It is locked again below only if the target
        // row's view is found.
        canScroll = true;
        // Only events tagged "Recommon" are handled further; other events just get the unlock
        // above.
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            if (videoRePlayEB.index != -1) {
                View view = null;
                JacenVLayoutAdapter<PostBean> normalAdapter = null;
                JacenVLayoutAdapter maxAdapter = null;
                int index = -1;
                int mx_sub_index = -1;

                // index is a position in the combined list, so section sizes are subtracted in
                // order (banner B, advertisement A, recommend R, attention T). maxAdapter is the
                // section before normalAdapter, and its count is subtracted last to get
                // mx_sub_index. Example with B=1, A=4, R=3, T=2: an attention event at 9 gives
                // 9-1-4-3=1, the second followed post. At 6 it gives -2, so recommend is used with
                // 6-1-4=1. A non-attention event at 12 gives 12-1-4-3-2=2, the third look post.
                if (videoRePlayEB.isAttention) {
                    view = layoutManager.findViewByPosition(videoRePlayEB.index);
                    if (videoRePlayEB.index - bannerAdapter.getItemCount()
                            - advertisementAdapter.getItemCount() - recommendAdapter.getItemCount() > -1) {
                        //仅看关注
                        normalAdapter = attentionAdapter;
                        maxAdapter = recommendAdapter;
                        index = videoRePlayEB.index - bannerAdapter.getItemCount()
                                - advertisementAdapter.getItemCount();

                    } else {
                        //为你推荐
                        normalAdapter = recommendAdapter;
                        maxAdapter = advertisementAdapter;
                        index = videoRePlayEB.index - bannerAdapter.getItemCount();

                    }
                } else {
                    //猜你喜欢
                    view = layoutManager.findViewByPosition(videoRePlayEB.index);
                    normalAdapter = lookAdapter;
                    maxAdapter = attentionAdapter;
                    index = videoRePlayEB.index - bannerAdapter.getItemCount() - advertisementAdapter.getItemCount()
                            - recommendAdapter.getItemCount();
                }
                mx_sub_index = index - maxAdapter.getItemCount();
                // videoUrl and currentVideo stay in fields, so a later event with index -1 but a
                // real position restores the same video.
                videoUrl = normalAdapter.getData(mx_sub_index).getVideo_info().getVideo_url();
                if (view != null) {
                    currentVideo = view.findViewById(R.id.video_player);
                    // Scrolling stays frozen while this row's player is restored, until the next
                    // replay event or onResume unlocks it.
                    canScroll = false;
                }
            }
            // Reattaches the saved player to the row's view muted, hides the cover image and
            // controls, then calls releaseCurrent. Any exception is printed rather than thrown out
            // of the handler.
            if (videoRePlayEB.position != -1 && currentVideo != null) {
                try {
                    VideoPlayerUtils.configureSwitchPlayer(currentVideo, videoUrl, true, "这是title");
                    VideoPlayerUtils.attachSavedPlayer(currentVideo);
                    currentVideo.setNeedReleaseSurface(false);
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    currentVideo.setSurfaceToPlay();
                    currentVideo.findViewById(R.id.iv_header_video).setVisibility(View.GONE);
                    currentVideo.hideAllWidget();
                    VideoPlayerUtils.releaseCurrent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When both position and index are -1, the last restored player gets onCompletion.
            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1 && currentVideo != null) {
                currentVideo.onCompletion();
            }
            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", videoRePlayEB.index, videoRePlayEB.position, currentVideo));
        }

    }

    @Override
    public void getData() {
        super.getData();
        // This loads only the top sections; look pages come from loadCarefullyChosenPosts with
        // pageIndex.
        mPresenter.loadCarefullyChosen();
    }

    private void initScrollListeners() {
        //设置滚动监听
        homeRecommendContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest onScrolled delta. onScrollStateChanged reads it when
            // scrolling stops to choose the autoplay band.
            boolean scrollDown;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                VideoPlayerManager.getInstance().needReleaseSurface = true;
                scrollDown = dy > 0;
                int layoutItemCount = layoutManager.getItemCount();
                if (layoutItemCount == 0) {
                    return;
                }
                // Adding 1 turns the last visible position into a count of items up to it. A page
                // is requested once five or fewer items remain. Example: with 40 items and
                // position 34 last visible, 40-35=5, so the next page loads.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1;
                if (layoutItemCount - lastVisibleItem <= 5 && canLoadMore) {
                    canLoadMore = false;
                    mPresenter.loadCarefullyChosenPosts(pageIndex, pageSize);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItem, lastVisibleItem;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstVisibleItem);
                    View lastView = layoutManager.findViewByPosition(lastVisibleItem);
                    if (firstView == null || lastView == null) {
                        return;
                    }
                    // Stops while the last visible row is still inside the banner or advertisement
                    // sections.
                    if (lastVisibleItem < bannerAdapter.getItemCount()+advertisementAdapter.getItemCount()) return;
                    //最后一个可见条目的顶部在屏幕高度的一定比例内时，自动播放上一个条目的视频
                    int[] lastItemLocation = new int[2];
                    lastView.getLocationOnScreen(lastItemLocation);
                    // This is the top of the last visible row as a fraction of screen height; the
                    // video checked sits in the row just above it. Example with a 2000 px screen
                    // and the row at y=1600: 0.8 plays after a downward scroll (band 0.7 to 0.9).
                    // It does not play after an upward scroll, which needs more than 0.8.
                    float lastItemTop = (float) (lastItemLocation[1]) / GfanApplication.screenHeight;
                    try {
                        View listItem = layoutManager.findViewByPosition(lastVisibleItem - 1);
                        if (listItem != null) {
                            SampleCoverVideo landLayoutVideo = listItem.findViewById(R.id.video_player);
                            if (landLayoutVideo != null) {
                                double topFraction = lastItemTop;
                                // Autoplay also needs a non-zero Util.getNetState result and a
                                // player that is not already playing, so an idle stop over the
                                // running video does not restart it.
                                if (((topFraction > 0.7 && topFraction < 0.9 && scrollDown)
                                        || (topFraction > 0.8 && !scrollDown))
                                        && Util.getNetState(mContext) != 0
                                        && (!landLayoutVideo.isInPlayingState() || !landLayoutVideo.getGSYVideoManager().isPlaying())) {
                                    // The manager's existing player is released before this one
                                    // starts muted.
                                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                                    VideoPlayerManager.getInstance().setNeedMute(true);
                                    landLayoutVideo.startPlayLogic();

                                    //开始播放后隐藏控件
                                    landLayoutVideo.hideAllWidget();
                                    Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("wsc", String.format("firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));
                }
            }

        });

        homeRecommendContentRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    // A player that is playing when its row leaves the window is released together
                    // with the manager's media player.
                    SampleCoverVideo gsyVideoPlayer = view.findViewById(R.id.video_player);
                    if (gsyVideoPlayer != null && gsyVideoPlayer.isInPlayingState()) {
                        gsyVideoPlayer.release();
                        VideoPlayerManager.getInstance().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the top sections, whose render empties the look list, and restarts
                // paging at page 1.
                getData();
                pageIndex = 1;
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the same guard as the scroll trigger, so a footer pull while a page is in
                // flight requests nothing.
                if (canLoadMore) {
                    canLoadMore = false;
                    mPresenter.loadCarefullyChosenPosts(pageIndex, pageSize);
                }
            }
        });
    }

    private void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the id that newInstance stored. Without arguments, categoryId stays -1 and
            // setUserVisibleHint loads no ad.
            categoryId = bundle.getInt("id");
        }
        initRefreshLayout();

            layoutManager = new VirtualLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return canScroll;
                }
            };
            layoutManager.setRecycleOffset(300);
        homeRecommendContentRv.setLayoutManager(layoutManager);
            // The add calls below fix the section order: banner, advertisement, recommend,
            // attention, look. The index arithmetic in the replay handler and the
            // banner-plus-advertisement check in onScrollStateChanged both depend on this order.
            DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
            LinkedList<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        //设置滚动监听
        initScrollListeners();
            //banner
            addBannerAdapter(adapters);

            //广告位
            addAdvertisementAdapter(adapters);

            //为你推荐
            addRecommendAdapter(adapters);

            //仅看关注
            addAttentionAdapter(adapters);

            //猜你喜欢
            addLookAdapter(adapters);

            delegateAdapter.addAdapters(adapters);

            homeRecommendContentRv.setAdapter(delegateAdapter);


        mPresenter.disposeAll();
        getData();
    }


    private void addBannerAdapter(List<DelegateAdapter.Adapter> adapters) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The banner starts with no items. renderData later passes the whole banner bean to it at
        // index 0 rather than a list.
        bannerAdapter = new JacenVLayoutAdapter<>(getActivity(), null, linearLayoutHelper, new BannerDelegate());
        bannerAdapter.setViewTypeOffset(100);
        adapters.add(bannerAdapter);
    }

    private void addAdvertisementAdapter(List<DelegateAdapter.Adapter> adapters) {
        // Two columns with a 6 dp gap, 10 dp left and right margins and a 6 dp bottom margin,
        // drawn on chosen_grid_bg.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setGap(ScreenTools.dip2px(getActivity(), 6f));
        int space = ScreenTools.dip2px(mContext, 6f);
        int leftRight = ScreenTools.dip2px(mContext, 10f);
        gridLayoutHelper.setMargin(leftRight, 0, leftRight, space);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.chosen_grid_bg));
        advertisementAdapter = new JacenVLayoutAdapter<>(getActivity(), null, gridLayoutHelper, new AdvertisementDelegate());
        advertisementAdapter.setViewTypeOffset(200);
        adapters.add(advertisementAdapter);
    }

    private void addRecommendAdapter(List<DelegateAdapter.Adapter> adapters) {
        recommendAdapter = PostListBuilder.createAdapter(mContext, 300);
        adapters.add(recommendAdapter);
    }

    private void addAttentionAdapter(List<DelegateAdapter.Adapter> adapters) {
        attentionAdapter = PostListBuilder.createAdapter(mContext, 400);
        adapters.add(attentionAdapter);
    }

    private void addLookAdapter(List<DelegateAdapter.Adapter> adapters) {
        lookAdapter = PostListBuilder.createAdapter(mContext, 600);
        adapters.add(lookAdapter);
    }

    @Override
    public void showCarefullyChosenPosts(List<PostBean> carefullyChosenPostBeans) {
        // The guard reopens on every reply, whether the page is empty or not.
        canLoadMore = true;
        if (Utils.checkListNotNull(carefullyChosenPostBeans)) {
            mSmartRefreshLayout.finishLoadMore();
            mSmartRefreshLayout.setNoMoreData(false);
            // pageIndex advances only after a non-empty page, and the page is appended after the
            // last look item. An empty page sets the footer to no-more-data instead.
            pageIndex++;
            PostListBuilder.assignTypes(carefullyChosenPostBeans);
            lookAdapter.addList(carefullyChosenPostBeans,lookAdapter.getItemCount());
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showCarefullyChosenPostsError(String error) {
        canLoadMore = true;
        // The page number is not advanced, so the next load retries the same page; the clamp keeps
        // it at least 1.
        if (pageIndex < 1) pageIndex = 1;
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showCachedCarefullyChosen(GfanCarefullyChosenBean t) {
        // Cached data is rendered without finishing the refresh header; only the live result
        // finishes it.
        renderData(t);
    }

    @Override
    public void showCarefullyChosen(GfanCarefullyChosenBean carefullyChosenBean) {
        mSmartRefreshLayout.finishRefresh();
        // Clears any no-more-data state left by earlier paging, so the footer can load again.
        mSmartRefreshLayout.setNoMoreData(false);
        renderData(carefullyChosenBean);
    }

    private void renderData(GfanCarefullyChosenBean carefullyChosenBean) {
        // Nothing changes unless the bean is non-null and at least one of banner, advertisement,
        // attention, recommend or interest is present.
        if (carefullyChosenBean != null && (carefullyChosenBean.getBanner() != null
                || carefullyChosenBean.getAdvertisement() != null
                || carefullyChosenBean.getAttention() != null
                || carefullyChosenBean.getRecommend() != null
                || carefullyChosenBean.getInterest() != null)) {

            if (carefullyChosenBean.getBanner() != null && Utils.checkListNotNull(carefullyChosenBean.getBanner().getBannerList())) {
                List<GfanCarefullyChosenBean.BannerBean.BannerListBean> bannerList = carefullyChosenBean.getBanner().getBannerList();
                // Titles and images are filled in the same order, so index i in both lists refers
                // to the same banner entry.
                List<String> titles = new ArrayList<>();
                List<String> images = new ArrayList<>();
                int length = bannerList.size();
                for (int i = 0; i < length; i++) {
                    GfanCarefullyChosenBean.BannerBean.BannerListBean bannerListBean = bannerList.get(i);
                    titles.add(bannerListBean.getTitle());
                    images.add(bannerListBean.getImage());
                }
                carefullyChosenBean.getBanner().setImageList(images);
                carefullyChosenBean.getBanner().setTitleList(titles);
                bannerAdapter.updateData(carefullyChosenBean.getBanner(), 0);

            } else {
                bannerAdapter.updateList(null);
            }

            //广告位
            if (carefullyChosenBean.getAdvertisement() != null) {
                advertisementAdapter.updateList(carefullyChosenBean.getAdvertisement().getAdvertisementList());
            } else {
                advertisementAdapter.updateList(null);
            }

            //为你推荐
            if(carefullyChosenBean.getRecommend()!=null && Utils.checkListNotNull(carefullyChosenBean.getRecommend().getRecommendList())){
                // Only the first recommended post carries the section heading, with the module
                // name as both its recommend and attention title. If the recommend list is missing
                // or empty, this block is skipped and the adapter keeps its earlier posts. The
                // other sections are emptied in that case.
                carefullyChosenBean.getRecommend().getRecommendList().get(0).setShowTitle(true);
                carefullyChosenBean.getRecommend().getRecommendList().get(0).setRecommendTitle( carefullyChosenBean.getRecommend().getModuleName());
                carefullyChosenBean.getRecommend().getRecommendList().get(0).setAttentionTitle(carefullyChosenBean.getRecommend().getModuleName());
                List<PostBean> recommend = carefullyChosenBean.getRecommend().getRecommendList();
                PostListBuilder.assignTypes(recommend);
                recommendAdapter.updateList(recommend);
            }

            //仅看关注
            if (carefullyChosenBean.getAttention() != null && Utils.checkListNotNull(carefullyChosenBean.getAttention().getAttentionList())) {
                List<PostBean> attentionlist = carefullyChosenBean.getAttention().getAttentionList();
                PostListBuilder.assignTypes(attentionlist);
                attentionAdapter.updateList(attentionlist);
            } else {
                attentionAdapter.updateList(null);
            }

            //猜你喜欢
            lookAdapter.updateList(null);
            if(carefullyChosenBean.getLook()!=null && Utils.checkListNotNull(carefullyChosenBean.getLook().getLookList())){

                List<PostBean> lookList = new ArrayList<>();
                int size = carefullyChosenBean.getLook().getLookList().size();
                PostBean postBean;
                for(int i = 0;i<size;i++){
                    postBean = carefullyChosenBean.getLook().getLookList().get(i).getThreadDetailDto();
                    if(postBean!=null){
                        lookList.add(postBean);
                    }
                }
                PostListBuilder.assignTypes(lookList);
                lookAdapter.updateList(lookList);
            }
        }
    }

    @Override
    public void showCarefullyChosenError(String error) {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is skipped while canScroll is false after a replay restore.
        if (canScroll) {
            VideoPlayerManager.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming always unlocks scrolling and resumes video muted.
        canScroll = true;
        VideoPlayerManager.getInstance().setNeedMute(true);
        VideoPlayerManager.resumeVideo();
    }

    /**
     * The category id is stored under "id", which initView reads back.
     */
    public static GfanCarefullyChosenFragment newInstance(int cateId) {
        Bundle args = new Bundle();
        args.putInt("id", cateId);
        GfanCarefullyChosenFragment fragment = new GfanCarefullyChosenFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read back after super stores it; the AutoRefreshEB handler checks this value.
        visibleToUser = getUserVisibleHint();
        if (isVisibleToUser) {
            if (categoryId != -1) {
                // Example: categoryId 5 loads ad position "homepage.5". categoryId is set only in
                // initView, so a visibility call before the views are built loads no ad.
                String adPosCode = "homepage." + categoryId;
                AdLoader.getInstance().loadAd(adPosCode);
            }

        }

    }

    @Override
    protected CarefullyChosenPresenter initPresenter() {
        return new CarefullyChosenPresenter(mContext);
    }

}
