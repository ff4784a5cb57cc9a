/*
 * Customizes a StandardGSYVideoPlayer for live streams. It supplies its own layout and looks up
 * its fullscreen and start buttons after the base init. It returns those buttons from the button
 * getters and switches the start icon by play state. playWithNetworkCheck starts playback only
 * after checking the network state.
 */
package cn.net.vellazo.portal.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.Util;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 直播视频播放器，使用自定义布局和按钮图标
 */
public class LiveVideoView extends StandardGSYVideoPlayer {
    private ImageView fullscreenButton;
    private ImageView startButton;

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVideoView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LiveVideoView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookups run after super.init. An id missing from this view leaves its field null,
        // and getFullscreenButton or getStartButton then returns null.
        fullscreenButton = findViewById(R.id.fullscreen_button);
        startButton = findViewById(R.id.start);
    }


    /**
     * 根据网络状态决定直接播放或弹出提示
     */
    public void playWithNetworkCheck() {
        // A nonzero value from Util.getNetState starts playback directly. A zero value shows the
        // Wi-Fi dialog instead.
        if (Util.getNetState(mContext) != 0) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_video;
    }

    @Override
    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    @Override
    public View getStartButton() {
        return startButton;
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.ic_live_play;
    }

    @Override
    public int getShrinkImageRes() {
        return R.drawable.ic_live_pause;
    }

    @Override
    protected void updateStartImage() {
        // Reads the base class's mStartButton rather than the local startButton field, and does
        // nothing if that view is not an ImageView. The playing state shows ic_live_fullscreen,
        // and every other state shows ic_live_shrink.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_live_fullscreen);
            } else {
                imageView.setImageResource(R.drawable.ic_live_shrink);
            }
        }
    }

    public ImageView getToggleButton() {
        // Returns the same view as getStartButton, the one found under the start id.
        return startButton;
    }

}
