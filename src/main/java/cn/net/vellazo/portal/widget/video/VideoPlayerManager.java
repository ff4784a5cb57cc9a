/*
 * Single shared GSYVideoBaseManager for all VideoBasePlayer views. getInstance creates it lazily
 * with a fixed list of ijkplayer options, and it uses an IjkPlayerManager as its engine. Static
 * helpers forward pause, resume and release to the current listener, which is the view that last
 * registered itself. Another helper detects a fullscreen player by looking for fullscreenViewId in
 * the activity's content view. It also holds two flags that players read: needReleaseSurface for
 * surface teardown and needMute for audio focus.
 */
package cn.net.vellazo.portal.widget.video;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerManager extends GSYVideoBaseManager {

    private static VideoPlayerManager instance;
    /**
     * Same value as GSYVideoManager.FULLSCREEN_ID; VideoBasePlayer.getFullId returns it.
     */
    public static final int fullscreenViewId;
    /**
     * Shared by every player; onSurfaceDestroyed lets the base class clean up only when this is
     * true. Defaults to false.
     */
    public boolean needReleaseSurface;
    /**
     * Starts true, so players do not request audio focus until setNeedMute(false) is called.
     * setNeedMute(boolean) stores the flag here as well.
     */
    protected boolean needMute = true;

    static {
        int smallId = GSYVideoManager.SMALL_ID;
        fullscreenViewId = GSYVideoManager.FULLSCREEN_ID;
    }

    public VideoPlayerManager() {
        super();
        init();
    }

    public static boolean exitFullscreenIfShowing(Context context) {
        // The context must lead to an activity whose content view can hold the fullscreen player.
        // Finding the view means fullscreen is showing; nav keys are then hidden and the last
        // listener is told to go back from fullscreen.
        ViewGroup contentView = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        boolean fullscreen = contentView.findViewById(VideoPlayerManager.fullscreenViewId) != null;
        if (fullscreen) {
            CommonUtil.hideNavKey(context);
            if (getInstance().lastListener() != null) {
                getInstance().lastListener().onBackFullscreen();
            }
        }

        return fullscreen;
    }

    public static List<com.shuyu.gsyvideoplayer.model.VideoOptionModel> buildPlayerOptions() {
        List<com.shuyu.gsyvideoplayer.model.VideoOptionModel> list = new ArrayList<>();
        // The first argument is the ijkplayer option category: 1 for format options, 4 for player
        // options. These set RTSP to use TCP, allow only video media, use a probe of 10 * 1024 =
        // 10240 bytes, flush packets at once, turn off packet buffering and turn on accurate
        // seeking.
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "rtsp_transport", "tcp"));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "rtsp_flags", "prefer_tcp"));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "allowed_media_types", "video"));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "buffer_size", 1316));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "infbuf", 1)); // 不限制输入缓存大小
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "analyzemaxduration", 100));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "probesize", 10 * 1024));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(1, "flush_packets", 1));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "packet-buffering", 0));
        list.add(new com.shuyu.gsyvideoplayer.model.VideoOptionModel(4, "enable-accurate-seek", 1));
        return list;
    }

    public static synchronized VideoPlayerManager getInstance() {
        // synchronized, so only one instance is built, and its option list is set before any
        // caller gets it.
        if (instance == null) {
            instance = new VideoPlayerManager();
            instance.setOptionModelList(buildPlayerOptions());
        }
        return instance;
    }

    public static void pauseVideo() {
        // Both forwarders do nothing when no view is listening.
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoPause();
        }
    }

    public static void resumeVideo() {
        if (getInstance().listener() != null) {
            getInstance().listener().onVideoResume();
        }
    }

    public static void releaseAll() {
        // The listening view is completed first; then the engine and cache are released.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }

    @Override
    public void initContext(Context context) {
        super.initContext(context);
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
        }
        if (cacheManager != null) {
            cacheManager.release();
        }
        // After the player and cache managers are released, the buffer point goes back to 0 and
        // any pending buffer timeout is cancelled.
        bufferPoint = 0;
        cancelTimeOutBuffer();
        Log.i("wsc", "releaseMediaPlayer");
    }

    @Override
    public void setNeedMute(boolean needMute) {
        // The local copy is stored before the base call because players read this field directly
        // in startPrepare and onVideoResume.
        this.needMute = needMute;
        super.setNeedMute(needMute);
        Log.i("wsc", "setNeedMute = " + needMute);
    }

    @Override
    protected com.shuyu.gsyvideoplayer.player.IPlayerManager getPlayManager() {
        // A new IjkPlayerManager is returned on each call, so ijkplayer is the engine in every
        // case.
        return new com.shuyu.gsyvideoplayer.player.IjkPlayerManager();
    }
}
