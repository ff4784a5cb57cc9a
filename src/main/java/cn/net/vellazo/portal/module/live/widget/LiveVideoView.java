package cn.net.vellazo.portal.module.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.net.vellazo.portal.utils.Util;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.R;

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
        // The lookups run only after super.init, which builds the layout these views belong to.
        fullscreenButton = findViewById(2131297255);
        startButton = findViewById(R.id.start);
    }


    /**
     * 根据网络状态决定直接播放或弹出提示
     */
    public void playWithNetworkCheck() {
        // Any nonzero state from Util.getNetState starts playback at once. State 0 shows the
        // dialog instead of playing.
        if (Util.getNetState(mContext) != 0) {
            startPlayLogic();
        } else {
            showWifiDialog();
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427779;
    }

    @Override
    public ImageView getFullscreenButton() {
        // Returns the view found in init, so this is null before init has run.
        return fullscreenButton;
    }

    @Override
    public View getStartButton() {
        return startButton;
    }

    @Override
    public int getEnlargeImageRes() {
        return 2131231345;
    }

    @Override
    public int getShrinkImageRes() {
        return 2131231344;
    }

    @Override
    protected void updateStartImage() {
        // Icons are swapped only when the start button is an ImageView. The playing state gets one
        // icon, and every other state gets the second.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(2131231349);
            } else {
                imageView.setImageResource(2131231350);
            }
        }
    }

    /**
     * Returns the same view as getStartButton.
     */
    public ImageView getToggleButton() {
        return startButton;
    }

}
