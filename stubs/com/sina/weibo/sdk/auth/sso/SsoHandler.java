/* Stand-in for the Weibo SDK 4.x: io.github.sinaweibosdk:core 11.11.1, the only version served, lacks SsoHandler,
 * WbShareHandler, AccessTokenKeeper, WbConnectErrorMessage and WbSdk (it has IWBAPI in their place) and ships its
 * native libraries for ARM only. Never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", "未安装微博"));
    }

    /** No Weibo screen is ever opened, so there is no result to read. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
