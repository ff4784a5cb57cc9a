/* Stand-in for the Bonree APM agent (not served by Maven Central): its injected hooks record nothing; the wrapped calls still do their work. */
package com.bonree.agent.android.instrumentation;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewInstrumentation {
    /** Stands in for webView.setWebViewClient(client). */
    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void setProgressChanged(WebView view, int newProgress) {
    }

    public static void webViewPageFinished(Class<?> clazz, WebView view) {
    }

    public static void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    public static void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    public static void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
