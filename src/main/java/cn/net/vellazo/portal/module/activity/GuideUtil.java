package cn.net.vellazo.portal.module.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录各个新手引导是否已经看过
 */
public class GuideUtil {
    private static final String PREFS_NAME = "guide";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
