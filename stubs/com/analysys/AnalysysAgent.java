/* Stand-in for the Analysys analytics SDK (not served by Maven Central): logs what it is given. */
package com.analysys;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalysysAgent {
    private static final String TAG = "Analysys";

    public static void setDebugMode(Context context, int debugMode) {
        Log.d(TAG, "debugMode " + debugMode);
    }

    public static void init(Context context, AnalysysConfig config) {
        Log.d(TAG, "init " + config);
    }

    public static void setUploadURL(Context context, String url) {
        Log.d(TAG, "uploadURL " + url);
    }

    public static void alias(Context context, String aliasId, String originalId) {
        Log.d(TAG, "alias " + aliasId + " <- " + originalId);
    }

    public static void track(Context context, String eventName, Map<String, Object> properties) {
        Log.d(TAG, "track " + eventName + " " + properties);
    }
}
