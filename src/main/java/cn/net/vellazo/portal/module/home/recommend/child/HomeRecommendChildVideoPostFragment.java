/*
 * Shows a paged feed of video posts and ads for one home channel, and autoplays a muted video when
 * scrolling stops. initViews sets up the VirtualLayoutManager and DelegateAdapter, reads the
 * channel from the arguments, adds the post adapter, requests page 1 and then attaches the scroll
 * listeners. requestPosts and the two presenter callbacks share mLoading, mRefreshPending and
 * mPageNo. A first-page request that arrives mid-request therefore replaces the pending response
 * instead of running alongside it. EventBus events, received from onCreate to onDestroy, drive
 * auto refresh, follow-state updates on matching posts and video replay.
 */
package cn.net.vellazo.portal.module.home.recommend.child;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.HomeChannelBean;
import cn.net.vellazo.portal.bean.HomeChildContentBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.feed.adapter.FollowVideoPostDelegate;
import cn.net.vellazo.portal.module.home.recommend.presenter.ThemePresenter;
import cn.net.vellazo.portal.module.home.recommend.presenter.ThemeView;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.post.ad.AdIconPostDelegate;
import cn.net.vellazo.portal.post.ad.AdPostDelegate;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

/**
 * Acts as its own ThemeView, so the presenter built by initPresenter reports each page through
 * onThemeLoaded or onThemeFailed.
 */
public class HomeRecommendChildVideoPostFragment extends GfanBaseFragment<ThemeView, ThemePresenter> implements ThemeView {

