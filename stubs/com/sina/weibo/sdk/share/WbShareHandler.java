/* Stand-in for the Weibo SDK 4.x: io.github.sinaweibosdk:core 11.11.1, the only version served, lacks SsoHandler,
 * WbShareHandler, AccessTokenKeeper, WbConnectErrorMessage and WbSdk (it has IWBAPI in their place) and ships its
 * native libraries for ARM only. Never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    /** There is no Weibo app to register with. */
    public boolean registerApp() {
        return false;
    }

    public void setProgressColor(int color) {
    }

    /** Nothing is shared: no Weibo screen opens, so no result comes back. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        callback.onWbShareFail();
    }
}
