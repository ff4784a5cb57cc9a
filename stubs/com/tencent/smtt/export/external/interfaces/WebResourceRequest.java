/* Stand-in for the Tencent X5 web kernel (TBS, not served by Maven Central): the system WebView under X5 names. */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    String getMethod();
}
