/* Stand-in for the Tencent X5 web kernel (TBS, not served by Maven Central): the system WebView under X5 names. */
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
