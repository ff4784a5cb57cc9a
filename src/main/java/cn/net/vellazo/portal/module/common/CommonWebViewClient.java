/*
 * Steers navigation inside a WebView. Pages on the listed hosts load in place. Links containing
 * ".apk" get a download listener that checks storage permission before handing the URL to
 * Downloader. Every other URL with a scheme goes to the system as an ACTION_VIEW intent.
 * Page-finish and error callbacks are forwarded to instrumentation hooks, and SSL errors cancel
 * the load. The Activity given to the constructor serves permission checks, UI-thread posts,
 * toasts and starting intents.
 */
package cn.net.vellazo.portal.module.common;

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
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;

@Instrumented
public class CommonWebViewClient extends WebViewClient {
  /**
   * Held as an Activity rather than a plain Context because runOnUiThread and requestPermissions
   * need one.
   */
  private Activity mContext;

  public CommonWebViewClient(Activity context) {
    mContext = context;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    Uri uri = Uri.parse(url);
    String scheme = uri.getScheme();
    // A URL with no scheme, such as "page.html", is consumed by returning true, so the WebView
    // loads nothing.
    if (TextUtils.isEmpty(scheme)) {
      return true;
    }
    // The host test runs before the ".apk" test, so an apk link on a listed host loads in the
    // WebView instead of reaching the download branch.
    if (isGfanHost(uri.getHost())) {
      view.loadUrl(url);
      return true;
    }
    // Any URL containing ".apk" anywhere, including its query string, takes this branch; the
    // listener replaces any set earlier and fires only when the WebView later starts a download.
    if (url.contains(".apk")) {
      view.setDownloadListener((dUrl, userAgent, contentDisposition, mimetype, contentLength) -> mContext.runOnUiThread(() -> {
        // Without the permission only the request is made; this download is not started.
        if (ContextCompat.checkSelfPermission(mContext,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
          // Request code 0; the answer arrives in the Activity's onRequestPermissionsResult.
          ActivityCompat.requestPermissions(mContext,
            new String[]{
              Manifest.permission.WRITE_EXTERNAL_STORAGE
            },
            0);
        } else {
          // Shows a toast, then passes the download URL as both arguments of downloadAPK.
          Downloader downloader = new Downloader(mContext);
          ToastUtil.showToast(mContext, "后台下载中...");
          downloader.downloadAPK(dUrl, dUrl);
        }
      }));
      // The base method returns false, so the WebView goes on to load the URL, and that load is
      // what triggers the listener set above.
      return super.shouldOverrideUrlLoading(view, url);
    } else {
      // Any other URL, for example a tel: link or an external https page, goes to whichever app
      // handles ACTION_VIEW; if none does, the exception is swallowed and the WebView still loads
      // nothing.
      Uri imageUri = Uri.parse(url);
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(imageUri);
      try {
        mContext.startActivity(intent);
      } catch (Exception e) {

      }
    }
    return true;
  }

  /**
   * Case-insensitive match of each listed domain exactly or any subdomain; the leading dot in the
   * suffix check stops a host that merely ends in the domain text from matching.
   */
  private static boolean isGfanHost(String host) {
    if (TextUtils.isEmpty(host)) {
      return false;
    }
    // Locale.ROOT avoids locale-specific case mapping, such as the Turkish dotted and dotless i.
    String h = host.toLowerCase(java.util.Locale.ROOT);
    return h.equals("gfan.com") || h.endsWith(".gfan.com")
      || h.equals("vellazo.net.cn") || h.endsWith(".vellazo.net.cn");
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // If network images were blocked while the page loaded, they are fetched once it finishes.
    view.getSettings().setBlockNetworkImage(false);
    WebViewInstrumentation.webViewPageFinished(CommonWebViewClient.class,view);
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request,
                              WebResourceError error) {
    WebViewInstrumentation.onReceivedError(view,request,error);
    super.onReceivedError(view, request, error);
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    WebViewInstrumentation.onReceivedSslError(view,handler,error);
    // Any SSL error stops the load instead of proceeding.
    handler.cancel();
  }

  /**
   * Older callback form used by platform versions before the request-based one; both forms report
   * to the instrumentation hook.
   */
  @Override
  public void onReceivedError(WebView view, int errorCode,
                              String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    WebViewInstrumentation.onReceivedError(view,errorCode,description,failingUrl);
  }

  @Override
  public void onReceivedHttpError(WebView view,
                                  WebResourceRequest request, WebResourceResponse errorResponse) {
    super.onReceivedHttpError(view, request, errorResponse);
    WebViewInstrumentation.onReceivedHttpError(view,request,errorResponse);
  }


}
