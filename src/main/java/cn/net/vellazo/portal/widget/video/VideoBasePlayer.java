/*
 * Base player that binds StandardGSYVideoPlayer to the shared VideoPlayerManager singleton: every
 * getGSYVideoManager call returns it, and fullscreen lookup, release and back handling go through
 * its static helpers. startPrepare takes the manager over from the previous listener with an
 * onCompletion call, registers this view, requests audio focus unless the manager is muted, keeps
 * the screen on and starts preparing. Several flags are shared across instances: the static
 * mobileDataAllowed, set by the mobile-data dialog, and the manager's needReleaseSurface and
 * needMute, which decide surface release and audio focus. Every pause gives up audio focus.
 */
package cn.net.vellazo.portal.widget.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.HashMap;

import moe.codeest.enviews.ENPlayView;

public class VideoBasePlayer extends StandardGSYVideoPlayer {

    /**
     * Static, so one confirmation in showWifiDialog covers every player for the rest of the
     * process; a cancel sets it back to false.
     */
    private static boolean mobileDataAllowed;

    public VideoBasePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // Switches off the base wifi tip flag; isNeedShowWifiTip also returns false in every case.
        mNeedShowWifiTip = false;
    }

    public VideoBasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNeedShowWifiTip = false;
    }

    public VideoBasePlayer(Context context) {
        super(context);
        mNeedShowWifiTip = false;
    }

    /**
     * Copies the given player's settings into this one. clonePlayer runs the same copy the other
     * way, into a new view.
     */
    public void cloneParamsFrom(VideoBasePlayer videoPlayer) {
        cloneParams(videoPlayer,this);
    }

    @Override
    protected int getSmallId() {
        return GSYVideoManager.SMALL_ID;
    }

    @Override
    protected int getFullId() {
        // This is the same id that exitFullscreenIfShowing searches for, so back handling finds
        // the fullscreen view this player opens.
        return VideoPlayerManager.fullscreenViewId;
    }


    public String getPlayUrl() {
        return mOriginUrl;
    }

    public VideoBasePlayer clonePlayer() {
        VideoBasePlayer videoPlayer = new VideoBasePlayer(getContext());
        cloneParams(this, videoPlayer);
        return videoPlayer;
    }

    public boolean isStatePlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public boolean isStatePreparing() {
        return mCurrentState == CURRENT_STATE_PREPAREING;
    }

    @Override
    protected void startPrepare() {
        // The previous listener, if any, is completed before this view registers itself, so the
        // old view finishes before this one takes over as listener.
        if (getGSYVideoManager().listener() != null) {
            getGSYVideoManager().listener().onCompletion();
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onStartPrepared");
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        getGSYVideoManager().setListener(this);
        getGSYVideoManager().setPlayTag(mPlayTag);
        getGSYVideoManager().setPlayPosition(mPlayPosition);
        // Audio focus is requested only when the manager is unmuted. The window is then kept on,
        // which needs getActivityContext to be an Activity, or the cast throws.
        if (!VideoPlayerManager.getInstance().needMute) {
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        ((Activity) getActivityContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBackUpPlayingBufferState = -1;
        // A missing header map is sent as an empty one. The UI moves to PREPAREING only after
        // prepare has been called.
        getGSYVideoManager().prepare(mUrl, (mMapHeadData == null) ? new HashMap<String, String>() : mMapHeadData, mLooping, mSpeed, mCache, mCachePath, mOverrideExtension);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }


    @Override
    protected boolean backFromFull(Context context) {
        // Returns true only when a fullscreen view was present and its listener was told to leave
        // it, telling the caller the back press was handled.
        return VideoPlayerManager.exitFullscreenIfShowing(context);
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is passed on every call, so the singleton has a context before
        // any use without holding on to an activity.
        VideoPlayerManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoPlayerManager.getInstance();
    }

    @Override
    protected void releaseVideos() {
        // Completes the current listener and frees the shared player, whichever view owns it.
        VideoPlayerManager.releaseAll();
    }

    @Override
    public void onVideoReset() {
        super.onVideoReset();
        Log.i("wsc","onVideoReset");
    }

    public void releaseAudioFocus() {
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
    }

    public void requestAudioFocus(){
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public void onVideoResume(boolean seek) {
        // Resumes only from PAUSE with a stored position above zero, so a pause at position 0
        // leaves the player paused. mCurrentPosition is cleared afterwards, so a repeated call
        // does nothing. Focus is requested again unless the player releases on focus loss or the
        // manager is muted.
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            try {
                if (mCurrentPosition > 0 && getGSYVideoManager() != null) {
                    if (seek) {
                        getGSYVideoManager().seekTo(mCurrentPosition);
                    }
                    getGSYVideoManager().start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                    if (mAudioManager != null && !mReleaseWhenLossAudio && !VideoPlayerManager.getInstance().needMute){
                        mAudioManager.requestAudioFocus(onAudioFocusChangeListener,
                                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                    mCurrentPosition = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onLossTransientAudio() {
        // Only logs, so a transient focus loss does not pause playback here.
        Log.i("wsc", "onLossTransientAudio");
    }

    @Override
    public void onVideoPause() {
        Log.i("wsc", "onVideoPause");
        super.onVideoPause();
        // Focus is given up after every pause; onVideoResume(boolean) and startPrepare request it
        // again.
        releaseAudioFocus();
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
        Log.i("wsc", "onVideoResume");
    }

    public void setNeedReleaseSurface(boolean needReleaseSurface) {
        // Written to the singleton, so it changes onSurfaceDestroyed for every player, not just
        // this one.
        VideoPlayerManager.getInstance().needReleaseSurface = needReleaseSurface;
    }

    @Override
    public boolean onSurfaceDestroyed(Surface surface) {
        Log.i("wsc", "needReleaseSurface = " + VideoPlayerManager.getInstance().needReleaseSurface);
        boolean needReleaseSurface = VideoPlayerManager.getInstance().needReleaseSurface;
        // the player's display is cleared only when the shared flag asks for it; the texture is
        // always released
        if (needReleaseSurface) {
            return super.onSurfaceDestroyed(surface);
        }
        return true;
    }

    @Override
    public void clearCurrentCache() {
        // If the manager reports a cached file and caching is on, the URL falls back to mOriginUrl
        // and that URL's cache is cleared. Otherwise the cache is cleared only when mUrl points at
        // the loopback address 127.0.0.1.
        if (getGSYVideoManager().isCacheFile() && mCache) {
            Debuger.printfError("Play Error " + mUrl);
            mUrl = mOriginUrl;
            getGSYVideoManager().clearCache(mContext, mCachePath, mOriginUrl);
        } else if (mUrl != null) {
            if (mUrl.contains("127.0.0.1")) {
                getGSYVideoManager().clearCache(getContext(), mCachePath, mOriginUrl);
            }
        }
    }

    /**
     * Reattaches the texture, makes this view the manager's listener again and lets checkoutState
     * bring the UI in line with the current state.
     */
    public void setSurfaceToPlay() {
        addTextureView();
        getGSYVideoManager().setListener(this);
        checkoutState();
    }

    @Override
    public void showWifiDialog() {
        // The dialog appears only when a network is available and mobile data has not been allowed
        // yet; otherwise playback starts at once.
        if (NetworkUtils.isAvailable(mContext) && !mobileDataAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
            builder.setMessage(getResources().getString(R.string.tips_not_wifi));
            builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startPlayLogic();
                            // Set after playback starts, so later calls from any player skip the
                            // dialog.
                            mobileDataAllowed = true;
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mobileDataAllowed = false;
                            // Declining closes the screen only when this player sits in
                            // VideoDetailActivity; anywhere else the player just stays idle.
                            if (mContext instanceof VideoDetailActivity) {
                                ((Activity)mContext).finish();
                            }
                        }
                    });
            builder.create().show();
            return;
        }
        startPlayLogic();
    }

    @Override
    public boolean isNeedShowWifiTip() {
        return false;
    }

    @Override
    protected void updateStartImage() {
        // ENPlayView animates between its play and pause shapes over 500 ms. An ImageView gets one
        // of three drawables: pause when playing, error on CURRENT_STATE_ERROR, and play for every
        // other state. Start buttons of any other type are left unchanged.
        if (mStartButton instanceof ENPlayView) {
            ENPlayView enPlayView = (ENPlayView) mStartButton;
            enPlayView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                enPlayView.play();
            } else {
                enPlayView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            int image = mCurrentState == CURRENT_STATE_PLAYING ?
            R.drawable.video_onclick_pause : (mCurrentState == CURRENT_STATE_ERROR ? R.drawable.video_onclick_error : R.drawable.video_onclick_play);
            imageView.setImageResource(image);
        }
    }

    public void setSwitchCache(boolean cache) {
        mCache = cache;
    }

    public void setSwitchUrl(String url) {
        // Both URLs are set so that clearCurrentCache's fallback and getPlayUrl point at the new
        // source.
        mUrl = url;
        mOriginUrl = url;
    }

    public void setSwitchTitle(String title) {
        mTitle = title;
    }
}
