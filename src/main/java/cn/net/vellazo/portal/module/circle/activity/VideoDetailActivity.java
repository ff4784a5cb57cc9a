/*
 * Shows video posts as full-screen pages in a vertical, snapping list, one player per page.
 * Opening may pass in a post for immediate playback along with a shared-element transition;
 * otherwise the first post is fetched by tid. Each fetched post's next_tid chains the next fetch,
 * and `videos` mirrors the adapter's items by position. When scrolling settles, the snapped page
 * plays and the pages before it are released. On exit from the first passed-in post, playback is
 * handed back to a shared player and a `VideoRePlayEB` with the position and tag is posted.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.VideoRePlayEB;
import cn.net.vellazo.portal.video.VideoPlayerUtils;
import cn.net.vellazo.portal.adapter.PostAdapter;
import cn.net.vellazo.portal.presenter.PostDetailPresenter;
import cn.net.vellazo.portal.presenter.PostDetailView;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.video.CustomVideoPlayer;
import cn.net.vellazo.portal.widget.video.VideoBasePlayer;
import cn.net.vellazo.portal.widget.video.VideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情页
 */
@Route(path = "/app/video_detail_page")
public class VideoDetailActivity extends GfanBaseActivity<PostDetailView, PostDetailPresenter> implements PostDetailView {

    RelativeLayout fullrelayout;
    RecyclerView mRecyclerView;
    ImageView userGuideVideo;
    /**
     * Filled from the "tid" extra; used as the tid of the first detail request.
     */
    @Autowired
    int videoTid;
    @Autowired
    String tag;
    /**
     * Post passed in by the previous screen. When it is set, the post is shown before any network
     * response.
     */
    @Autowired
    PostBean sourcePost;
    private PostAdapter adapter;
    private SnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Open time, used to ignore back presses during the first second.
     */
    private long startTime;
    private Handler handler;
    /**
     * Parallel to the adapter items, so `videos.get(position)` is the post at that adapter
     * position.
     */
    private List<PostBean> videos = new ArrayList<>();
    /**
     * Adapter position of the page that is playing; the scroll handler compares against it to spot
     * a new page.
     */
    private int currentIndex = 0;
    /**
     * Set by stopPlayback so that onPause mutes instead of pausing, and handed-over playback keeps
     * running.
     */
    private boolean leaving = false;

    /**
     * Same request as getData but for a given tid; the result arrives in showPostDetail and is
     * appended.
     */
    private void loadVideo(int videoTid) {
        Map<String, Object> params = new HashMap<>();
        params.put("tid", videoTid);
        mPresenter.loadPostDetail(params);
    }

    /**
     * Waits 100 ms so the list has laid out its first child. If that child has no player view, the
     * activity finishes. With a passed-in post, the player is switched to its URL and attached to
     * the saved player. Otherwise playback starts, or a Wi-Fi dialog appears when Util.getNetState
     * reports 0.
     */
    private void autoPlayFirstVideo() {
        startTimeout(videoTid);
        mRecyclerView.postDelayed(() -> {
            if (mRecyclerView != null) {
                View view = mRecyclerView.getChildAt(0);
                if (view != null) {
                    CustomVideoPlayer ijkVideoView = view.findViewById(R.id.ijk_video_view);
                    if (ijkVideoView == null) {
                        finish();
                        return;
                    }
                    if (sourcePost != null) {
                        VideoPlayerUtils.configureSwitchPlayer(ijkVideoView, sourcePost.getVideo_info().getVideo_url(), true, "这是title");
                        VideoPlayerUtils.attachSavedPlayer(ijkVideoView);
                    } else {
                        if (Util.getNetState(mContext) == 0) {
                            ijkVideoView.showWifiDialog();
                        } else {
                            ijkVideoView.startPlayLogic();
                        }
                    }
                    Log.i("VideoDetail", "ijkVideoView.getPlayUrl() = " + ijkVideoView.getPlayUrl());
                }
            }
        }, 100);
    }


