/* Stand-in for the Weibo SDK 4.x (not served by Maven Central): never signs in or shares, as there is no Weibo here. */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
