/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity between portrait and landscape for the player: on the full-screen button, on
 * leaving full screen, and (while enabled and the player rotates automatically) with the device.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    private int mScreenType;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || !mVideoPlayer.isRotateViewAuto() || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    setScreen(0);
                } else if (rotation >= 230 && rotation <= 310) {
                    setScreen(1);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setScreen(int type) {
        if (mScreenType != type) {
            mScreenType = type;
            mActivity.setRequestedOrientation(type == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** The full-screen button: landscape when portrait, and back. */
    public void resolveByClick() {
        setScreen(mScreenType == 0 ? 1 : 0);
    }

    /** Back to portrait; the time to wait before the view changes back. */
    public int backToProtVideo() {
        if (mScreenType > 0) {
            setScreen(0);
            return 500;
        }
        return 0;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
