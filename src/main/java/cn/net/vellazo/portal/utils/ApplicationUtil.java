package cn.net.vellazo.portal.utils;

import android.content.Context;

public class ApplicationUtil {

    /**
     * 应用名
     */
    public static String getName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    /**
     * 渠道号
     */
    public static String getCID(Context context) {
        return Util.getCID(context);
    }
}
