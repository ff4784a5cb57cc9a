/* Stand-in for Umeng common: com.umeng.umsdk:common can't load here: its class files of version 51 carry no
 * stack-map frames (2.0.0: 163 of 283; 9.8.9: 327 of 586), and the JVM refuses them (VerifyError). Logs what it
 * is given. */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init deviceType=" + deviceType);
    }
}
