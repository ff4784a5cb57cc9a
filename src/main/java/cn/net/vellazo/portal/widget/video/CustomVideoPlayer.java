/*
 * Video cell player with its own layout, a separate cover image and a second start button, built
 * on top of VideoBasePlayer. init looks up the two image views after the base class has built the
 * layout, then wires the second button to pause, resume or start playback. updateStartImage keeps
 * that button's icon in step with mCurrentState after the base button is drawn. Releasing the seek
 * bar while nothing is playing starts playback from the chosen point. Each changeUiTo override
 * keeps the base UI change and adds a log line.
 */
package cn.net.vellazo.portal.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class CustomVideoPlayer extends VideoBasePlayer {

    /**
     * Filled in by init from the layout; loadCoverImage draws into this view.
     */
    public ImageView coverImage;
    public ImageView startImage;

    public CustomVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Looked up only after super.init has inflated the getLayoutId layout, so both fields stay
        // null until this point.
        coverImage = this.findViewById(R.id.thumbImage);
        startImage = this.findViewById(R.id.start2);
        startImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An idle, finished or failed player is prepared again; otherwise the state is
                    // set before the manager call so updateStartImage below draws the new state. If
                    // the call throws, the exception is only printed.
                    if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                        mCurrentState = GSYVideoView.CURRENT_STATE_PAUSE;
                        getGSYVideoManager().pause();
                    } else if (!isInPlayingState()) {
                        startPlayLogic();
                    } else {
                        mCurrentState = GSYVideoView.CURRENT_STATE_PLAYING;
                        getGSYVideoManager().start();
                    }
                    updateStartImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // When idle, the released thumb becomes the start point. Progress is read as a percent of
        // getDuration and truncated by integer division: a duration of 200000 ms at progress 30
        // gives 6000000 / 100 = 60000 ms, and playback then starts there. While playing, the base
        // class handles the seek alone.
        if (!isInPlayingState()) {
            setSeekOnStart(getDuration() * seekBar.getProgress() / 100);
            startPlayLogic();
        }
    }

    /**
     * Hands the URL and the cover view to the Glide loader; it must be called after init so that
     * coverImage is set.
     */
    public void loadCoverImage(String url) {
        GlideImageLoader2.loadImageWithSizeCallback(mContext, url, coverImage);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // Once playback starts, the bottom controls and the centre start button are hidden and
        // only the bottom progress bar stays visible.
        setViewShowState(mBottomContainer, View.INVISIBLE);
        setViewShowState(mStartButton, View.INVISIBLE);
        setViewShowState(mBottomProgressBar, View.VISIBLE);
    }

    @Override
    public void setViewShowState(View view, int visibility) {
        super.setViewShowState(view, visibility);
    }

    /**
     * Empty, so requests to hide every control change nothing in this player.
     */
    @Override
    public void hideAllWidget() {
    }

    /**
     * Drawables the base class uses for the enlarge and shrink buttons.
     */
    @Override
    public int getEnlargeImageRes() {
        return R.drawable.video_cell_enlarge;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.video_cell_shrink;
    }

    @Override
    public void setDismissControlTime(int dismissControlTime) {
        super.setDismissControlTime(dismissControlTime);
    }

    /**
     * Each changeUiTo and changeTextureViewShowType override below keeps the base UI change and
     * logs its own name. changeUiToNormal logs before calling super; all the others log after.
     */
    @Override
    protected void changeUiToError() {
        super.changeUiToError();
        Log.i("wsc", "changeUiToError");
    }

    @Override
    protected void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        Log.i("wsc", "changeUiToPauseClear");
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        Log.i("wsc", "changeUiToPauseShow");
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        Log.i("wsc", "changeUiToPlayingBufferingClear");
    }

    @Override
    protected void changeUiToNormal() {
        Log.i("wsc", "changeUiToNormal");
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        Log.i("wsc", "changeUiToPlayingClear");
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        Log.i("wsc", "changeUiToPlayingBufferingShow");
    }

    @Override
    protected void changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear();
        Log.i("wsc", "changeUiToPrepareingClear");
    }

    @Override
    public void changeUiToClear() {
        super.changeUiToClear();
        Log.i("wsc", "changeUiToClear");
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        Log.i("wsc", "changeUiToCompleteClear");
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        Log.i("wsc", "changeUiToPreparingShow");
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        Log.i("wsc", "changeUiToCompleteShow");
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        Log.i("wsc", "changeUiToPlayingShow");
    }

    @Override
    protected void changeTextureViewShowType() {
        super.changeTextureViewShowType();
        Log.i("wsc", "changeTextureViewShowType");
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // startImage is assigned in init after super.init, so any earlier call finds it null and
        // only updates the base button. Only PLAYING shows the pause icon; paused, preparing,
        // error and every other state show play.
        if (startImage != null) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                startImage.setImageResource(R.drawable.video_click_pause_selector);
            } else {
                startImage.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }
}
