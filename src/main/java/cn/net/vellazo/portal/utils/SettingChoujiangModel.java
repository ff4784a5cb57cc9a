/*
 * Persists one on/off flag in a private SharedPreferences file named by APP_CONFIG. The file is
 * opened lazily through the application instance and cached in a static field. The flag reads as
 * true until setChouJiangMode first stores a value.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.vellazo.portal.GfanApplication;

public class SettingChoujiangModel {

    private final static String K_NIGHT_MODE = "choujiangisOpen";
    public final static String APP_CONFIG = "appChouJiang";

    private static SharedPreferences sPref;

    private static SharedPreferences getPreferences() {

        if (sPref == null) {
            sPref = GfanApplication.getInstance().getSharedPreferences(APP_CONFIG, Context.MODE_PRIVATE);
        }

        return sPref;
    }

    public static boolean isChouJiangMode() {

        return getPreferences().getBoolean(K_NIGHT_MODE, true);
    }

    public static void setChouJiangMode(boolean value) {

        // apply updates the in-memory value at once and writes it to disk in the background.
        getPreferences().edit().putBoolean(K_NIGHT_MODE, value).apply();
    }

}
