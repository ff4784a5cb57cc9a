/*
 * Plays one video and reports the user's choice back to the caller. initViews injects path and
 * isShowRecord from the intent, prepares the player with caching under FileUtil.getCacheDir and
 * starts playback. The replay text, shown only when isShowRecord is true, returns
 * INTENT_SHOOT_IS_RECORD as true, and the sure button returns false; both send back the same path.
 * Pausing and destroying the activity pass through GSYVideoManager to pause or release playback.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.FileUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;

@Route(path = "/app/video_play")
public class MediaPlayActivity extends GfanBaseActivity {

    StandardGSYVideoPlayer mIjkVideoView;

    TextView mediaReplayTv;

    @Autowired
    String path;

    @Autowired
    boolean isShowRecord;

    private void finishWithResult(boolean isRecord) {
        // The intent only carries the extras back through setResult; MediaShootActivity is not
        // started by it.
        Intent intent = new Intent(this, MediaShootActivity.class);
        intent.putExtra("INTENT_SHOOT_IS_RECORD", isRecord);
        intent.putExtra("INTENT_SHOOT_VIDEO_PATH", path);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_play;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before setUpLazy, which reads path.
        ARouter.getInstance().inject(this);
        mIjkVideoView.setUpLazy(path, true, new File(FileUtil.getCacheDir()), null, null);
        mIjkVideoView.getTitleTextView().setVisibility(View.GONE);
        mIjkVideoView.getBackButton().setVisibility(View.GONE);
        //全屏
        mIjkVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIjkVideoView.startWindowFullscreen(MediaPlayActivity.this, false, true);
            }
        });

        mIjkVideoView.setAutoFullWithSize(true);
        mIjkVideoView.setReleaseWhenLossAudio(false);
        mIjkVideoView.setShowFullAnimation(true);
        mIjkVideoView.setIsTouchWiget(false);

        // This only ever shows the replay view; otherwise it keeps the visibility set in the
        // layout.
        if (isShowRecord)
            mediaReplayTv.setVisibility(View.VISIBLE);

        mIjkVideoView.startPlayLogic();
    }

    void record(){
        finishWithResult(true);
    }

    @Override
    public void onBackPressed() {
        // When GSYVideoManager.b(this) returns true, the back press stops here and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            // Pausing goes through the shared manager rather than through the view.
            GSYVideoManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIjkVideoView != null) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    void sure() {
        finishWithResult(false);
    }
}
