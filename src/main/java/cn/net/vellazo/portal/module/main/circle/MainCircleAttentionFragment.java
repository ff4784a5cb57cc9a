/*
 * Shows a paged feed of posts from followed accounts in a pull-to-refresh list, and auto-plays
 * inline videos when the list stops scrolling. loadList sends requests to the presenter, and the
 * answers come back through the MainCircleView callbacks. A refresh lands in showAttentionData,
 * which hands the list to adapter.updateList. A next page lands in showMoreAttentionData, which
 * appends it, and showCachedAttention may insert cached posts at the top. The scroll listener
 * triggers load-more near the end, posts the refresh-button state and starts or releases videos by
 * their screen position, while EventBus messages, registered in initViews and dropped in
 * onDestroy, drive refreshes, count updates and video hand-back.
 */
package cn.net.vellazo.portal.module.main.circle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.MainCircleAttentionBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.AutoRefreshEB;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.eventbus.MainRefreshEB;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.OnGetNewCountEvent;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.eventbus.OnIsLoginMessageEvent;
import cn.net.vellazo.portal.eventbus.OnRefreshAttentionCircleEvent;
import cn.net.vellazo.portal.eventbus.OnThreadLikeEvent;
import cn.net.vellazo.portal.eventbus.OnUpdateCountEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.home.feed.MainCirclePresenter;
import cn.net.vellazo.portal.home.feed.MainCircleView;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.post.PostListBuilder;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:
 * 我的关注主页
 */
public class MainCircleAttentionFragment extends GfanBaseFragment<MainCircleView, MainCirclePresenter> implements MainCircleView {

    /**
     * Assigned by MainCircleAttentionFragment_ViewBinding from the layout, so this and
     * mSmartRefreshLayout are null before binding and after unbind.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next page number to request: reset to 1 by a refresh and incremented after each non-empty
     * response, so after the first page of 15 posts the next load-more asks for page 2.
     */
    private int page = 1;

    /**
     * Lets only one load-more run at a time. It is cleared before loadList(false) and set again
     * by a refresh, a non-empty next page or a cache error.
     */
    private boolean canLoadMore = true;

    /**
     * Built in initView; the scroll listener indexes its data list with layout positions, so row
     * positions and list indexes must stay the same.
     */
    private JacenVLayoutAdapter<PostBean> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read by the layout manager's canScrollVertically; cleared when a VideoRePlayEB finds the row
     * of a handed-back video, and set again by every VideoRePlayEB and by onResume.
     */
    private boolean canScroll = true;
    /**
     * Set by setCurrentTab; gates the update toast and the AutoRefreshEB refresh so only the
     * visible tab reacts.
     */
    private boolean isCurrentTab = false;
    /**
     * Unseen-post count from showNewCount; it is reported once by the next showAttentionData and
     * then reset to 0.
     */
    private int newCount;
    private boolean shouldRefresh = true;
    /**
     * True only when the last refresh returned posts; OnRefreshAttentionCircleEvent reloads while
     * it is false.
     */
    private boolean hasData = false;
    /**
     * Set by showNewCount when the count is above 0; OnRefreshAttentionCircleEvent then starts an
     * auto-refresh.
     */
    private boolean hasNewCount = false;
    /**
     * Set once cached posts are shown; it keeps the empty and error views from covering those
     * rows.
     */
    private boolean hasCache;
    /**
     * Tid of the top post, sent by requestNewCount as the reference point; it stays 0 until data
     * or cache has been shown.
     */
    private int firstTid;
    /**
     * Player and row index handed back through VideoRePlayEB, used again when the same event later
     * carries a position.
     */
    SampleCoverVideo playingVideo;
    private int playIndex;

    /**
     * 根据最后可见条目的位置发送 MainRefreshEB
     */
    private void updateRefreshState(int lastVisibleItem, boolean show) {
        // The threshold is position 13: a last visible row of 14 makes shouldRefresh true, so the
        // event carries true when show is true; a row of 12 makes it false whatever show is.
        if (lastVisibleItem >= 13) {
            shouldRefresh = true;
        } else {
            shouldRefresh = false;
        }
        EventBus.getDefault().post(new MainRefreshEB(shouldRefresh && show, 1));
    }

