/*
 * Shows a paged, pull-to-refresh list of posts with scroll-triggered preloading and inline video
 * auto-play. Loading goes through loadData, which asks the presenter for page 1 on refresh or for
 * the current pageNo otherwise. The presenter answers through the MainCircleView callbacks, which
 * tag each post with an adapter view type, add it to the list and advance pageNo. The fields
 * canLoadMore and preloading are shared by the scroll listener, the load-more listener and those
 * callbacks, so the same page is not requested twice at once. The scroll listener also releases
 * videos that leave view and starts the one just above the last visible row. EventBus events
 * update comment counts and hand video playback back to a row, with scrollEnabled locking the list
 * meanwhile.
 */
package cn.net.vellazo.portal.module.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MainCircleAttentionBean;
import cn.net.vellazo.portal.bean.MainConcercCacheBean;
import cn.net.vellazo.portal.bean.NewCountBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.eventbus.OnCommentSuccessEvent;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.feed.card.recommend.RecommendPostAdapter;
import cn.net.vellazo.portal.feed.card.recommend.PostProvider;
import cn.net.vellazo.portal.home.attention.post.AttentionPostDelegate;
import cn.net.vellazo.portal.home.attention.post.RecommendPostDelegate;
import cn.net.vellazo.portal.home.feed.MainCircleView;
import cn.net.vellazo.portal.home.feed.MainCirclePresenter;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.module.video.SampleCoverVideo;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.refresh.GfanRefreshHeader;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/my_concerned")
public class MyConcernActivity extends GfanBaseActivity<MainCircleView, MainCirclePresenter> implements MainCircleView {
    /**
     * Next page number sent as page_no. A refresh resets it to 1, and it is incremented only after
     * a non-empty page, so an empty or failed page is asked for again with the same number next
     * time.
     */
    private int pageNo = 1;
    /**
     * Cleared as soon as a scroll preload fires, so later scroll events do not request the same
     * page again. It is set back to true only by a refresh, a non-empty load-more page or by
     * showAttentionCacheError. An empty page leaves it false, which stops scroll preloading.
     */
    private boolean canLoadMore = true;
    /**
     * True while a scroll preload request has not answered yet. A load-more from the list end
     * waits for that answer instead of asking for the same page again.
     */
    private boolean preloading;
    /**
     * Returned by the layout manager's canScrollVertically, so false freezes vertical scrolling. A
     * VideoRePlayEB naming a visible row sets it false. Any later VideoRePlayEB or onResume sets
     * it true, and onPause pauses video only while it is true.
     */
    private boolean scrollEnabled = true;
    RecyclerView mRecyclerView;
    /**
     * Set once cached posts have been put in the list. While it is true, an empty first page or a
     * cache error leaves the list alone instead of showing the no-data or error view.
     */
    private boolean hasCachedData;
    private LinearLayoutManager layoutManager;
    private JacenRecyclerViewAdapter<PostBean> adapter;
    /**
     * Adapter position and video view taken from a VideoRePlayEB with an index. They are kept so a
     * later event with a position can reattach playback to that same row.
     */
    private int playingIndex;
    SmartRefreshLayout mSmartRefreshLayout;
    SampleCoverVideo playingVideo;

