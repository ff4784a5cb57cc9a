/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;

/**
 * There is no local caching proxy here: a video is played from the cache directory when a complete
 * file for its url is there (named by the url's hash), otherwise straight from the network.
 */
public class ProxyCacheManager implements ICacheManager {
    private boolean mCacheFile;

    private static File fileFor(Context context, File cachePath, String url) {
        File dir = cachePath != null ? cachePath : new File(context.getCacheDir(), "video-cache");
        return new File(dir, Integer.toHexString(url.hashCode()) + ".video");
    }

    @Override
    public String cachedUrl(Context context, String url, File cachePath) {
        File file = fileFor(context, cachePath, url);
        mCacheFile = url.startsWith("http") && file.isFile() && file.length() > 0;
        return mCacheFile ? file.getAbsolutePath() : url;
    }

    @Override
    public boolean hadCached() {
        return mCacheFile;
    }

    @Override
    public void clearCache(Context context, File cachePath, String url) {
        if (url == null) {
            File dir = cachePath != null ? cachePath : new File(context.getCacheDir(), "video-cache");
            File[] files = dir.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        } else {
            fileFor(context, cachePath, url).delete();
        }
    }

    @Override
    public void release() {
        mCacheFile = false;
    }
}
