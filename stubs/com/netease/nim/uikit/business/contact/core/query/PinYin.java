/* Stand-in for the NetEase NIM UIKit (a source module, never published): only what the app calls. */
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/** The UIKit loads its pinyin table for contact search here; the stand-in has no search, so no table. */
public class PinYin {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean validate() {
        return initialized;
    }
}
