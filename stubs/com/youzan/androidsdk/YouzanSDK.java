/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdk;

import android.content.Context;

/** Keeps the client id and the signed-in shop token of this process. */
public class YouzanSDK {
    private static String clientId;
    private static YouzanToken token;

    public static void init(Context context, String id, YouzanBasicSDKAdapter adapter) {
        clientId = id;
    }

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }

    public static void userLogout(Context context) {
        token = null;
    }
}
