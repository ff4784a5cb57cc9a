/* Stand-in for the NetEase NIM SDK: com.netease.nimlib:basesdk 3.2.0, the only version served, lacks util.NIMUtil
 * (GfanApplication calls NIMUtil.isMainProcess) and the whole chatroom package (ChatRoomMessageBuilder,
 * ChatRoomMessage). Only what the app calls. */
package com.netease.nimlib.sdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class NIMUtil {
    /** True when this process carries the package name, that is, it is not a ":sub" process. */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
