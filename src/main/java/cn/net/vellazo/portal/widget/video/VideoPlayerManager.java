package cn.net.vellazo.portal.widget.video;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.b_2;
import com.shuyu.gsyvideoplayer.c_2;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton shared by every VideoBasePlayer. Only one listener plays at a time.
 */
public class VideoPlayerManager extends b_2 {

    private static VideoPlayerManager instance;
    public static final int fullscreenViewId;
    public boolean needReleaseSurface;
    /**
     * Starts true, so players do not request audio focus until a(false) is called. a(boolean)
     * stores the flag here as well.
     */
    protected boolean needMute = true;

    static {
        int smallId = c_2.s;
        fullscreenViewId = c_2.t;
    }

    public VideoPlayerManager() {
        super();
        d();
    }

    public static boolean exitFullscreenIfShowing(Context context) {
        ViewGroup contentView = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        // Fullscreen is detected by a view with fullscreenViewId under the content view. A true
        // result tells the caller the back press was handled.
        boolean fullscreen = contentView.findViewById(VideoPlayerManager.fullscreenViewId) != null;
        if (fullscreen) {
            CommonUtil.hideNavKey(context);
            if (getInstance().lastListener() != null) {
                getInstance().lastListener().onBackFullscreen();
            }
        }

        return fullscreen;
    }

    /**
     * Builds a new list on each call. For example, probesize is 10 * 1024 = 10240.
     */
    public static List<com.shuyu.gsyvideoplayer.n.c_2> buildPlayerOptions() {
        List<com.shuyu.gsyvideoplayer.n.c_2> list = new ArrayList<>();
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "rtsp_transport", "tcp"));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "rtsp_flags", "prefer_tcp"));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "allowed_media_types", "video"));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "buffer_size", 1316));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "infbuf", 1)); // 不限制输入缓存大小
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "analyzemaxduration", 100));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "probesize", 10 * 1024));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(1, "flush_packets", 1));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(4, "packet-buffering", 0));
        list.add(new com.shuyu.gsyvideoplayer.n.c_2(4, "enable-accurate-seek", 1));
        return list;
    }

    /**
     * Synchronized lazy creation. The player options are applied once, only when the instance is
     * first made.
     */
    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
            instance.a(buildPlayerOptions());
        }
        return instance;
    }

    public static void pauseVideo() {
        // Does nothing when no player is the listener.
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
        // The listener is told it completed before the media player is released.
        if (getInstance().listener() != null) {
            getInstance().listener().onCompletion();
        }
        getInstance().releaseMediaPlayer();
    }

    @Override
    public void a(Context context) {
        super.a(context);
    }

    @Override
    public void releaseMediaPlayer() {
        if (h != null) {
            h.release();
        }
        if (i != null) {
            i.release();
        }
        n = 0;
        a();
        Log.i("wsc", "releaseMediaPlayer");
    }

    @Override
    public void a(boolean needMute) {
        this.needMute = needMute;
        super.a(needMute);
        Log.i("wsc", "setNeedMute = " + needMute);
    }

    @Override
    protected com.shuyu.gsyvideoplayer.o.a_2 c() {
        return new com.shuyu.gsyvideoplayer.o.b_2();
    }
}
