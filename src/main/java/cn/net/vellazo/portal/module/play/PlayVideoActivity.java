/*
 * Plays a single video full screen, with its URL taken from the "urlVideo" intent extra. onCreate
 * applies the full-screen theme. init injects the URL, sets a light status-bar font and starts
 * playback, and the lifecycle callbacks later pause, resume and finally release the player.
 * mVideoPlayer must already be bound when init runs, since setupPlayer uses it straight away.
 */
package cn.net.vellazo.portal.module.play;

import cn.net.vellazo.portal.R;
import android.os.Bundle;
import android.view.View;

import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.gyf.barlibrary.ImmersionBar;

@Route(path = "/app/gfan_play_video")
public class PlayVideoActivity extends GfanBaseActivity {

    @Autowired
    String videoUrl;

    StandardGSYVideoPlayer mVideoPlayer;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so fade_hold is the transition used as this activity closes.
        overridePendingTransition(R.anim.fade_hold, R.anim.fade_hold);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void init() {
        super.init();
        // Injection must come before setupPlayer because setUp reads videoUrl; otherwise the
        // player is given null.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        statusBarConfigurator.statusBarDarkFont(false, 0.0F);
        statusBarConfigurator.init();
        setupPlayer();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks before leaving, so they no longer reach the closing
        // activity.
        mVideoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to precede super.onCreate so the full-screen theme is in place before the
        // window and layout are created.
        setTheme(R.style.AppTheme_FullScreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases through the static GSYVideoManager after the activity's own teardown.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the player so playback follows the activity's
        // visibility.
        mVideoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume();
    }

    private void setupPlayer() {
        mVideoPlayer.setUp(videoUrl, true, null);
        mVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        mVideoPlayer.getBackButton().setVisibility(View.VISIBLE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mVideoPlayer.setIsTouchWiget(true);
        mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed so the callback clearing there also runs for the
                // on-screen back button.
                onBackPressed();
            }
        });
        mVideoPlayer.startPlayLogic();
    }
}
