/* Stand-in for Umeng push's Xiaomi channel (not served by Maven Central): records the registration; no token comes. */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
        Log.d("MiPushRegistar", "register appId=" + appId);
    }
}
