/*
 * Shows a top section of circle and recommendation rows above a paged list of posts, both in one
 * RecyclerView through a DelegateAdapter. The presenter answers through the CircleTopView
 * callbacks. Top results go through bindCircleTop and post pages through onRecommendLoaded. The
 * page counter and the isLoading and refreshPending flags keep first-page reloads and next-page
 * loads from overlapping. Scroll listeners load more posts near the end, report whether the user
 * is past the top section, and start or release inline videos. EventBus events patch follow, reply
 * and like state in place or reload the top section.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeRecommondSpecialBean;
import cn.net.vellazo.portal.bean.NewHomeCircleTopBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.DeleteCircleEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnFollowEvent;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.eventbus.UpdateHomeCircleTopEB;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.home.feed.CircleTopPresenter;
import cn.net.vellazo.portal.home.feed.CircleTopView;
import cn.net.vellazo.portal.home.provider.CircleTopProvider;
import cn.net.vellazo.portal.home.provider.RecommendTopProvider;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子
 */

public class HomeCircleFragment extends GfanBaseFragment<CircleTopView, CircleTopPresenter> implements CircleTopView {

    /**
     * HomeCircleFragment_ViewBinding assigns both views from the layout, and initViews uses both.
     */
    RecyclerView mHomeCircleRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Top-section adapter with at most two rows. Its item count is also the list position of the
     * first post, which is used to turn list positions into post indices.
     */
    private JacenVLayoutAdapter<NewHomeCircleTopBean> circleTopAdapter;
    /**
     * Posts below the top section: page 1 replaces its list and later pages append to it.
     */
    private JacenVLayoutAdapter<PostBean> postAdapter;
    /**
     * Gets circleTopAdapter first and postAdapter second, so list positions run through the top
     * rows before the posts.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Pagination guard. requestNextPage and requestFirstPage set it, and either recommend callback
     * clears it. The load-more and scroll listeners skip requests while it is set.
     */
    private boolean isLoading;
    /**
     * Set when requestFirstPage is called while a load is running. The next recommend callback,
     * success or error, then drops its own result and requests page 1, so a refresh during a
     * load-more is not lost.
     */
    private boolean refreshPending;
    /**
     * Next page to request, starting at 1. Each non-empty response advances it: after pages 1 and
     * 2 arrive it is 3. requestFirstPage resets it to 1.
     */
    private int page = 1;
    /**
     * Both the cached and the network path set this. Once it is true, circle-top errors no longer
     * show the error view.
     */
    private boolean circleTopLoaded = false;
    /**
     * One list reused by every bindCircleTop call, which clears and refills it.
     */
    private List<NewHomeCircleTopBean> circleTopItems = new ArrayList<>();

    private VirtualLayoutManager layoutManager;
    /**
     * Player found at the row named by the last VideoRePlayEB that had an index. Later events with
     * a position, or with both values -1, act on it.
     */
    SampleCoverVideo currentVideo;
    /**
     * Video URL of the post at that same row, handed to the player when it is reattached.
     */
    private String videoUrl;
    /**
     * Read by the layout manager's canScrollVertically. While it is false the list cannot scroll
     * vertically.
     */
    private boolean scrollEnabled = true;

