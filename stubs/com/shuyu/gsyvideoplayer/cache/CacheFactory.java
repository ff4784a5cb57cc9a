/* Stand-in for GSYVideoPlayer 7.x (CarGuo, com.shuyu.gsyvideoplayer; not served by Maven Central): only what the app calls. */
package com.shuyu.gsyvideoplayer.cache;

/** Which cache manager class the video manager makes. */
public class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager = ProxyCacheManager.class;

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    public static ICacheManager getCacheManager() {
        try {
            return sCacheManager.newInstance();
        } catch (ReflectiveOperationException e) {
            return new ProxyCacheManager();
        }
    }
}