    /**
     * Only when leaving from page 0 of a passed-in post with a tag is playback handed over. The
     * shared `currentPlayer` copies this page's player parameters, takes the surface, and an event
     * carries the current position, or -1 when not playing. Every other exit posts -1 and releases
     * all players. Exceptions during the handover are printed, not thrown.
     */
    private void stopPlayback() {
        leaving = true;
        if (currentIndex == 0 && sourcePost != null && tag != null) {
            try {
                View view = layoutManager.findViewByPosition(0);
                if (view != null) {
                    VideoBasePlayer middle = view.findViewById(R.id.ijk_video_view);
                    // Mutes and resumes the shared manager before the handover, so the previous
                    // screen continues playing silently.
                    VideoPlayerManager.getInstance().setNeedMute(true);
                    VideoPlayerManager.resumeVideo();
                    if (VideoPlayerUtils.currentPlayer != null) {
                        VideoPlayerUtils.currentPlayer.cloneParamsFrom(middle);
                        VideoPlayerUtils.currentPlayer.setSurfaceToPlay();
                        // Detaches this page's player from the manager's callbacks after the
                        // surface has moved to the shared player.
                        middle.getGSYVideoManager().setLastListener(null);
                        if (middle.isInPlayingState()) {
                            EventBus.getDefault().post(new VideoRePlayEB(middle.getCurrentPositionWhenPlaying(), -1, tag));
                        } else {
                            EventBus.getDefault().post(new VideoRePlayEB(-1, -1, tag));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            EventBus.getDefault().post(new VideoRePlayEB(-1, -1, tag));
            VideoPlayerManager.releaseAll();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run before sourcePost, tag and videoTid are read below.
        ARouter.getInstance().inject(this);
        initShareResult();
        startTime = System.currentTimeMillis();
        snapHelper = new PagerSnapHelper();
        adapter = new PostAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        adapter.setHasMore(sourcePost == null);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(mRecyclerView);
        // Runs only when scrolling settles on a page. It reads the snapped holder's position,
        // returns if that page is already current, and otherwise releases all players, unmutes and
        // starts the new page's player.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder instanceof PostAdapter.PostViewHolder) {
                            int position = viewHolder.getAdapterPosition();
                            if (Utils.checkListNotNull(videos)) {
                                int nextTid = videos.get(position).getNext_tid();
                                if (currentIndex == position) {
                                    // Example: on the last page with next_tid 0, a swipe snaps
                                    // back to the same position and shows the "no more videos"
                                    // toast.
                                    if (nextTid == 0) {
                                        ToastUtil.showToast(VideoDetailActivity.this, "没有更多视频了");
                                    }
                                    return;
                                }
                                currentIndex = position;
                                VideoPlayerManager.releaseAll();
                                VideoPlayerManager.getInstance().setNeedMute(false);
                                ((PostAdapter.PostViewHolder) viewHolder).videoPlayer.startPlayLogic();
                                // Prefetching: with two posts loaded, settling on position 1 whose
                                // next_tid is 57 calls loadVideo(57), which appends a third page.
                                if (position == videos.size() - 1) {
                                    if (nextTid != 0) {
                                        loadVideo(videos.get(position).getNext_tid());
                                    } else {
                                        ToastUtil.showToast(VideoDetailActivity.this, "没有更多视频了");
                                    }
                                }
                            }
                        }
                    }
                    // Any settled scroll hides the guide overlay.
                    toHideGuide();
                }
            }
        });
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Pages scrolled off screen release their player, so only visible pages keep one.
                StandardGSYVideoPlayer videoPlayer = view.findViewById(R.id.ijk_video_view);
                if (videoPlayer != null) {
                    videoPlayer.release();
                }
            }
        });
        // The enter transition is held until the player view is ready and named. The post is added
        // to both the adapter and `videos` so their positions match, then autoplay starts.
        if (sourcePost != null) {
            supportPostponeEnterTransition();
            adapter.addItem(sourcePost);
            int videosSize = videos.size();
            videos.add(videosSize, sourcePost);

            if (videos.size() == 1) {
                autoPlayFirstVideo();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // After 150 ms the first page's player replaces a URL that does not match the
                // passed-in post, takes the surface and clears its UI. It then releases the held
                // transition and starts playback if the manager is not already playing.
                new Handler().postDelayed(() -> {
                    if (mRecyclerView == null) return;
                    View view = mRecyclerView.getChildAt(0);
                    Log.i("VideoDetail", "view = " + view);
                    if (view != null) {
                        CustomVideoPlayer ijkVideoView = view.findViewById(R.id.ijk_video_view);
                        ijkVideoView.coverImage.setVisibility(View.GONE);
                        if (!TextUtils.equals(ijkVideoView.getPlayUrl(), sourcePost.getVideo_info().getVideo_url())) {
                            ijkVideoView.setSwitchUrl(sourcePost.getVideo_info().getVideo_url());
                            Log.i("VideoDetail", "播放路径串了");
                        }
                        ijkVideoView.setSurfaceToPlay();
                        ijkVideoView.changeUiToPlayingClear();
                        ijkVideoView.hideAllWidget();
                        VideoPlayerManager.getInstance().setNeedMute(false);
                        ViewCompat.setTransitionName(ijkVideoView, "view");
                        ijkVideoView.coverImage.setVisibility(View.GONE);
                        supportStartPostponedEnterTransition();
                        if (!ijkVideoView.getGSYVideoManager().isPlaying()) {
                            if (Util.getNetState(mContext) == 0) {
                                ijkVideoView.showWifiDialog();
                            } else {
                                ijkVideoView.startPlayLogic();
                            }
                        }

                        Log.i("VideoDetail", "ijkVideoView.getPlayUrl() = " + ijkVideoView.getPlayUrl());
                    }
                }, 150);
            }
        }
        // Runs even with a passed-in post; showPostDetail merges a response for the same tid into
        // that post and does not add a second page.
        getData();
        showGuideOnce();

    }

    /**
     * An empty cached value means the guide was never dismissed. The image is shown and hidden
     * automatically after 2.5 s unless a tap hides it first.
     */
    private void showGuideOnce() {
        String guide = DaoProvider.getInstance().getCacheDao().getString(SpKeys.VIDEO_GUIDE);
        if ("".equals(guide)) {
            handler = new Handler();
            userGuideVideo.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toHideGuide();
                }
            }, 2500L);
        }
    }

    /**
     * Wired to the back button by the view binding.
     */
    void clickBack() {
        stopPlayback();
        finish();
    }

    @Override
    public void finish() {
        // Uses the same `not_move` animation for both enter and exit.
        super.finish();
        overridePendingTransition(R.anim.not_move, R.anim.not_move);
    }

    @Override
    public void getData() {
        super.getData();
        Map<String, Object> params = new HashMap<>();
        // Always requests `videoTid`; later posts go through loadVideo.
        params.put("tid", videoTid);
        mPresenter.loadPostDetail(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void showPostDetailError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    protected PostDetailPresenter initPresenter() {
        return new PostDetailPresenter(this);
    }

    /**
     * When only one post is shown and it has no next_tid or is the post in the response, the
     * response supplies the link and is not appended again. For
     * example, next_tid 0 plus a response with 42 sets 42 on both the adapter item and videos,
     * then loads 42. Otherwise the post is appended, and the first one autoplays.
     */
    @Override
    public void showPostDetail(BaseResponse<PostBean> postBase) {
        PostBean postData = postBase.getResult();
        int postDateSize = videos.size();
        int nextTid = postData.getNext_tid();
        // Example: open with passed-in post tid 10 and next_tid 0. The getData response for tid 10
        // with next_tid 11 sets 11 and loads 11. The response for 11 fails this test (next_tid 11,
        // tid 10 ≠ 11), so it is appended as page 2.
        if (postDateSize == 1 && (videos.get(0).getNext_tid() == 0
                || videos.get(0).getTid() == postData.getTid())) {
            adapter.getItem(0).setNext_tid(nextTid);
            videos.get(0).setNext_tid(nextTid);
            if (nextTid != 0) {
                loadVideo(nextTid);
            }
        } else {
            adapter.addItem(postData);
            videos.add(postData);
            // Only the first appended post autoplays and chains the next fetch here; later fetches
            // come from the scroll handler when the last page is reached.
            if (videos.size() == 1) {
                autoPlayFirstVideo();
                if(nextTid!=0){
                    loadVideo(nextTid);
                }
            }
        }
        showGuideOnce();
        // Reports `duration_content` timing tagged with the post's circle, tid and view mode.
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("circleId", String.valueOf(postData.getCircle_id()));
        extraMap.put("circleName", postData.getCircle_name());
        extraMap.put("tid", String.valueOf(postData.getTid()));
        extraMap.put("firstReservedField", postData.getView_mode());
        setTimeState("duration_content", extraMap);
    }

    @Override
    public void onBackPressed() {
        // A back press first leaves fullscreen; only a later press exits.
        if (VideoPlayerManager.exitFullscreenIfShowing(this)) {
            return;
        }
        // ignore back presses within the first second after opening
        if (System.currentTimeMillis() - startTime < 1000) {
            return;
        }
        // Runs before super.onBackPressed so `leaving` is set and the event is posted before
        // onPause runs.
        stopPlayback();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate builds the window.
        setTheme(R.style.Theme_Design_NoActionBar);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops the timeout and pending guide callbacks. It then releases the players of pages 0
     * through `currentIndex` that are still laid out.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimeout();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        try {
            // For `currentIndex` 2 this tries positions 0, 1 and 2; positions with no laid-out
            // view return null and are skipped.
            for (int i = 0; i < currentIndex + 1; i++) {
                View page = layoutManager.findViewByPosition(i);
                if (page == null) {
                    continue;
                }
                CustomVideoPlayer ijkVideoView = page.findViewById(R.id.ijk_video_view);
                ijkVideoView.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On page 0 with a tag, the handed-over shared player is left running for the previous
        // screen.
        if (currentIndex != 0 || tag == null) {
            VideoPlayerManager.releaseAll();
        }
        VideoPlayerUtils.releaseCurrent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A normal pause stops playback. When stopPlayback has run, the player is only muted so
        // the handover continues.
        if (!leaving) {
            VideoPlayerManager.pauseVideo();
        } else {
            VideoPlayerManager.getInstance().setNeedMute(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.resumeVideo();
    }

    /**
     * Acts only while the guide is visible. It stores "1" so that showGuideOnce no longer shows
     * it.
     */
    public void toHideGuide() {
        if (userGuideVideo != null && userGuideVideo.getVisibility() == View.VISIBLE) {
            userGuideVideo.setVisibility(View.GONE);
            DaoProvider.getInstance().getCacheDao().putString(SpKeys.VIDEO_GUIDE, "1");
        }
    }
}
