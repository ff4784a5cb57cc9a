/*
 * A video player view on the GSY base player that shows a cover image and a cover button. During
 * preparing and playback it keeps the bottom controls and start button hidden, unless the user has
 * toggled the controls or started dragging the seek bar. userToggled records that action, and
 * changeUiToNormal clears it again. The cover URL and mode are kept so a fullscreen copy can
 * reload the same cover, and completion reports the cover URL to the all-callback.
 */
package cn.net.vellazo.portal.module.video;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
import cn.net.vellazo.portal.widget.video.VideoBasePlayer;

import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带封面的视频播放器
 *
 */

public class SampleCoverVideo extends VideoBasePlayer {

    private static final String TAG = SampleCoverVideo.class.getSimpleName();

    /**
     * Found in init from video_layout_cover; loadCoverImage and onCompletion depend on it.
     */
    ImageView coverImage;
    Button coverButton;

    /**
     * Kept so that startWindowFullscreen can hand the same cover to the new player.
     */
    String coverUrl;
    int coverMode ;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int _coverMode) {
        LogUtil.i(TAG , "loadCoverImage");
        // The URL and mode are stored before loading, so the fullscreen copy gets them even if
        // loading fails; the image is drawn with a corner value of 4.
        coverUrl = url ;
        coverMode = _coverMode ;
        GlideImageLoader2.loadRoundedImageDefault(mContext, coverImage, coverUrl,4);
    }

    @Override
    protected void changeUiToNormal() {
        LogUtil.i(TAG , "changeUiToNormal");
        super.changeUiToNormal();
        // Clearing the flag here means the next playback starts with its controls hidden again.
        userToggled = false;
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        LogUtil.i(TAG , "changeUiToPlayingBufferingShow");
        super.changeUiToPlayingBufferingShow();
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // The controls are auto-hidden only while the user has not asked for them.
        if (!userToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        LogUtil.i(TAG , "changeUiToPlayingShow");
        super.changeUiToPlayingShow();
        Debuger.printfLog("Sample changeUiToPlayingShow");
        if (!userToggled) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        LogUtil.i(TAG , "changeUiToPreparingShow");
        super.changeUiToPreparingShow();
        Debuger.printfLog("Sample changeUiToPreparingShow");
        // Unlike the playing states, preparing hides the controls even after a user toggle.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        Log.i("wsc" , "hideAllWidget");
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        ImageView imageView = (ImageView) findViewById(R.id.start);
        coverButton = (Button)findViewById(R.id.cover_button) ;
        // The button is forced visible, and a click is forwarded only if setCallBack supplied a
        // listener.
        coverButton.setVisibility(VISIBLE);
        coverButton.setOnClickListener(v -> {
            if(callBack != null) {
                callBack.onCoverClick();
            }
        });

        // The thumbnail is shown only when the state is -1, normal or error.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean isInPlayingState() {
        return super.isInPlayingState() ;
    }

    @Override
    public void onAutoCompletion() {
        LogUtil.i(TAG , "onAutoCompletion");
        super.onAutoCompletion();
    }

    protected boolean userToggled;

    @Override
    protected void onClickUiToggle() {
        LogUtil.i(TAG , "onClickUiToggle");
        // In fullscreen with the screen locked, a tap only reveals the lock button and does not
        // count as a user toggle.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        // Marks that the user asked for the controls, so the playing-state overrides stop hiding
        // them.
        userToggled = true;
        super.onClickUiToggle();
        LogUtil.i(TAG , "isInPlayingState = " + isInPlayingState());
    }

    @Override
    public void onCompletion() {
        LogUtil.i(TAG , "onCompletion");
        // The cover is shown before the base completion handling, so it is already visible when
        // playback ends.
        coverImage.setVisibility(VISIBLE) ;
        super.onCompletion();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(coverUrl , this);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.i(TAG , "onStartTrackingTouch");
        // Dragging the seek bar counts as a user toggle, so the controls stay visible during
        // playback.
        userToggled = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // The thumbnail is hidden here by direct setVisibility, because setViewShowState refuses
        // to hide it.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        changeUiToClear() ;
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Requests to hide the thumbnail are dropped; only VISIBLE reaches the base class for that
        // view.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        LogUtil.i(TAG , "showSmallVideo");
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy loses its start button: it is hidden and the reference is cleared.
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        LogUtil.i(TAG , "startAfterPrepared");
        Debuger.printfLog("Sample startAfterPrepared");
        // After start, the controls are hidden and the bottom progress bar shown, whatever
        // userToggled holds.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    public void setTopContainerBackground(int resColorId) {
        mTopContainer.setBackgroundResource(resColorId);
    }

    @Override
    public void startPrepare() {
        LogUtil.i(TAG , "startPrepare");
        super.startPrepare();
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        LogUtil.i(TAG , "startWindowFullscreen");
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast expects the base class to return a SampleCoverVideo; the new instance reloads
        // this player's cover URL and mode.
        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) gsyBaseVideoPlayer;
        sampleCoverVideo.loadCoverImage(coverUrl , coverMode);
        return gsyBaseVideoPlayer;
    }

    public interface CoverClickListener {
        void onCoverClick();
    }

    /**
     * Null until setCallBack is called; cover-button clicks are ignored until then.
     */
    private CoverClickListener callBack ;

    public void setCallBack(CoverClickListener callBack) {
        this.callBack = callBack;
    }

}
