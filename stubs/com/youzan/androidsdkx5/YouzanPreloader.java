/* Stand-in for the Youzan shop SDK (not served by Maven Central): lets the code run; the shop pages load in a plain web view. */
package com.youzan.androidsdkx5;

import android.content.Context;

public class YouzanPreloader {
    /** The stand-in keeps no page cache, so there is nothing to preload. */
    public static void preloadHtml(Context context, String url) {
    }
}