    /**
     * 请求数量
     */
    private void requestNewCount() {
        // The answer arrives in showNewCount, and OnGetNewCountEvent is what triggers this
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("tid", firstTid);
        params.put("tab", 1);
        mPresenter.loadNewCount(params);
    }

    private void initView() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(mContext));
        // Pull-to-refresh always restarts from page 1.
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadList(true));
        // Footer load-more shares the canLoadMore guard with onScrolled, so the two triggers
        // cannot both send a request; when blocked, the footer is closed at once.
        mSmartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            if (canLoadMore) {
                canLoadMore = false;
                loadList(false);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        setTimeState("duration_follow", new HashMap<>());

        // Subclassed only so vertical scrolling can be frozen through canScroll while a
        // handed-back video plays.
        layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表不用的时候滚动
                return canScroll;
            }
        };
        adapter = PostListBuilder.createAdapter(mContext, 100);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // Each row that leaves the window has its player and the shared media player released, so
        // off-screen rows keep no playback; exceptions, e.g. a view with that id that is not a
        // SampleCoverVideo, are printed and ignored.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    GSYVideoView gsyVideoPlayer = (SampleCoverVideo) view.findViewById(R.id.sample_cover_video);
                    if (gsyVideoPlayer != null) {
                        gsyVideoPlayer.release();
                    }

                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // onScrolled tracks the visible range, triggers load-more and releases videos scrolled out
        // of range; onScrollStateChanged decides which video to start or stop once scrolling is
        // idle.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated by onScrolled; onScrollStateChanged reads fresh positions into locals of the
            // same names, so these fields serve only its first log line and the release check in
            // onScrolled.
            int firstVisibleItem;
            int lastVisibleItem;
            boolean upFlag;
            int itemCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s",
                        firstVisibleItem, lastVisibleItem));

                // Only an idle list decides playback; a settling fling pauses video instead.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    View lastView = layoutManager.findViewByPosition(lastVisibleItem);
                    View firstView = layoutManager.findViewByPosition(firstVisibleItem);

                    // Either edge row may have no view at this moment, in which case nothing is
                    // decided.
                    if(firstView == null || lastView == null){
                        return;
                    }

                    int[] lastLocation = {0, 0};
                    lastView.getLocationOnScreen(lastLocation);
                    int[] firstLocation = {0, 0};
                    firstView.getLocationOnScreen(firstLocation);

                    Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", lastVisibleItem, lastLocation[1]));
                    SampleCoverVideo lastVideo = lastView.findViewById(R.id.sample_cover_video);
                    SampleCoverVideo firstVideo = firstView.findViewById(R.id.sample_cover_video);

                    try {
                        // First case: row 0 is at the top, its view starts more than 150 pixels
                        // down and the network state is not 0. If its video is not already
                        // playing, the shared player is released and the video starts muted, and
                        // nothing else is checked.
                        if (firstVideo != null && firstVisibleItem == 0 && firstLocation[1] > 150
                                && Util.getNetState(mContext) != 0) {
                            if (!firstVideo.isInPlayingState() || !firstVideo.getGSYVideoManager().isPlaying()) {
                                VideoPlayerManager.getInstance().releaseMediaPlayer();
                                VideoPlayerManager.getInstance().setNeedMute(true);
                                firstVideo.startPlayLogic();
                                firstVideo.hideAllWidget();
                                return;
                            }
                        }

                        // Second case: a video post (att_type 2) at the top whose player has risen
                        // above 100 pixels from the screen top is released rather than left
                        // playing half hidden.
                        int attType = adapter.getData().get(firstVisibleItem).getAtt_type();
                        if (firstVideo != null && attType == 2) {
                            int[] location = {0, 0};
                            firstVideo.getLocationOnScreen(location);
                            if (location[1] < 100 && firstVideo.isInPlayingState()) {
                                firstVideo.setNeedReleaseSurface(true);
                                firstVideo.release();
                                return;
                            } else {
                                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ",
                                        firstVisibleItem, location[1]));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        int attType = adapter.getData().get(lastVisibleItem).getAtt_type();
                        // How far down the screen the bottom row starts, e.g. a row at 1400 on a
                        // 2000-pixel screen gives 0.7.
                        float ratio = (float) lastLocation[1] / GfanApplication.screenHeight;
                        // A playing video in the bottom row whose player starts below 80% of
                        // screen height is released.
                        if (lastVideo != null && attType == 2) {
                            int[] location = {0, 0};
                            lastVideo.getLocationOnScreen(location);
                            float videoRatio = (float) location[1] / GfanApplication.screenHeight;
                            if (videoRatio > 0.8 && lastVideo.isInPlayingState()) {
                                lastVideo.setNeedReleaseSurface(true);
                                lastVideo.release();
                                return;
                            } else {
                                Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s",
                                        lastVisibleItem, location[1], GfanApplication.screenHeight, videoRatio));
                            }
                        }

                        // With the bottom row starting between 0.7 and 0.9 while upFlag is set, or
                        // beyond 0.8 otherwise (e.g. 1700 of 2000 gives 0.85), the row above it is
                        // mostly on screen. If that row is a video post and the network is up, its
                        // video is started.
                        if ((ratio > 0.7 && ratio < 0.9 && upFlag)
                                || (ratio > 0.8 && !upFlag)) {
                            // Position 0 has no row above it.
                            if (lastVisibleItem == 0) {
                                return;
                            }

                            List<PostBean> list = adapter.getData();
                            PostBean postBean = list.get(lastVisibleItem - 1);
                            if (postBean.getAtt_type() != 2
                                    || Util.getNetState(mContext) == 0) {
                                return;
                            }

                            View secondItem = layoutManager.findViewByPosition(lastVisibleItem - 1);
                            SampleCoverVideo videoPlayer = secondItem.findViewById(R.id.sample_cover_video);
                            if (videoPlayer.isInPlayingState() && videoPlayer.getGSYVideoManager().isPlaying()) {
                                return;
                            }

                            // A recycled player may still hold another post's URL, so it is
                            // switched to this post's URL before playing.
                            if (!TextUtils.equals(adapter.getData().get(lastVisibleItem - 1).getVideo_info().getVideo_url(), videoPlayer.getPlayUrl())) {
                                videoPlayer.setSwitchUrl(adapter.getData().get(lastVisibleItem - 1).getVideo_info().getVideo_url());
                                Log.i("wsc", "路径串了");
                            }

                            // Releasing the shared player first leaves this video as the only one
                            // playing, muted.
                            VideoPlayerManager.getInstance().releaseMediaPlayer();
                            VideoPlayerManager.getInstance().setNeedMute(true);
                            videoPlayer.startPlayLogic();
                            videoPlayer.hideAllWidget();
                            Log.i("wsc", "onScrollStateChanged startPlayLogic");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        // 滑动的时候暂停播放视频
                        VideoPlayerManager.pauseVideo();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                VideoPlayerManager.getInstance().needReleaseSurface = true;
                itemCount = layoutManager.getItemCount();

                if (itemCount != 0) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    updateRefreshState(lastItemPosition, true);

                    // 下滑到最后 切刷新开关打开的情况下 获取新数据
                    if ((itemCount - (firstVisibleItem + 1)) <= 5 && canLoadMore) {
                        canLoadMore = false;
                        loadList(false);
                    }
                }

                // A negative play position means nothing is playing; otherwise a playing row
                // outside the visible range gets every player released.
                if(VideoPlayerManager.getInstance().getPlayPosition() >= 0){
                    int position = VideoPlayerManager.getInstance().getPlayPosition();
                    if((position < firstVisibleItem) || (position > lastVisibleItem)){
                        VideoPlayerManager.releaseAll();
                        Log.i("wsc", "releaseAllVideos position = " + position);
                    }
                }
            }
        });

        getData();
    }

    @Override
    public void showAttentionError(String err) {
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, err);
    }

    @Override
    public void showNewCountError(String err) {
    }

    @Override
    public void showAttentionData(BaseResponse<MainCircleAttentionBean> baseResponse) {
        showCompleted();
        // The count from the last showNewCount is shown only if this tab is visible, then 0 is
        // posted so listeners clear their count.
        if (newCount > 0 && isCurrentTab) {
            ToastUtil.showToast(getContext(), "更新了" + newCount + "条内容");
        }
        newCount = 0;
        EventBus.getDefault().post(new OnUpdateCountEvent(newCount));

        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // A null response keeps cached rows on screen if there are any; otherwise the empty view
        // is shown and made to swallow all touches.
        if (baseResponse == null) {
            hasData = false;
            if (hasCache) {
                return;
            }
            showNoData("暂无数据～");
            mLoadViewNl.setOnTouchListener((v, event) -> true);
            return;
        }
        List<PostBean> result = baseResponse.getResult().getThreadDetailDtos();
        // When the server sends a thread status and posts, the top post is flagged to show its
        // title rows with that status text.
        if (!TextUtils.isEmpty(baseResponse.getResult().getThreadStatus()) && Utils.checkListNotNull(result)) {
            firstTid = result.get(0).getTid();
            Log.d("LSCXD", "TID_tid====" + firstTid);
            result.get(0).setShowOtherTitle(true);
            result.get(0).setShowTitle(true);
            result.get(0).setAttentionTitle(baseResponse.getResult().getThreadStatus());
        }
        // Posts are typed by PostListBuilder and handed to adapter.updateList, and page moves to 2
        // after a refresh; an empty list is treated like a null response.
        if (Utils.checkListNotNull(result)) {
            firstTid = result.get(0).getTid();
            Log.d("LSCXD", "TID_tid====" + firstTid);
            hasData = true;
            mSmartRefreshLayout.setEnableLoadMore(true);
            PostListBuilder.assignTypes(result);
            adapter.updateList(result);
            page++;
        } else {
            hasData = false;
            if (hasCache) {
                return;
            }
            showNoData("暂无数据～");
            mLoadViewNl.setOnTouchListener((v, event) -> true);
        }
    }

    @Override
    public void showNewCount(BaseResponse<NewCountBean> baseResponse) {
        // A null result leaves newCount and hasNewCount unchanged; otherwise the count, or 0, is
        // posted for listeners.
        if (baseResponse.getResult() != null) {
            newCount = baseResponse.getResult().getCount();
            if(newCount > 0){
                EventBus.getDefault().post(new OnUpdateCountEvent(newCount));
                hasNewCount = true;
            } else {
                EventBus.getDefault().post(new OnUpdateCountEvent(0));
                hasNewCount = false;
            }
        }
    }

    @Override
    public void showMoreAttentionData(BaseResponse<MainCircleAttentionBean> baseResponse) {
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // New posts are appended after the current last item. canLoadMore is set again only here,
        // so after an empty page it stays cleared until a refresh or a cache error.
        List<PostBean> result = baseResponse.getResult().getThreadDetailDtos();
        if (result.size() > 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            PostListBuilder.assignTypes(result);
            adapter.addList(result, adapter.getItemCount());
            canLoadMore = true;
            page++;
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
    }

    @Override
    public void showCachedAttention(MainConcercCacheBean cacheBean) {
        // Cached posts are inserted at position 0 and hasCache is set, so later empty or failed
        // loads leave them visible.
        if(cacheBean != null) {
            showCompleted();
            if (Utils.checkListNotNull(cacheBean.getList())) {
                firstTid = ((PostBean) cacheBean.getList().get(0)).getTid();
                hasCache = true;
                PostListBuilder.assignTypes(cacheBean.getList());
                adapter.addList(cacheBean.getList(), 0);
            }
        }
    }

    @Override
    public void showAttentionCacheError(String err) {
        // Reopens load-more and shows the error view only when no cached rows are on screen.
        canLoadMore = true;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if(!hasCache) {
            showError();
        }
    }

    /**
     * true restarts at page 1 with loadAttention and a loading view, and false asks
     * loadMoreAttention for the current page. No request is sent while the presenter is null.
     */
    public void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
            canLoadMore = true;
            showLoading();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 15);
        params.put("type", 1);
        if (mPresenter != null) {
            if (refresh) {
                mPresenter.loadAttention(params);
            } else {
                mPresenter.loadMoreAttention(params);
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.disposeAll();
        loadList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_atttation;
    }

    @Override
    protected MainCirclePresenter initPresenter() {
        return new MainCirclePresenter(mContext);
    }

    /**
     * Registers with EventBus once, guarded by isRegistered, so the onMessageEvent handlers
     * receive events. initView already ends with getData, so getData runs a second time here.
     */
    @Override
    protected void initViews() {
        super.initViews();
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Acts only for the visible tab when no refresh or load is running: it jumps to the top and
     * starts a refresh through the pull-to-refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshEB event) {
        if (isCurrentTab && !mSmartRefreshLayout.isRefreshing() && !mSmartRefreshLayout.isLoading()) {
            mRecyclerView.scrollToPosition(0);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent eb) {
        loadList(true);
    }

    /**
     * Type 1 adds one reply to the matching post and any other type removes one; only the first
     * post with that tid is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (adapter != null) {
            List<PostBean> currentItemList = adapter.getData();
            int size = currentItemList.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = currentItemList.get(i);
                if (postBean.getTid() == tid) {
                    int replyCount = postBean.getReply_count();
                    postBean.setReply_count(event.type == 1 ? ++replyCount : --replyCount);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnGetNewCountEvent event) {
        requestNewCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnHomeChangeToCircleTabEvent event) {
        // Only tab index 0 jumps to the top and reloads.
        if (event.tabIndex == 0) {
            mRecyclerView.scrollToPosition(0);
            loadList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnIsLoginMessageEvent event) {
        if (event.message) {
            loadList(true);
        }
    }

    /**
     * Both checks may fire on one event: a reload when the last refresh had no posts, and an
     * auto-refresh when new posts were counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnRefreshAttentionCircleEvent event) {
        if (!hasData) {
            getData();
        }
        if (hasNewCount) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    /**
     * A like on a post the user had trampled adds 2, e.g. 10 becomes 12, and clears the trample;
     * otherwise it adds 1. An unlike subtracts 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnThreadLikeEvent event) {
        int threadId = event.threadId;
        boolean isLike = event.isLike;
        if (adapter != null) {
            List<PostBean> currentItemList = adapter.getData();
            int size = currentItemList.size();
            for (int i = 0; i < size; i++) {
                PostBean postBean = currentItemList.get(i);
                if (postBean.getTid() == threadId) {
                    int likeCount = postBean.getAdmire_count();
                    if (isLike) {
                        if (postBean.getTrampled() == 1) {
                            likeCount += 2;
                        } else {
                            likeCount += 1;
                        }
                        postBean.setAdmire_count(likeCount);
                        postBean.setAdmired(1);
                        postBean.setTrampled(0);
                    } else {
                        postBean.setAdmire_count(--likeCount);
                        postBean.setAdmired(0);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * For the matching tag, an index other than -1 picks the row and freezes scrolling when its
     * player is found. A position other than -1 reattaches the saved player muted and hides the
     * thumbnail, and both at -1 completes playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB event) {
        canScroll = true;
        if (TextUtils.equals(event.tag, "Recommon")) {
            if (event.index != -1) {
                playIndex = event.index;
                if (layoutManager.findViewByPosition(event.index) != null) {
                    playingVideo = layoutManager.findViewByPosition(event.index).findViewById(R.id.sample_cover_video);
                    canScroll = false;
                }
            }

            if (event.position != -1 && playingVideo != null) {
                try {
                    VideoPlayerUtils.configureSwitchPlayer(playingVideo, adapter.getData(playIndex).getVideo_info().getVideo_url(), true, "这是title");
                    VideoPlayerUtils.attachSavedPlayer(playingVideo);
                    playingVideo.setNeedReleaseSurface(false);
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    playingVideo.setSurfaceToPlay();
                    playingVideo.hideAllWidget();
                    playingVideo.findViewById(R.id.rl_thumb).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (event.position == -1 && event.index == -1) {
                if (playingVideo != null) {
                    playingVideo.onCompletion();
                }
            }

            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s",
                    event.index, event.position, playingVideo));
        }
    }

    /**
     * Skips pausing while scrolling is frozen by a handed-back video.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (canScroll) {
            // 暂停播放视频
            VideoPlayerManager.pauseVideo();
        }
    }

    /**
     * Unfreezes scrolling and resumes playback muted.
     */
    @Override
    public void onResume() {
        super.onResume();

        canScroll = true;
        VideoPlayerManager.getInstance().setNeedMute(true);
        VideoPlayerManager.resumeVideo();
    }

    /**
     * When this tab becomes current, the refresh-button state is sent for the present scroll
     * position; layoutManager is null until initView has run.
     */
    @Override
    public void setCurrentTab(boolean currentTab) {
        isCurrentTab = currentTab;
        if (currentTab && layoutManager != null) {
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            updateRefreshState(lastItemPosition, currentTab);
        }
    }

    /**
     * An ad slot is requested every time this page becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            AdLoader.getInstance().loadAd("circle.follow");
        }
    }
}