    /**
     * Filled from R.id.smart_refresh_layout by the view binding below, and set back to null by its
     * unbind.
     */
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_recommend_child)
    RecyclerView mRvRecommendChild;
    /**
     * Holds the post list shown in mRvRecommendChild. It is created in initAdapter and is null
     * before that, which is why the follow handlers check it.
     */
    private JacenVLayoutAdapter<PostBean> mPostAdapter;
    private DelegateAdapter mDelegateAdapter;
    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;
    /**
     * Set from the channel id in initViews, together with mChannelId, and sent as the tabId
     * request parameter.
     */
    private int mTabId;
    VirtualLayoutManager mLayoutManager;
    /**
     * True from the moment requestPosts sends a request until onThemeLoaded or onThemeFailed runs.
     * Next-page callers check it before asking for more.
     */
    private boolean mLoading;
    /**
     * Set when a first-page request is asked for while another request is pending. The pending
     * response is then dropped and page 1 is requested.
     */
    private boolean mRefreshPending;
    /**
     * Next page to request. A first-page request resets it to 1, and each response carrying a
     * thread raises it by one. While it is 1, a response replaces the list instead of appending to
     * it.
     */
    private int mPageNo = 1;
    /**
     * Id of the channel's first sub tab, or 0 when the channel has none.
     */
    private int mSubTabId = 0;
    /**
     * Stays 0 until initViews reads a channel, and setUserVisibleHint loads no ad while it is 0.
     */
    private int mChannelId;

    /**
     * Updated by setCurrentTab and checked before acting on AutoRefreshEB.
     */
    boolean mAutoRefreshEnabled = true;

    /**
     * Stores the channel under the "theme" key, which initViews reads back.
     */
    public static HomeRecommendChildVideoPostFragment newInstance(HomeChannelBean theme) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("theme", theme);
        HomeRecommendChildVideoPostFragment fragment = new HomeRecommendChildVideoPostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts true only when canEvent is set and the last visible position is at least 13. For
     * example, 12 gives false, and 13 with canEvent true gives true.
     */
    private void postMainRefreshEvent(int lastVisibleItem, boolean canEvent) {
        boolean can = false;
        int adPosition = 13;
        if (lastVisibleItem >= adPosition) {
            can = true;
        }
        EventBus.getDefault().post(new MainRefreshEB(can && canEvent, 0));
    }

    /**
     * A first-page request made while another request is in flight only sets mRefreshPending. The
     * callback then drops that response and calls back in here. This method does not guard
     * next-page requests, so their callers check mLoading first.
     */
    private void requestPosts(boolean isFirstPage) {
        if (isFirstPage && mLoading) {
            mRefreshPending = true;
            return;
        }
        mLoading = true;
        if (isFirstPage) {
            mPageNo = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("subTabId", mSubTabId);
        params.put("tabId", mTabId);
        params.put("page_no", mPageNo);
        // Fifteen posts per page; onScrolled starts the next page once the last visible item is
        // within 8 of the end.
        params.put("page_size", 15);
        mPresenter.loadTheme(params);
    }

    private void initAdapter() {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The same type values that onThemeLoaded assigns: 6 for ordinary posts, 4 for ads with
        // style 1 and 5 for ads with style 2. They are listed in the same order as the delegates
        // passed below.
        int[] viewTypes = new int[]{6, 4, 5};
        mPostAdapter = new JacenVLayoutAdapter<>(mContext, null, layoutHelper, viewTypes,

                new FollowVideoPostDelegate(),
                new AdIconPostDelegate(),
                new AdPostDelegate()
        );
        mPostAdapter.setViewTypeOffset(100);
        // Needs mDelegateAdapter to exist already, which is why initViews creates it before
        // calling this method.
        mDelegateAdapter.addAdapter(mPostAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_child_video_post;
    }

    @Override
    protected ThemePresenter initPresenter() {
        return new ThemePresenter(mContext);
    }

    /**
     * When scrolling goes idle, starts at most one muted player, checking candidates in order.
     * First comes item 0 if its top is more than 150 px down the screen. Next comes the final item
     * if its whole height is on screen. Last comes the item before it, chosen by scroll direction
     * and by where the last view's top sits. Each start releases the shared player first and skips
     * a player that is already playing.
     */
    private void initScrollListeners() {
        mRvRecommendChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on every onScrolled call, so it reflects the direction of the most recent scroll
            // step.
            boolean isDown;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = mLayoutManager.findFirstVisibleItemPosition();
                    int last = mLayoutManager.findLastVisibleItemPosition();
                    View firstView = mLayoutManager.findViewByPosition(first);
                    View lastView = mLayoutManager.findViewByPosition(last);
                    if (firstView != null && lastView != null) {
                        int[] locations = new int[2];
                        lastView.getLocationOnScreen(locations);
                        int[] firstLocations = new int[2];
                        firstView.getLocationOnScreen(firstLocations);
                        // Top of the last visible view as a fraction of screen height. For
                        // example, a top at 1500 px on a 2000 px screen gives 0.75.
                        float visibleHeight = (float) locations[1] / GfanApplication.screenHeight;
                        try {
                            if (first == 0 && firstLocations[1] > 150) {
                                SampleCoverVideo videoPlayer = firstView.findViewById(R.id.videoView);
                                if (videoPlayer != null && Util.getNetState(mContext) != 0) {
                                    // Starts the player only when it is not already playing.
                                    // Releasing the shared media player first leaves a single
                                    // player active, and playback is muted.
                                    if (!videoPlayer.isInPlayingState() || !videoPlayer.getGSYVideoManager().isPlaying()) {
                                        VideoPlayerManager.getInstance().releaseMediaPlayer();
                                        VideoPlayerManager.getInstance().setNeedMute(true);
                                        videoPlayer.startPlayLogic();
                                        videoPlayer.hideAllWidget();
                                        return;
                                    }
                                }
                            }
                            // Matches when the last visible position is the adapter's final item
                            // and its bottom edge sits above the screen bottom. For example, 1200
                            // + 600 - 2000 = -200 < 0.
                            if (mPostAdapter.getItemCount() - 1 == last &&
                                    locations[1] + lastView.getHeight() - GfanApplication.screenHeight < 0) {
                                SampleCoverVideo videoPlayer = lastView.findViewById(R.id.videoView);
                                if (videoPlayer != null && Util.getNetState(mContext) != 0) {
                                    if (!videoPlayer.isInPlayingState() || !videoPlayer.getGSYVideoManager().isPlaying()) {
                                        VideoPlayerManager.getInstance().releaseMediaPlayer();
                                        VideoPlayerManager.getInstance().setNeedMute(true);
                                        videoPlayer.startPlayLogic();
                                        videoPlayer.hideAllWidget();
                                        return;
                                    }
                                }
                            }

                            // Otherwise the candidate is the item just before the last one. The
                            // method stops here if that item is not laid out or has no player.
                            View lastOneView = mLayoutManager.findViewByPosition(last - 1);
                            if (lastOneView == null) {
                                return;
                            }
                            SampleCoverVideo lastOnePlayer = lastOneView.findViewById(R.id.videoView);
                            if (lastOnePlayer == null) {
                                return;
                            }
                            // When scrolling down, plays once the last view's top sits between 70%
                            // and 90% of the screen. Otherwise it needs more than 80%. For
                            // example, 0.75 starts playback only when scrolling down.
                            if (isDown) {
                                if (visibleHeight > 0.7 && visibleHeight < 0.9) {
                                    if (Util.getNetState(mContext) != 0) {
                                        if (!lastOnePlayer.isInPlayingState() || !lastOnePlayer.getGSYVideoManager().isPlaying()) {
                                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                                            VideoPlayerManager.getInstance().setNeedMute(true);
                                            lastOnePlayer.startPlayLogic();
                                            lastOnePlayer.hideAllWidget();
                                            return;
                                        }
                                    }
                                }
                            } else {
                                if (visibleHeight > 0.8) {
                                    if (Util.getNetState(mContext) != 0) {
                                        if (!lastOnePlayer.isInPlayingState() || !lastOnePlayer.getGSYVideoManager().isPlaying()) {
                                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                                            VideoPlayerManager.getInstance().setNeedMute(true);
                                            lastOnePlayer.startPlayLogic();
                                            lastOnePlayer.hideAllWidget();
                                            return;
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

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Set on every scroll step, so the shared manager is told to release its surface.
                VideoPlayerManager.getInstance().needReleaseSurface = true;
                isDown = dy > 0;
                // Skipped while a request is running, which keeps scrolling from stacking
                // next-page requests.
                if (!mLoading) {
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // The paging check runs only when the layout manager is a
                        // LinearLayoutManager.
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int totalItemCount = recyclerView.getAdapter().getItemCount();
                            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            int childCount = recyclerView.getChildCount();
                            postMainRefreshEvent(lastVisibleItem, true);
                            // Asks for the next page when the last visible item is within 8 of the
                            // end. For example, with 15 items the threshold is 7, so position 7 or
                            // later triggers it.
                            int more = totalItemCount - 8;
                            if (lastVisibleItem >= more && childCount > 0) {
                                requestPosts(false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Releases a playing player when its row leaves the window, so an off-screen row does not
        // keep the shared media player.
        mRvRecommendChild.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    SampleCoverVideo player = view.findViewById(R.id.videoView);
                    if (player != null) {
                        if (player.isInPlayingState()) {
                            player.release();
                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears mLoading first, so the queued first-page request can go through. If a refresh was
     * queued, it stops the load-more indicator and requests page 1 instead of reporting this
     * failure. Otherwise both indicators stop, and the error view is shown only when page 1
     * failed, because a failure never advances mPageNo.
     */
    @Override
    public void onThemeFailed(String msg) {
        mLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            mSmartRefreshLayout.finishLoadMore();
            requestPosts(true);
            return;
        }
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (mPageNo == 1) {
            showError();
        }
    }

    /**
     * Handles a queued refresh the same way onThemeFailed does. Otherwise it tags each non-null
     * post with its view type and drops null entries. An ad with no ad_info, or with a style other
     * than 1 or 2, keeps whatever type it already had.
     */
    @Override
    public void onThemeLoaded(HomeChildContentBean data) {
        mLoading = false;
        if (mRefreshPending) {
            mRefreshPending = false;
            mSmartRefreshLayout.finishLoadMore();
            requestPosts(true);
            return;
        }
        showCompleted();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
        if (data.getThread() != null) {
            List<PostBean> posts = data.getThread().getData();
            List<PostBean> postsNew = new ArrayList<>();
            if (posts != null) {
                // An empty page marks the list as having no more data, and a non-empty page clears
                // that mark.
                if (posts.size() > 0) {
                    mSmartRefreshLayout.setNoMoreData(false);

                    for (PostBean postBean : posts) {
                        if (postBean != null) {
                            if (postBean.getIs_ad() != 1) {
                                postBean.setType(6);
                            } else {
                                PostBean.AdInfo adInfo = postBean.getAd_info();
                                if (adInfo != null) {
                                    if (adInfo.getStyle_id() == 1) {
                                        postBean.setType(4);
                                    } else if (adInfo.getStyle_id() == 2) {
                                        postBean.setType(5);
                                    }
                                }
                            }
                            postsNew.add(postBean);
                        }
                    }

                } else {
                    mSmartRefreshLayout.setNoMoreData(true);
                }
            }
            // Page 1 replaces the whole list, and later pages are appended at the end. The page
            // number advances even for an empty page. When the thread is null, both the list and
            // mPageNo stay unchanged.
            if (mPageNo == 1) {
                mPostAdapter.updateList(postsNew);
            } else {
                mPostAdapter.addList(postsNew, mPostAdapter.getItemCount());
            }
            mPageNo++;
        }
    }

    /**
     * Always loads from the first page, so calling it again acts as a refresh.
     */
    @Override
    public void getData() {
        super.getData();
        requestPosts(true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestPosts(true);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ignored while a request is running, because requestPosts does not itself guard
                // next-page loads.
                if (!mLoading) {
                    requestPosts(false);
                }
            }
        });
        mRvTheme.setVisibility(View.GONE);
        mLayoutManager =
                new VirtualLayoutManager(mContext);
        mRvRecommendChild.setLayoutManager(mLayoutManager);
        mLayoutManager.setRecycleOffset(30);
        mDelegateAdapter = new DelegateAdapter(mLayoutManager);
        mRvRecommendChild.setAdapter(mDelegateAdapter);
        Bundle args = getArguments();
        if (args != null) {
            HomeChannelBean theme = args.getParcelable("theme");
            if (theme != null) {
                // The channel id serves both as the request's tabId and as the ad key suffix used
                // in setUserVisibleHint.
                mTabId = theme.getId();
                mChannelId = theme.getId();
                List<HomeChannelBean.SubTabBean> subTabBeans = theme.getSubTab();
                // The first sub tab is marked checked, and its id is used for every request.
                if (subTabBeans != null && subTabBeans.size() > 0) {
                    subTabBeans.get(0).setCheck(true);
                    mSubTabId = subTabBeans.get(0).getId();
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            }
        }
        initAdapter();
        getData();
        initScrollListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the subscribers below receive events
        // across that whole span.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Acts only for the current tab and only when neither a refresh nor a load-more is running. It
     * scrolls to the top and then starts the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB autoRefreshEB) {
        if (mAutoRefreshEnabled) {
            if (!mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
                mRvRecommendChild.scrollToPosition(0);
                mSmartRefreshLayout.autoRefresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus onCancelFollowFailureEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_attention_failed));
    }

    /**
     * Clears the follow flag on every loaded post by the unfollowed user and refreshes each of
     * those rows in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus onCancelFollowSuccessEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_attention_success));
        int uId = onCancelFollowSuccessEventBus.uId;
        if (mPostAdapter == null){
            return;
        }
        List<PostBean> datas = mPostAdapter.getData();
        if (datas != null) {
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                PostBean data = datas.get(i);
                if (uId == data.getUid()) {
                    data.setIs_follow(0);
                    mPostAdapter.updateData(data, i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus onFollowFailureEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.attention_failed));
    }

    /**
     * Sets the follow flag on every loaded post by the followed user and refreshes each of those
     * rows in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
  public  void onMessageEvent(OnFollowSuccessEventBus onFollowSuccessEventBus) {
        ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.attention_success));
        int uId = onFollowSuccessEventBus.uId;
        if (mPostAdapter == null){
            return;
        }
        List<PostBean> datas = mPostAdapter.getData();
        if (datas != null) {
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                PostBean data = datas.get(i);
                if (uId == data.getUid()) {
                    data.setIs_follow(1);
                    mPostAdapter.updateData(data, i);
                }
            }
        }
    }

    /**
     * Player and URL captured from a replay event that carries an index, and reused by a later
     * event that carries a position.
     */
    SampleCoverVideo mCurrentVideo;
    private String mVideoUrl;

    /**
     * Reacts only to the "Recommon" tag. An index other than -1 records that row's player and
     * video URL. A position other than -1 moves the saved player into the recorded view, muted.
     * When both are -1, the recorded player is completed. A single event carrying both index and
     * position records and then attaches in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB videoRePlayEB) {
        if (TextUtils.equals(videoRePlayEB.tag, "Recommon")) {
            if (videoRePlayEB.index != -1) {
                View view = mLayoutManager.findViewByPosition(videoRePlayEB.index);
                mVideoUrl = mPostAdapter.getData(videoRePlayEB.index).getVideo_info().getVideo_url();
                if (view != null) {
                    mCurrentVideo = view.findViewById(R.id.videoView);
                }
            }
            if (videoRePlayEB.position != -1) {
                if (mCurrentVideo != null) {
                    try {
                        VideoPlayerUtils.configureSwitchPlayer(mCurrentVideo, mVideoUrl, true, "这是title");
                        VideoPlayerUtils.attachSavedPlayer(mCurrentVideo);
                        mCurrentVideo.setNeedReleaseSurface(false);
                        VideoPlayerManager.getInstance().setNeedMute(true);
                        mCurrentVideo.setSurfaceToPlay();
                        mCurrentVideo.findViewById(R.id.thumbImage).setVisibility(View.GONE);
                        mCurrentVideo.hideAllWidget();
                        VideoPlayerUtils.releaseCurrent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (videoRePlayEB.position == -1 && videoRePlayEB.index == -1) {
                if (mCurrentVideo != null) {
                    mCurrentVideo.onCompletion();
                }
            }
        }
    }

    /**
     * Stores whether this tab is current. When it is, and the list is laid out, it posts
     * MainRefreshEB for the current last visible position.
     */
    @Override
    public void setCurrentTab(boolean autoRefreshEnabled) {
        this.mAutoRefreshEnabled = autoRefreshEnabled;
        if (mAutoRefreshEnabled) {
            if (mLayoutManager != null) {
                postMainRefreshEvent(mLayoutManager.findLastVisibleItemPosition(), mAutoRefreshEnabled);
            }
        }
    }

    /**
     * When the page becomes visible and a channel is known, loads ads under the "homepage." key
     * plus the channel id, for example "homepage.7".
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mChannelId != 0) {
            AdLoader.getInstance().loadAd("homepage." + mChannelId);
        }
    }
}
