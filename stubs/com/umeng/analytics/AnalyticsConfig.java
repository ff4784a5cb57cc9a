/* Stand-in for Umeng analytics (analytics:8.0.0 needs Umeng common, which Maven Central lacks): logs what it is given. */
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
