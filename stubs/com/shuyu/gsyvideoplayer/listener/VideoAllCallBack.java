/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.listener;

/** Playback events for the app; objects are the title and the player. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
