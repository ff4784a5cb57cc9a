/* Stand-in for Tencent Bugly crash reporting (its upload service is out of reach here): logs what it is given. */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static final String TAG = "CrashReport";

    public static class UserStrategy {
        private String appVersion;
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        @Override
        public String toString() {
            return "version=" + appVersion + " channel=" + appChannel;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        Log.d(TAG, "init " + appId + " " + strategy);
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception", thr);
    }
}
