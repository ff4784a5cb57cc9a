/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.listener;

/** VideoAllCallBack doing nothing; override the events wanted. */
public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
