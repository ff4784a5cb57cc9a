/* Stand-in for Umeng push's Huawei channel (not served by Maven Central): records the registration; no token comes. */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {
    public static void register(Context context) {
        Log.d("HuaWeiRegister", "register");
    }
}
