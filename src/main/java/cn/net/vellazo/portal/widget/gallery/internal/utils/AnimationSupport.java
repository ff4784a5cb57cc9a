package cn.net.vellazo.portal.widget.gallery.internal.utils;

import android.os.Build;

/**
 * 是否支持属性动画
 */
public class AnimationSupport {

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
