package cn.net.vellazo.portal.nim;

/**
 * 云信数据缓存初始化
 */
public class NimCacheInitializer {

    /**
     * Messages and recent contacts live in the IM SDK itself, so there is no separate cache to
     * build here.
     */
    public static void init() {
    }
}
