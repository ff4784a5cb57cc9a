/*
 * Shows one live stream screen: it reads the live id from the route, asks the presenter for the
 * live, and once showLive arrives binds the video player and the info panel with its tab pages. A
 * 10 second RxJava timer keeps the viewer count fresh, and every sixth tick sends an online
 * report, which is paired with an offline report in onDestroy. Play state lives in isPlaying and
 * pausedByUser, which the start button, player callbacks, lifecycle hooks and rotation handling
 * share. Follow clicks go through LikeManager, and the outcome returns as EventBus events that
 * update the button and the cached follow flag.
 */
package cn.net.vellazo.portal.module.live;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.base.GfanBaseFragment;
import cn.net.vellazo.portal.bean.VideoLiveBean;
import cn.net.vellazo.portal.eventbus.OnCancelFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnCancelFollowSuccessEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowFailureEventBus;
import cn.net.vellazo.portal.eventbus.OnFollowSuccessEventBus;
import cn.net.vellazo.portal.module.live.fragment.LiveCommentFragment;
import cn.net.vellazo.portal.module.live.fragment.LiveThreadFragment;
import cn.net.vellazo.portal.module.live.presenter.LiveView;
import cn.net.vellazo.portal.module.live.presenter.LivePresenter;
import cn.net.vellazo.portal.module.live.widget.LiveVideoView;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.utils.AttentionTextViewUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.ChannelPagerAdapter;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/video_live")
public class VideoLiveActivity extends GfanBaseActivity<LiveView, LivePresenter> implements LiveView {

    /**
     * Filled from the "liveId" intent extra when initViews calls ARouter inject; every request and
     * report in this class sends it, so nothing may read it before that call.
     */
    @Autowired
    int liveId;
    LiveVideoView mVideoPlayer;
    View mRootView;
    ImageView mIvUserIcon;
    TextView mTvAttention;
    TextView mTvName;
    TextView mTvDesc;
    TextView mTvSort;
    XTabLayout mTabLive;
    ViewPager mVpLive;
    TextView mTvNumber;
    ImageView mIvThumb;
    ImageView mIvShare;
    /**
     * Set by bindVideo and null until the live loads; the follow click and the EventBus handlers
     * read it, and the success handlers change its follow flag.
     */
    private VideoLiveBean videoLive;
    private GSYVideoOptionBuilder gsyBuilder;
    /**
     * Null until bindVideo runs, hence the null checks in the callbacks and lifecycle methods.
     */
    private OrientationUtils orientationUtils;
    /**
     * True once the player has prepared or the user resumed it; it drives the start button toggle
     * and gates rotation handling.
     */
    private boolean isPlaying = false;
    /**
     * Set only when the user pauses with the start button and cleared only when they resume with
     * it.
     */
    private boolean pausedByUser = false;
    /**
     * Kept so onDestroy can stop the online count timer.
     */
    private Disposable refreshDisposable;
    /**
     * Number of timer ticks so far; every sixth one triggers an online report.
     */
    private int refreshCount;