    /**
     * Set through setCurrentTab. Auto-refresh and the MainRefreshEB flag both need this tab to be
     * current.
     */
    private boolean isCurrentTab = true;
    /**
     * Computed in notifyMainRefresh from the last visible position.
     */
    private boolean nearBottom = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_circle;
    }

    public void scrollToTop() {
        if (mHomeCircleRecyclerView != null) {
            mHomeCircleRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected CircleTopPresenter initPresenter() {
        return new CircleTopPresenter(mContext);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(getContext()));
        // Pull-to-refresh reloads the top section and restarts the posts at page 1. Load-more
        // fetches the next page only when no post request is running.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestCircleTop();
                requestFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!isLoading) {
                    requestNextPage();
                }
            }
        });

        // Overriding canScrollVertically lets scrollEnabled freeze the list without swapping the
        // manager.
        layoutManager = new VirtualLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        mHomeCircleRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setRecycleOffset(30);
        delegateAdapter = new DelegateAdapter(layoutManager);
        mHomeCircleRecyclerView.setAdapter(delegateAdapter);
        initScrollListeners();
        // A view built again (the circle tab rebuilds its pages when 进圈 comes or goes) starts its
        // new, empty list from the first page.
        page = 1;
        getData();

        // The top adapter is added before the post adapter, so the top rows come first in the
        // shared list.
        initRecommendAdapter();
        addFooterAdapter();
        mPresenter.loadCache();
    }

    private void initRecommendAdapter() {
        // The adapter starts with no data until bindCircleTop fills it. It gets view-type offset
        // 100, while the post adapter is created with 200, so the two adapters in the one
        // DelegateAdapter have different offsets.
        int[] viewTypes = new int[]{0, 2};
        LinearLayoutHelper mCircleLayoutHelper = new LinearLayoutHelper();
        circleTopAdapter = new JacenVLayoutAdapter<>(mContext, null, mCircleLayoutHelper, viewTypes, new CircleTopProvider(), new RecommendTopProvider());
        circleTopAdapter.setViewTypeOffset(100);
        delegateAdapter.addAdapter(circleTopAdapter);
    }

    private void addFooterAdapter() {
        postAdapter = PostListBuilder.createAdapter(mContext, 200);
        delegateAdapter.addAdapter(postAdapter);
    }

    @Override
    public void onRecommendLoaded(List<HomeRecommondSpecialBean> data) {
        // The guard is cleared and the load-more spinner stopped first, so a deferred first-page
        // request can start right away.
        isLoading = false;
        mSmartRefreshLayout.finishLoadMore();
        // A refresh was asked for while this page loaded: this result is discarded and page 1 is
        // requested instead.
        if (refreshPending) {
            refreshPending = false;
            requestFirstPage();
            return;
        }
        // An empty page changes nothing: the page number and the shown rows stay as they are. Each
        // element contributes its thread detail as one post.
        if (data.size() > 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            List<PostBean> items = new ArrayList<>();
            for (HomeRecommondSpecialBean item : data) {
                items.add(item.getThreadDetailDto());
            }
            PostListBuilder.assignTypes(items);
            // Page 1 replaces the list; later pages append at the current end. For example, with
            // 15 posts shown, page 2 is inserted from position 15 and page becomes 3.
            if (page == 1) {
                postAdapter.updateList(items);
            } else {
                postAdapter.addList(items, postAdapter.getItemCount());
            }
            page++;
        }
    }

    @Override
    public void onRecommendError(String msg) {
        isLoading = false;
        mSmartRefreshLayout.finishLoadMore();
        if (refreshPending) {
            refreshPending = false;
            requestFirstPage();
            return;
        }
        ToastUtil.showToast(mContext, msg);
        // The lambda returns true, so every touch on mLoadViewNl is consumed after a failure.
        mLoadViewNl.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void showCachedCircleTop(NewHomeCircleTopBean data) {
        circleTopLoaded = true;
        showCompleted();
        bindCircleTop(data);
    }

    @Override
    public void onCircleTopLoaded(NewHomeCircleTopBean data) {
        circleTopLoaded = true;
        showCompleted();
        mSmartRefreshLayout.finishRefresh();
        bindCircleTop(data);
    }

    private void bindCircleTop(NewHomeCircleTopBean data) {
        mSmartRefreshLayout.finishRefresh();
        // Rebuilds the section from scratch: a circle row only when the circle list is non-empty,
        // then a recommend row only when the recommend list is non-empty. The result is zero, one
        // or two rows, circles first.
        circleTopItems.clear();

        NewHomeCircleTopBean.CircleBean circle = data.getCircle();
        if (circle != null && circle.getCircleList() != null && circle.getCircleList().size() > 0) {
            NewHomeCircleTopBean item = new NewHomeCircleTopBean();
            item.setCircle(circle);
            item.setType(NewHomeCircleTopBean.TYPE_CIRCLE);
            circleTopItems.add(item);
        }
        NewHomeCircleTopBean.RecommendBean recommend = data.getRecommend();
        if (recommend != null && recommend.getRecommendList() != null && recommend.getRecommendList().size() > 0) {
            NewHomeCircleTopBean item = new NewHomeCircleTopBean();
            item.setRecommend(recommend);
            item.setType(NewHomeCircleTopBean.TYPE_RECOMMEND);
            circleTopItems.add(item);
        }
        circleTopAdapter.updateList(circleTopItems);
    }

    @Override
    public void onCircleTopError(String msg) {
        mSmartRefreshLayout.finishRefresh();
        // After any successful load, an error leaves the current rows on screen.
        if (!circleTopLoaded) {
            showError();
        }
        mLoadViewNl.setOnTouchListener((v, event) -> true);
    }

    @Override
    public void getData() {
        // Requests the post page held in page, which is 1 on a newly built view, and then the top
        // section.
        super.getData();
        requestNextPage();
        requestCircleTop();
    }

    /**
     * Defers instead of overlapping: while a load runs, refreshPending makes that load's callback
     * call this method again.
     */
    private void requestFirstPage() {
        if (isLoading) {
            refreshPending = true;
            return;
        }
        isLoading = true;
        page = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", 15);
        mPresenter.loadRecommend(params);
    }

    /**
     * Has no guard of its own; the load-more and scroll listeners check isLoading before they call
     * it.
     */
    private void requestNextPage() {
        isLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", 15);
        mPresenter.loadRecommend(params);
    }

    /**
     * Always asks for page 1, size 15, type 3 of the top section. It ignores page and isLoading,
     * so it can run next to a post request.
     */
    private void requestCircleTop() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 15);
        params.put("type", 3);
        mPresenter.loadCircleTop(params);
    }

    private void initScrollListeners() {
        mHomeCircleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step, read when scrolling stops to choose the
            // autoplay band.
            boolean scrollingDown;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step marks the shared player manager's surface for release.
                VideoPlayerManager.getInstance().needReleaseSurface = true;
                scrollingDown = dy > 0;
                // Skipped while a page is loading, so scrolling near the end issues one request at
                // a time.
                if (!isLoading) {
                    try {
                        LinearLayoutManager layoutManager;
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        if (manager instanceof LinearLayoutManager) {
                            layoutManager = (LinearLayoutManager) manager;
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            notifyMainRefresh(lastVisibleItem);
                            // Loading starts eight rows before the end. For example, with 2 top
                            // rows and 15 posts (17 items), reaching position 9 requests the next
                            // page.
                            if (lastVisibleItem >= totalItemCount - 8 && childCount > 0) {
                                requestNextPage();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is decided only once scrolling stops, and only when the last visible
                // row is a post rather than a top row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(first);
                    View lastView = layoutManager.findViewByPosition(last);
                    if (firstView != null && lastView != null) {
                        if (last < circleTopAdapter.getItemCount()) {
                            return;
                        }
                        int[] location = new int[2];
                        lastView.getLocationOnScreen(location);
                        // Top edge of the last visible row as a fraction of screen height; a top
                        // at 1500 px on a 1920 px screen gives 0.78.
                        float y = (float) location[1] / GfanApplication.screenHeight;
                        try {
                            // The player checked belongs to the row before the last visible one.
                            View playView = layoutManager.findViewByPosition(last - 1);
                            if (playView != null) {
                                SampleCoverVideo gsyVideoPlayer = playView.findViewById(R.id.common_home_item_feed_gvp);
                                if (gsyVideoPlayer != null) {
                                    // Plays muted when the fraction is between 0.7 and 0.9 while
                                    // scrolling down, or above 0.8 while scrolling up, when the
                                    // network state is non-zero and the player is not already
                                    // playing. Any other player is released first.
                                    if (((y > 0.7 && y < 0.9 && scrollingDown) || (y > 0.8 && !scrollingDown)) && Util.getNetState(mContext) != 0) {
                                        if (!gsyVideoPlayer.isInPlayingState() || !gsyVideoPlayer.getGSYVideoManager().isPlaying()) {
                                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                                            VideoPlayerManager.getInstance().setNeedMute(true);
                                            gsyVideoPlayer.startPlayLogic();
                                            gsyVideoPlayer.hideAllWidget();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mHomeCircleRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // A playing video whose row leaves the window is released together with the shared
                // media player.
                try {
                    SampleCoverVideo video = view.findViewById(R.id.common_home_item_feed_gvp);
                    if (video != null && video.isInPlayingState()) {
                        video.release();
                        VideoPlayerManager.getInstance().releaseMediaPlayer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from creation until destruction; every subscriber method below runs on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB event) {
        // Scrolling is unlocked on every event and locked again only when the view at the target
        // row is found.
        scrollEnabled = true;
        if (TextUtils.equals(event.tag, "homeCircle")) {
            if (event.index != -1) {
                View view = layoutManager.findViewByPosition(event.index);
                // List position minus the top-row count gives the post index; position 5 with 2
                // top rows reads post 3.
                videoUrl = postAdapter.getData(event.index - circleTopAdapter.getItemCount()).getVideo_info().getVideo_url();
                if (view != null) {
                    currentVideo = view.findViewById(R.id.common_home_item_feed_gvp);
                    scrollEnabled = false;
                }
            }
            if (event.position != -1) {
                // A position other than -1 moves the saved player onto currentVideo, muted, with
                // the close button hidden.
                try {
                    if (currentVideo != null) {
                        // 配置播放器
                        VideoPlayerUtils.configureSwitchPlayer(currentVideo, videoUrl, true, "这是title");
                        VideoPlayerUtils.attachSavedPlayer(currentVideo);
                        currentVideo.setNeedReleaseSurface(false);
                        VideoPlayerManager.getInstance().setNeedMute(true);
                        currentVideo.setSurfaceToPlay();
                        currentVideo.findViewById(R.id.common_home_topic_close).setVisibility(View.GONE);
                        currentVideo.hideAllWidget();
                        VideoPlayerUtils.releaseCurrent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When both values are -1, playback of the held video ends.
            if (event.position == -1 && event.index == -1 && (currentVideo != null)) {
                currentVideo.onCompletion();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowEvent event) {
        // Every post by that uid is updated.
        int uid = event.uId;
        boolean isAttention = event.isAttention;
        if (postAdapter != null) {
            List<PostBean> adapterList = postAdapter.getData();
            int count = adapterList.size();
            for (int i = 0; i < count; i++) {
                PostBean postBean = adapterList.get(i);
                if (postBean.getUid() == uid) {
                    // is_follow becomes 1 on follow and 0 on unfollow, and each matching row is
                    // redrawn.
                    if (isAttention) {
                        postBean.setIs_follow(1);
                    } else {
                        postBean.setIs_follow(0);
                    }
                    postAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (postAdapter != null) {
            List<PostBean> adapterList = postAdapter.getData();
            int count = adapterList.size();
            for (int i = 0; i < count; i++) {
                PostBean postBean = adapterList.get(i);
                // Only the first post with this tid changes. Type 1 adds a reply and any other
                // type removes one, so 4 becomes 5 or 3.
                if (postBean.getTid() == tid) {
                    int replyCount = postBean.getReply_count();
                    postBean.setReply_count((event.type == 1) ? (replyCount + 1) : (replyCount - 1));
                    postAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean isLike = event.isLike;
        if (postAdapter != null) {
            List<PostBean> adapterList = postAdapter.getData();
            int count = adapterList.size();
            for (int i = 0; i < count; i++) {
                PostBean postBean = adapterList.get(i);
                if (postBean.getTid() == threadId) {
                    int likeCount = postBean.getAdmire_count();
                    // A like sets admired and clears trampled, and a post that was trampled gains
                    // 2 instead of 1, so 10 becomes 12. An unlike subtracts 1 and clears admired.
                    // Only the first matching post changes.
                    if (isLike) {
                        if (postBean.getTrampled() == 1) {
                            postBean.setAdmire_count(likeCount + 2);
                        } else {
                            postBean.setAdmire_count(likeCount + 1);
                        }
                        postBean.setAdmired(1);
                        postBean.setTrampled(0);
                    } else {
                        postBean.setAdmire_count(likeCount - 1);
                        postBean.setAdmired(0);
                    }
                    postAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB event) {
        // Runs only for the current tab, once the user is past the top section, and when no
        // refresh or load-more is running. The list jumps to position 0 before autoRefresh starts.
        if (isCurrentTab && nearBottom && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            mHomeCircleRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteCircleEB event) {
        // Deleting a circle, a login change and an update event each reload only the top section.
        requestCircleTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        requestCircleTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateHomeCircleTopEB event) {
        requestCircleTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        scrollToTop();
        // Switching to this tab scrolls up. While a post load runs, only the top section reloads;
        // otherwise getData requests both.
        if (isLoading) {
            requestCircleTop();
        } else {
            getData();
        }
    }

    @Override
    public void setCurrentTab(boolean isCurrentTab) {
        this.isCurrentTab = isCurrentTab;
        // When this tab becomes current, nearBottom is recomputed from the present scroll position
        // and MainRefreshEB is posted again.
        if (isCurrentTab && layoutManager != null) {
            notifyMainRefresh(layoutManager.findLastVisibleItemPosition());
        }
    }

    private void notifyMainRefresh(int lastVisibleItem) {
        // True when the last visible position is at least four past the top section: with 2 top
        // rows, position 6 or more. The posted flag is false whenever this tab is not current.
        nearBottom = lastVisibleItem >= circleTopAdapter.getItemCount() + 4;
        EventBus.getDefault().post(new MainRefreshEB(nearBottom && isCurrentTab, 1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ad for the "circle.square" key is requested each time the fragment becomes visible.
        if (isVisibleToUser) {
            AdLoader.getInstance().loadAd("circle.square");
        }
    }
}