    /**
     * Wires refresh and load-more, the list, and video release and auto-play, then starts the
     * first load. mSmartRefreshLayout and mRecyclerView must be non-null on entry, since they are
     * dereferenced right away.
     */
    private void initRecyclerView() {
        mSmartRefreshLayout.setRefreshHeader(new GfanRefreshHeader(this));
        mSmartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> loadData(true));
        mSmartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // A load-more from the list end is skipped while a scroll preload is pending. The
            // pending answer then ends the load-more animation through its own isLoading check.
            if (!preloading) {
                loadData(false);
            }
        });

        setTimeState("duration_follow", new HashMap<>());
        // The anonymous subclass only overrides canScrollVertically, letting the video event
        // handler lock scrolling without touching the RecyclerView.
        layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return scrollEnabled;
            }
        };
        // View-type ids handed to the adapter together with four delegates. They match the values
        // the data callbacks pass to setType: 1, 2, 7, and 4 for any other view mode.
        int[] types = new int[]{1, 2, 4, 7};
        adapter = new JacenRecyclerViewAdapter<>(mContext, null, types,
                new AttentionPostDelegate(),
                new RecommendPostDelegate(),
                new RecommendPostAdapter(),
                new PostProvider()
        );

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {//显示的时候

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {//隐藏的时候释放视频
                try {
                    SampleCoverVideo jzvd = view.findViewById(R.id.videoItem);
                    if (jzvd != null) {
                        jzvd.release();
                    }
                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean triggered;
            int itemCount;
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                VideoPlayerManager.getInstance().needReleaseSurface = true;
                itemCount = layoutManager.getItemCount();
                if (itemCount != 0) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Preload the next page when only a few items are left
                    if (itemCount - (firstVisibleItem + 1) <= 5) {
                        // For example, with 15 items and the first visible at index 10, 15 - 11 =
                        // 4 is at most 5, so the next page is requested. canLoadMore is cleared
                        // before the call, so further scroll events skip it until a response sets
                        // it again.
                        if (canLoadMore) {
                            canLoadMore = false;
                            preloading = true;
                            loadData(false);
                        }
                    }
                }
                // The bounds come from the latest scroll with a non-empty list. A playing position
                // above or below them releases every video. For example, position 3 with rows 5 to
                // 9 visible is released.
                if (VideoPlayerManager.getInstance().getPlayPosition() >= 0) {
                    int playPosition = VideoPlayerManager.getInstance().getPlayPosition();
                    if (playPosition < firstVisibleItem || playPosition > lastVisibleItem) {
                        VideoPlayerManager.releaseAll();
                        Log.i("wsc", "releaseAllVideos position = " + playPosition);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem = %s lastVisibleItem = %s", firstVisibleItem, lastVisibleItem));
                // On idle it checks three things in order: a playing video near the top, a playing
                // video near the bottom, then auto-play. Each early return ends the handling, so
                // at most one of them acts per idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    View lastView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                    // Both end rows need views; otherwise this idle event is ignored.
                    if (firstView == null || lastView == null) return;
                    int[] ints = new int[2];
                    lastView.getLocationOnScreen(ints);
                    Log.i("wsc", String.format("onScrollStateChanged lastView =  %s %s ", lastVisibleItemPosition, ints[1]));
                    SampleCoverVideo firstJzvd = firstView.findViewById(R.id.videoItem);
                    SampleCoverVideo lastJzvd = lastView.findViewById(R.id.videoItem);
                    // Release a playing video that has scrolled off the top of the screen
                    try {
                        // An att_type of 2 is the only case treated as a video row here. The data
                        // lookup sits inside try, so an out-of-range position is only printed.
                        int item_type = adapter.getData().get(firstVisibleItemPosition).getAtt_type();
                        if (firstJzvd != null && item_type == 2) {
                            int[] videoLocation = new int[2];
                            firstJzvd.getLocationOnScreen(videoLocation);
                            // The on-screen top of the video is in pixels, so a playing video
                            // whose top is above 100 is stopped, and its surface is marked for
                            // release.
                            if (videoLocation[1] < 100 && firstJzvd.isInPlayingState()) {
                                firstJzvd.setNeedReleaseSurface(true);
                                firstJzvd.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged firstVisibleItem =  %s %s ", firstVisibleItemPosition, videoLocation[1]));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Release a playing video near the bottom, otherwise auto-play the video above the last item
                    try {
                        int item_type = adapter.getData().get(lastVisibleItemPosition).getAtt_type();
                        // The last row's top divided by GfanApplication.screenHeight. For example, a top at
                        // 1700 with a screen height of 2000 gives 0.85.
                        float lastRowFraction = (float) ints[1] / (float) GfanApplication.screenHeight;
                        if (lastJzvd != null && item_type == 2) {
                            int[] videoLocation = new int[2];
                            lastJzvd.getLocationOnScreen(videoLocation);
                            float fraction = (float) videoLocation[1] / (float) GfanApplication.screenHeight;
                            // A playing video whose top is past 0.8 of the screen height is released instead of
                            // left running near the bottom.
                            if (fraction > 0.8 && lastJzvd.isInPlayingState()) {
                                lastJzvd.setNeedReleaseSurface(true);
                                lastJzvd.release();
                                return;
                            }
                            Log.i("wsc", String.format("onScrollStateChanged lastVisibleItem =  %s %s %s %s", lastVisibleItemPosition, videoLocation[1], GfanApplication.screenHeight, fraction));
                        }
                        // While triggered is false this reduces to lastRowFraction > 0.8. When it is
                        // true, the window is 0.7 to 0.9.
                        if ((lastRowFraction > 0.7 && lastRowFraction < 0.9 && triggered) || (lastRowFraction > 0.8 && triggered == false)) {
                            // The auto-play candidate is the row just above the last visible one.
                            // It is skipped at position 0, for non-video rows, and when
                            // Util.getNetState reports 0.
                            if (lastVisibleItemPosition != 0 && adapter.getData().get(lastVisibleItemPosition - 1).getAtt_type() == 2) {
                                if (Util.getNetState(mContext) == 0) {
                                    return;
                                }
                                // A missing row view or video view throws here and lands in the
                                // catch below, so nothing starts.
                                SampleCoverVideo nextJzvd = layoutManager.findViewByPosition(lastVisibleItemPosition - 1).findViewById(R.id.videoItem);
                                // A candidate that is already playing is left alone, so repeated
                                // idle events do not restart it.
                                if (nextJzvd.isInPlayingState() && nextJzvd.getGSYVideoManager().isPlaying()) {
                                    return;
                                } else {

                                    // A reused view can hold another row's URL. When its play URL
                                    // differs from the row's video_url, setSwitchUrl points it at
                                    // the row before playback starts.
                                    if (!TextUtils.equals(adapter.getData().get(lastVisibleItemPosition - 1).getVideo_info().getVideo_url(), nextJzvd.getPlayUrl())) {
                                        nextJzvd.setSwitchUrl(adapter.getData().get(lastVisibleItemPosition - 1).getVideo_info().getVideo_url());
                                        Log.i("wsc", "路径串了");
                                    }
                                    // The shared player is released and set to mute before
                                    // startPlayLogic, so auto-play always starts muted and only
                                    // one video plays.
                                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                                    VideoPlayerManager.getInstance().setNeedMute(true);

                                    nextJzvd.startPlayLogic();
                                    nextJzvd.hideAllWidget();
                                    Log.i("wsc", "onScrollStateChanged startPlayLogic");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    VideoPlayerManager.pauseVideo();
                }
            }
        });
        getData();
    }

    @Override
    public void showNewCount(BaseResponse<NewCountBean> data) {

    }

    @Override
    public void showNewCountError(String error) {

    }

    @Override
    public void showAttentionError(String error) {
        preloading = false;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        ToastUtil.showToast(mContext, error);
    }

    @Override
    public void showAttentionData(BaseResponse<MainCircleAttentionBean> data) {
        showCompleted();
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<PostBean> posts = data.getResult().getThreadDetailDtos();
        int size = posts.size();
        if (size > 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            for (int i = 0; i < size; i++) {
                PostBean bean = posts.get(i);
                switch (bean.getView_mode()) {
                    case "TD13":
                        bean.setType(1);
                        break;
                    case "TD12":
                        bean.setType(2);
                        break;
                    case "TD04":
                        bean.setType(7);
                        break;
                    default:
                        bean.setType(4);
                }
            }
            adapter.updateList(posts);
            pageNo++;
        } else if (!hasCachedData) {
            showNoData("暂无数据～");
            // Returning true consumes every touch on mLoadViewNl while the no-data view is shown.
            mLoadViewNl.setOnTouchListener((v, event) -> true);
        }

    }

    @Override
    public void showMoreAttentionData(BaseResponse<MainCircleAttentionBean> data) {
        preloading = false;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<PostBean> posts = data.getResult().getThreadDetailDtos();
        int size = posts.size();
        if (size > 0) {
            mSmartRefreshLayout.setEnableLoadMore(true);
            for (int i = 0; i < size; i++) {
                PostBean bean = posts.get(i);
                switch (bean.getView_mode()) {
                    case "TD13":
                        bean.setType(1);
                        break;
                    case "TD12":
                        bean.setType(2);
                        break;
                    case "TD04":
                        bean.setType(7);
                        break;
                    default:
                        bean.setType(4);
                }
            }
            adapter.addList(posts, adapter.getItemCount());
            canLoadMore = true;
            pageNo++;
        } else {
            ToastUtil.showToast(mContext, "没有更多数据了～");
        }
    }

    @Override
    public void showAttentionCacheError(String error) {
        canLoadMore = true;
        preloading = false;
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        if (!hasCachedData) {
            showError();
        }
    }

    @Override
    public void showCachedAttention(MainConcercCacheBean<PostBean> mainCircleCacheBean) {
        if (mainCircleCacheBean != null) {
            showCompleted();
            if (Utils.checkListNotNull(mainCircleCacheBean.getList())) {
                hasCachedData = true;
                for (int i = 0; i < mainCircleCacheBean.getList().size(); i++) {
                    PostBean bean = mainCircleCacheBean.getList().get(i);
                    switch (bean.getView_mode()) {
                        case "TD13":
                            bean.setType(1);
                            break;
                        case "TD12":
                            bean.setType(2);
                            break;
                        case "TD04":
                            bean.setType(7);
                            break;
                        default:
                            bean.setType(4);
                            break;
                    }
                }
                adapter.addList(mainCircleCacheBean.getList(), 0);
            }
        }
    }

    /**
     * A refresh resets pageNo to 1, clears both load flags and shows loading before calling
     * loadAttention. Otherwise the current pageNo goes to loadMoreAttention. For example, after
     * two non-empty pages, page_no 3 is sent, always with page_size 15. With a null presenter no
     * request is sent.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
            canLoadMore = true;
            preloading = false;
            showLoading();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page_no", pageNo);
        map.put("page_size", 15);
        if (mPresenter != null) {
            if (isRefresh) {
                mPresenter.loadAttention(map);
            } else {
                mPresenter.loadMoreAttention(map);
            }
        }
    }

    @Override
    public void getData() {
        super.getData();
        mPresenter.disposeAll();
        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_concerned;
    }

    @Override
    protected MainCirclePresenter initPresenter() {
        return new MainCirclePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        enableSliding = true;
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        EventBus.getDefault().register(this);
        initRecyclerView();
        getData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCommentSuccessEvent event) {
        int tid = event.tid;
        if (adapter != null) {
            List<PostBean> data = adapter.getData();
            int dataSize = data.size();
            for (int i = 0; i < dataSize; i++) {
                PostBean bean = data.get(i);
                if (bean.getTid() == tid) {
                    int reply_count = bean.getReply_count();
                    bean.setReply_count(event.type == 1 ? reply_count + 1 : reply_count - 1);
                    try {
                        TextView tvCommentCount = layoutManager.findViewByPosition(i).findViewById(R.id.tvCommentCount);
                        if (bean.getReply_count() <= 0) {
                            tvCommentCount.setVisibility(View.INVISIBLE);
                        } else {
                            tvCommentCount.setVisibility(View.VISIBLE);
                        }
                        tvCommentCount.setText(String.valueOf(bean.getReply_count()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoRePlayEB eb) {
        scrollEnabled = true;
        if (TextUtils.equals(eb.tag, "Concern")) {
            if (eb.index != -1) {
                playingIndex = eb.index;
                if (layoutManager.findViewByPosition(eb.index) != null) {
                    playingVideo = layoutManager.findViewByPosition(eb.index).findViewById(R.id.videoItem);
                    scrollEnabled = false;
                }
            }
            if (eb.position != -1 && playingVideo != null) {
                try {
                    VideoPlayerUtils.configureSwitchPlayer(playingVideo, adapter.getData(playingIndex).getVideo_info().getVideo_url(), true, "这是title");
                    VideoPlayerUtils.attachSavedPlayer(playingVideo);
                    playingVideo.setNeedReleaseSurface(false);
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    playingVideo.setSurfaceToPlay();
                    playingVideo.hideAllWidget();
                    playingVideo.findViewById(R.id.ivCover).setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (eb.position == -1 && eb.index == -1) {
                if (playingVideo != null) {
                    playingVideo.onCompletion();
                }
            }
            Log.i("wsc", String.format("onMessageEvent index = %s position = %s video = %s", eb.index, eb.position, playingVideo));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scrollEnabled) {
            VideoPlayerManager.pauseVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scrollEnabled = true;
        VideoPlayerManager.getInstance().setNeedMute(true);
        VideoPlayerManager.resumeVideo();
    }
}