    /**
     * Asks the presenter for the viewer count of liveId, keyed as "id" like the live request in
     * getData.
     */
    private void loadOnlineCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", liveId);
        mPresenter.fetchOnlineCount(params);
    }

    /**
     * Replaces the start button's click with a toggle on isPlaying: pausing sets pausedByUser and
     * shows the pause icon, resuming clears it and shows the start icon. Example: while playing,
     * one tap pauses and a second tap resumes.
     */
    private void bindStartButton() {
        ImageView startBtn = (ImageView) mVideoPlayer.getStartButton();
        startBtn.setOnClickListener(view -> {
            int imgRes;
            if (isPlaying) {
                isPlaying = false;
                pausedByUser = true;
                mVideoPlayer.getCurrentPlayer().onVideoPause();
                imgRes = R.drawable.ic_live_pause_start;
            } else {
                isPlaying = true;
                pausedByUser = false;
                mVideoPlayer.getCurrentPlayer().onVideoResume(false);
                imgRes = R.drawable.ic_live_start;
            }
            startBtn.setImageResource(imgRes);
        });
    }

    /**
     * Caches the live, wires the header clicks, builds the player from the play URL and live name,
     * then starts playback. showLive calls it before bindLiveInfo, which needs videoLive and the
     * player's title view set up here.
     */
    private void bindVideo(VideoLiveBean live) {
        videoLive = live;
        String live_cover = live.getLive_cover();
        Glide.with(this).load(live_cover).into(mIvThumb);
        mIvUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.getInstance().gotoUserCenter(mContext, live.getUid());
            }
        });
        mTvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only sends the request; is_follow and the button style change when a
                // matching success event arrives, so a failed request leaves both as they were.
                if (videoLive.getIs_follow() == 1) {
                    LikeManager.getInstance().cancelFollowWithEvent(videoLive.getUid());
                } else {
                    LikeManager.getInstance().followWithEvent(videoLive.getUid());
                }
            }
        });
        // Tapping the cover retries playback with the same network check used at bind time.
        mIvThumb.setOnClickListener(v -> {
            mVideoPlayer.playWithNetworkCheck();
        });

        // Orientation handling stays off until playback starts (the onPrepared callback enables it); the
        // lock listener turns it off while locked.
        orientationUtils = new OrientationUtils(this, mVideoPlayer);
        orientationUtils.setEnable(false);

        gsyBuilder = new GSYVideoOptionBuilder();
        gsyBuilder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(live.getPlay_url())
                .setCacheWithPlay(false)
                .setNeedShowWifiTip(true)
                .setIsTouchWigetFull(true)
                .setVideoTitle(live.getLive_name())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen to portrait.
                            orientationUtils.backToProtVideo();
                        }
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);

                        orientationUtils.setEnable(true);
                        if (mIvShare != null) {
                            mIvThumb.setVisibility(View.GONE);
                        }

                        // From now on the start button pauses on its next tap and rotation changes
                        // reach the player.
                        isPlaying = true;
                        if (mIvThumb != null) {
                            mIvThumb.setVisibility(View.GONE);
                        }

                        // The player's own thumbnail views are hidden too, so no cover sits over
                        // the video.
                        if (null != mVideoPlayer) {
                            View thumbImageViewLayout = mVideoPlayer.getThumbImageViewLayout();
                            if (thumbImageViewLayout != null) {
                                thumbImageViewLayout.setVisibility(View.GONE);
                            }
                            View thumbImageView = mVideoPlayer.getThumbImageView();
                            if (thumbImageView != null) {
                                thumbImageView.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .setLockClickListener((view, lock) -> {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(!lock);
                    }
                })
                .build(mVideoPlayer);
        // OrientationUtils rotates the screen for the click before the player opens its fullscreen
        // window.
        mVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            orientationUtils.resolveByClick();
            mVideoPlayer.startWindowFullscreen(VideoLiveActivity.this, true, true);
        });
        // Binds the custom start toggle, then begins playback.
        bindStartButton();
        mVideoPlayer.playWithNetworkCheck();
        mVideoPlayer.getBackButton().setOnClickListener(view -> {
            // The screen is rotated back to portrait before deciding whether the press only leaves
            // fullscreen.
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }
            // When GSYVideoManager.b returns true the press is consumed and the activity stays open;
            // onBackPressed follows the same rule.
            if (GSYVideoManager.backFromWindowFull(VideoLiveActivity.this)) {
                return;
            }
            finish();
        });
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

    }

    /**
     * Hands the cached live to ShareDispatcher; mIvShare is hidden in initViews and shown again by
     * onConfigurationChanged in portrait.
     */
    private void share() {
        ShareDispatcher.shareLive(videoLive);

    }


    /**
     * Fills the info panel and builds the tab pages; a null bean leaves every view unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void bindLiveInfo(VideoLiveBean bean) {
        if (bean == null) return;
        GlideImageLoader2.loadCircleImage(this, bean.getAvatar(), mIvUserIcon, false);
        mTvName.setText(bean.getUsername());
        // A follow flag of 1 counts as followed, and any other value as not followed.
        boolean isFollow = (bean.getIs_follow() == 1);
        AttentionTextViewUtils.setAttentionStyle(this, mTvAttention, isFollow);
        mTvSort.setText(bean.getLive_tag());
        mTvDesc.setText(bean.getLive_desc());
        // Shows the count from the live data with a fixed text suffix; showOnlineCount later
        // writes the same format.
        mTvNumber.setText(bean.getOnline_count() + "人正在观看直播");
        List<String> channelListString = new ArrayList<>();
        List<GfanBaseFragment> fragments = new ArrayList<>();
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(getSupportFragmentManager(), fragments, channelListString);
        List<VideoLiveBean.TabListBean> tabLists = bean.getTab_list();
        // A null or empty tab list gives the pager no pages.
        if (tabLists != null && tabLists.size() > 0) {
            // A tab becomes a page only for view_mode "TP16" (LiveCommentFragment for the live's
            // tid) or "TP14" (LiveThreadFragment for the tab's data_id); other modes are skipped.
            // Fragment and title are added together, so both lists stay index-aligned. Example:
            // modes TP16, other, TP14 give two pages, LiveCommentFragment at 0 and
            // LiveThreadFragment at 1.
            for (VideoLiveBean.TabListBean tabList : tabLists) {
                GfanBaseFragment fragment = null;
                if (TextUtils.equals(tabList.getView_mode(), "TP16")) {
                    fragment = LiveCommentFragment.newInstance(bean.getTid());
                } else if (TextUtils.equals(tabList.getView_mode(), "TP14")) {
                    fragment = LiveThreadFragment.newInstance(tabList.getData_id());
                }
                if (fragment != null) {
                    fragments.add(fragment);
                    channelListString.add(tabList.getTitle());
                }
            }
        }

        // The adapter is set after the loop, so the pager starts with the full lists; the tab
        // layout then builds its tabs from the pager.
        mVpLive.setAdapter(adapter);
        mTabLive.setupWithViewPager(mVpLive);
        TextView textView = mVideoPlayer.getTitleTextView();
        if (null != textView && videoLive != null) {
            //直播状态为 2 时，在标题前加图标
            if (videoLive.getLive_status() == 2) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_live_flag);
                // setCompoundDrawables draws within the drawable's own bounds, so they are set to
                // its minimum size first; without bounds the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable, null, null, null);
            }
        }

    }


    /**
     * 实时更新直播在线人数
     */
    private void startOnlineTimer() {
        // The first tick comes 10 seconds after subscribe, which is why initViews also loads the
        // count once right away. The interval never completes on its own; only the dispose in
        // onDestroy ends it.
        Observable.interval(10, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                refreshDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                loadOnlineCount();
                // Example: ticks 6, 12 and 18 fall at 60, 120 and 180 seconds, so the online
                // report repeats about once a minute after the one sent in initViews.
                refreshCount++;
                if (refreshCount % 6 == 0) {
                    LikeManager.getInstance().videoLiveOnlineReport(liveId);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showLiveError(String msg) {
        // Any load failure switches the screen to its error state; msg is not shown.
        showError();
    }

    @Override
    public void showLive(VideoLiveBean bean) {
        // Leaves the loading state, then binds the player before the info panel.
        showCompleted();
        bindVideo(bean);
        bindLiveInfo(bean);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOnlineCount(Integer count) {
        mTvNumber.setText(count + "人正在观看直播");
    }

    @Override
    public void getData() {
        // Calls the base first, then requests the live keyed by "id"; initViews calls this once,
        // after liveId is injected.
        super.getData();
        Map<String, Object> params = new HashMap<>();
        params.put("id", liveId);
        mPresenter.loadLive(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected LivePresenter initPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection has to come first, because the online report, getData and the count request
        // all send liveId.
        ARouter.getInstance().inject(this);
        initTopMenu(mRootView);
        enableSliding = true;
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.init();
        // Share stays hidden until a portrait configuration change shows it.
        mIvShare.setVisibility(View.GONE);
        LikeManager.getInstance().videoLiveOnlineReport(liveId);
        getData();
        startOnlineTimer();
        loadOnlineCount();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Share is hidden in landscape and shown in portrait; other orientation values leave it as
        // it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIvShare.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            mIvShare.setVisibility(View.VISIBLE);
        // Rotation is passed to the player only once playback has begun. isPlaying can only become
        // true after bindVideo has run, so orientationUtils is set by then.
        if (isPlaying) {
            mVideoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the follow handlers below rely on it.
        EventBus.getDefault().register(VideoLiveActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // 释放视频
        if (mVideoPlayer != null) {
            // Releases the player so playback ends with the screen.
            mVideoPlayer.getCurrentPlayer().release();
        }
        // Closes the online reports sent in initViews and by the timer.
        LikeManager.getInstance().videoLiveOfflineReport(liveId);
        EventBus.getDefault().unregister(VideoLiveActivity.this);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        // Stops the timer, so no count requests or reports are sent after destroy.
        if (refreshDisposable != null) refreshDisposable.dispose();
    }


    /**
     * The EventBus handlers run on the main thread, so they can update views. Each acts only when
     * the event's uId matches the shown live's uid, and does nothing before the live has loaded.
     * Failure events only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowFailureEventBus onCancelFollowFailureEventBus) {
        if (videoLive != null && videoLive.getUid() == onCancelFollowFailureEventBus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_failure));
        }
    }

    /**
     * On success the button style and the cached is_follow flip together, so the next click on
     * mTvAttention sends the opposite request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnCancelFollowSuccessEventBus onCancelFollowSuccessEventBus) {
        if (videoLive != null && videoLive.getUid() == onCancelFollowSuccessEventBus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.cancel_follow_success));
            AttentionTextViewUtils.setAttentionStyle(this, this.mTvAttention, false);
            videoLive.setIs_follow(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowFailureEventBus onFollowFailureEventBus) {
        if (videoLive != null && videoLive.getUid() == onFollowFailureEventBus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_failure_));

        }
    }

    /**
     * Mirror of the cancel handler: marks the button followed and sets is_follow to 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnFollowSuccessEventBus onFollowSuccessEventBus) {
        if (videoLive != null && videoLive.getUid() == onFollowSuccessEventBus.uId) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.follow_success_));
            AttentionTextViewUtils.setAttentionStyle(this, this.mTvAttention, true);
            videoLive.setIs_follow(1);
        }
    }


    @Override
    protected void onPause() {
        // The player is paused before super.onPause and, unless the user paused it, resumed before
        // super.onResume.
        mVideoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // pausedByUser is cleared only by the start button, so a user pause persists when the
        // screen is left and reopened.
        if (!pausedByUser) {
            mVideoPlayer.getCurrentPlayer().onVideoResume(false);
        }
        super.onResume();
    }


}
