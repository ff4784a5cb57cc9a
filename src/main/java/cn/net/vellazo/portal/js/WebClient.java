/*
 * Controls page loading for an Activity's WebView. Any network-image block is lifted when a page
 * finishes, and the load is cancelled on any SSL error. Link clicks are routed by URL: links
 * without a scheme are dropped, the portal's own hosts load in place, and URLs containing .apk set
 * up a download listener. Everything else is handed to the system with an ACTION_VIEW intent. The
 * Activity is kept for permission checks, toasts and starting other apps.
 */
package cn.net.vellazo.portal.js;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.ToastUtil;

import java.util.Locale;

public class WebClient extends WebViewClient {
    private Activity activity;

    public WebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Lets images load once the page has finished.
        view.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means a page with any certificate error is not loaded.
        handler.cancel();
    }

    private static boolean isPortalHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals("gfan.com") || h.endsWith(".gfan.com")
                || h.equals("vellazo.net.cn") || h.endsWith(".vellazo.net.cn");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true with no load means links without a scheme are ignored.
        if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
            return true;
        } else if (isPortalHost(Uri.parse(url).getHost())) {
            // Portal links are loaded explicitly in this view, and returning true stops the
            // default handling.
            view.loadUrl(url);
            return true;
        } else if (url.contains(".apk")) {
            // Only registers a listener. The download starts when the load, left to the WebView by
            // the super call below, turns out to be a download.
            view.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
                //接收下载信号
                activity.runOnUiThread(() -> {
                    // Without storage permission, permission is requested with request code 0 and
                    // this download is not started.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    } else {
                        Downloader downloader = new Downloader(activity);
                        ToastUtil.showToast(activity, "后台下载中...");
                        // The download URL is passed as both arguments.
                        downloader.downloadAPK(url1, url1);
                    }
                });
            });
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            // Other schemes and hosts go to whatever app handles ACTION_VIEW. If starting it
            // fails, the exception is ignored, and returning true still keeps the WebView from
            // loading the URL.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(uri);
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }

    }
}
