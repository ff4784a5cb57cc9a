package cn.net.vellazo.portal.utils;

import android.content.Context;

public class APKVersionCodeUtils {

    /**
     * 当前版本名, 如 1.0.0
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
