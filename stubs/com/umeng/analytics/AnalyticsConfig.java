/* Stand-in for Umeng analytics: AnalyticsConfig.setChannel(String), which GfanApplication calls, is in no served
 * version (analytics 7.5.4 and 8.0.0, and common 9.x that carries analytics, have only getChannel(Context)), and
 * the analytics jar runs on Umeng common, which can't load here (see commonsdk.UMConfigure). Logs what it is given. */
package com.umeng.analytics;

public class AnalyticsConfig {
    private static String channel;

    public static void setChannel(String value) {
        channel = value;
    }

    public static String getChannel() {
        return channel;
    }
}
