/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Owns the one media player of the app and forwards its events to the listener, the player view
 * that plays now. Preparing that takes longer than the timeout is reported as an error.
 */
public abstract class GSYVideoBaseManager implements GSYVideoViewBridge {
    public static final int BUFFER_TIME_OUT_ERROR = -192;

    protected Context context;
    protected IPlayerManager playerManager;
    protected ICacheManager cacheManager;
    protected List<VideoOptionModel> optionModelList;
    protected Handler mainThreadHandler;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int bufferPoint;
    protected int timeOut = 8 * 1000;
    protected boolean needMute;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private final Runnable timeOutRunnable = () -> {
        if (listener() != null) {
            listener().onError(BUFFER_TIME_OUT_ERROR, BUFFER_TIME_OUT_ERROR);
        }
    };

    protected void init() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    protected IPlayerManager getPlayManager() {
        return new IjkPlayerManager();
    }

    protected ICacheManager getCacheManager() {
        return CacheFactory.getCacheManager();
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    public void cancelTimeOutBuffer() {
        if (mainThreadHandler != null) {
            mainThreadHandler.removeCallbacks(timeOutRunnable);
        }
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath,
                        String overrideExtension) {
        if (playerManager != null) {
            playerManager.release();
        }
        if (mainThreadHandler == null) {
            init();
        }
        playerManager = getPlayManager();
        cacheManager = cache ? getCacheManager() : null;
        bufferPoint = 0;
        try {
            String playUrl = cacheManager == null ? url : cacheManager.cachedUrl(context, url, cachePath);
            playerManager.initVideoPlayer(context, playUrl, mapHeadData, loop, speed, optionModelList);
            playerManager.setNeedMute(needMute);
            MediaPlayer mp = playerManager.getMediaPlayer();
            mp.setOnPreparedListener(p -> {
                cancelTimeOutBuffer();
                if (listener() != null) {
                    listener().onPrepared();
                }
            });
            mp.setOnCompletionListener(p -> {
                if (listener() != null) {
                    listener().onAutoCompletion();
                }
            });
            mp.setOnBufferingUpdateListener((p, percent) -> {
                bufferPoint = percent;
                if (listener() != null) {
                    listener().onBufferingUpdate(percent);
                }
            });
            mp.setOnSeekCompleteListener(p -> {
                if (listener() != null) {
                    listener().onSeekComplete();
                }
            });
            mp.setOnErrorListener((p, what, extra) -> {
                cancelTimeOutBuffer();
                if (listener() != null) {
                    listener().onError(what, extra);
                }
                return true;
            });
            mp.setOnInfoListener((p, what, extra) -> {
                if (listener() != null) {
                    listener().onInfo(what, extra);
                }
                return false;
            });
            mp.setOnVideoSizeChangedListener((p, width, height) -> {
                if (listener() != null) {
                    listener().onVideoSizeChanged();
                }
            });
            mainThreadHandler.postDelayed(timeOutRunnable, timeOut);
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (listener() != null) {
                listener().onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
        }
        if (cacheManager != null) {
            cacheManager.release();
        }
        bufferPoint = 0;
        setNeedMute(false);
        cancelTimeOutBuffer();
        playTag = "";
        playPosition = -22;
    }

    private MediaPlayer mediaPlayer() {
        return playerManager == null ? null : playerManager.getMediaPlayer();
    }

    @Override
    public void start() {
        if (mediaPlayer() != null) {
            mediaPlayer().start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer() != null) {
            mediaPlayer().pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer() != null) {
            mediaPlayer().seekTo((int) time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer() == null ? 0 : mediaPlayer().getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer() == null ? 0 : mediaPlayer().getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer() != null && mediaPlayer().isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer() == null ? 0 : mediaPlayer().getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer() == null ? 0 : mediaPlayer().getVideoHeight();
    }

    @Override
    public boolean isCacheFile() {
        return cacheManager != null && cacheManager.hadCached();
    }

    @Override
    public void clearCache(Context context, File cacheDir, String url) {
        (cacheManager != null ? cacheManager : getCacheManager()).clearCache(context, cacheDir, url);
    }
}
