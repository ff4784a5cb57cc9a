package cn.net.vellazo.portal.utils;

import android.content.Context;

public class FileUtils {

    /**
     * 外部缓存目录, 没有时用内部缓存目录
     */
    public static String getDiskCacheDir(Context context) {
        if (context.getExternalCacheDir() != null) {
            return context.getExternalCacheDir().getPath();
        }
        return context.getCacheDir().getPath();
    }
}
