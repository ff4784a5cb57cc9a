/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent implements Event {
    public abstract void call(Context context);
}
