/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

/** Caches what is played under the cache path. */
public interface ICacheManager {
    /** The url to play: a cached local file when there is one, else the url itself. */
    String cachedUrl(Context context, String url, File cachePath);

    boolean hadCached();

    void clearCache(Context context, File cachePath, String url);

    void release();
}
