/* Stand-in for Umeng analytics: AnalyticsConfig.setChannel(String), which GfanApplication calls, is in no served
 * version (analytics 7.5.4 and 8.0.0, and common 9.x that carries analytics, have only getChannel(Context)), and
 * the analytics jar runs on Umeng common, which can't load here (see commonsdk.UMConfigure). Logs what it is given. */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "UmengAnalytics";

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }
}
