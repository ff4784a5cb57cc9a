/*
 * Shows a web page in a WebView under a nav bar, and lets the page call back into the app through
 * a JavaScript object named "Android". The bar's title comes from the "title" extra, else from the
 * static pageType that start or startWithSecondUrl set, and later from the page's own title. The
 * bridge gives app version, device model and goods data to any page. User session data and JSON
 * commands (navigation, chat, share data, sharing to WeChat, QQ or Weibo, saving an image) are
 * served only while ownPage is true; ownPage is recomputed each time a page starts. The page must
 * send "makeShareInfo:" before "shareClick:" or "shareInfo", because those read the share fields
 * it fills. The lifecycle methods pause and resume the WebView, and onDestroy tears it down.
 */
package cn.net.vellazo.portal.module.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import anet.channel.util.StringUtils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.analytics.EventTracker;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.module.shop.activity.TaobaoJumpUtils;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.MyWebView;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.wxapi.WXEntryActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/shop_web_view")
public class ShopWebViewActivity extends GfanBaseActivity {

    /**
     * Static, so it is shared by every instance: the latest start or startWithSecondUrl call
     * decides the title that the next created instance picks in initNavView. onDestroy sets it
     * back to 0.
     */
    private static int pageType;
    /**
     * Injected from the "title" extra. When it is non-empty, it takes precedence over the pageType
     * title.
     */
    @Autowired
    String title;
    /**
     * Injected from the "url" extra, and replaced by initViews when the Intent's data URI carries
     * a url2 query parameter. It is loaded in initNavView and also used as the mini-program
     * webpageUrl.
     */
    @Autowired
    String url;
    /**
     * Injected from the "taobaokeAuth" extra. When true, initViews opens an authorization page
     * through TaobaoJumpUtils.
     */
    @Autowired
    boolean taobaokeAuth;
    /**
     * 淘宝商品
     */
    @Autowired
    ShopBean shopBean;
    /**
     * Created in initNavView. onDestroy sets it to null after destroying it.
     */
    private MyWebView webView;
    private ProgressBar progressBar;
    /**
     * Second address, read from the "url2" extra. In DEFULT_ADDRESS_LIST mode the "添加" button
     * opens it as an ADD_ADDRESS page.
     */
    private String url2;
    private NavView navView;

    /**
     * Reloads the current page and switches the base view to its completed state at once. When the
     * reload finishes, onPageFinished decides between the content view and the error view.
     */
    @Override
    public void getData() {
        webView.reload();
        showCompleted();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_web_activity_public_webview;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Must run first, because every @Autowired field read below is still unset until this
        // injection fills it.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;
        if (getIntent() != null) {
            Intent intent = getIntent();
            Uri data = intent.getData();
            String dataStr = intent.getDataString();
            if (data != null && !TextUtils.isEmpty(dataStr) && dataStr.contains("url2")) {
                url = data.getQueryParameter("url2");
            }
            url2 = getIntent().getStringExtra("url2");
        }
        // Must be created before any QQ share. shareToQq uses it together with qqListener, which
        // is created two lines below.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        initTitle();
        initLoadView();
        initLeftBack();
        qqListener = new ShareListener(this);
        // Finds navView and creates webView, then loads url. The status-bar margin and the
        // authorization jump below depend on both views, so they can only come after this call.
        initNavView();
        initShareSdk();
        // Pushes the nav bar down by the status-bar height, so that it starts below the status
        // bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) navView.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        navView.setLayoutParams(layoutParams);
        // The authorization address carries the current user id as its state parameter, and the
        // page opens through the same helper used for goods, with webView passed in.
        if (taobaokeAuth) {
            ShopBean shopBean = new ShopBean();
            shopBean.setItem_url("https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_TAOBAO_CLIENT_ID&state=" + UserSession
                    .getUserId() + "&view=wap&redirect_uri=http://auth.example/ecommerce-service/tbk/auth/android");
            TaobaoJumpUtils.openTaobaoItem(ShopWebViewActivity.this, null, null, shopBean, webView);
        }
        // With no network the error view is shown right away. The load started in initNavView
        // still runs, and onPageFinished updates the state again when it ends.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            showError();
        } else {
            showCompleted();
        }
        if (null != this.shopBean) {
            // Stays 0 when getGoldenDiamond is empty or cannot be parsed. For example, "12" gives
            // 12 and "abc" gives 0 after the caught exception.
            int goldenDiamond = 0;
            try {
                if (!TextUtils.isEmpty(this.shopBean.getGoldenDiamond())) {
                    goldenDiamond = Integer.parseInt(this.shopBean.getGoldenDiamond());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventTracker.trackCommodityView(String.valueOf(this.shopBean.getId()), this.shopBean.getTitle(), this.shopBean.getReserve_price(), this.shopBean.getArrivalPrice(), goldenDiamond, "淘宝");
        }

    }

    /**
     * Sets up the nav bar, then the WebView with its client, chrome client, JS bridge and download
     * handling, and finally loads url. The title set here can later be overwritten by
     * onReceivedTitle or by a "getPageTitle" command.
     */
    private void initNavView() {
        navView = (NavView) findViewById(R.id.shop_web_nav_view);
        navView.getLeftIV().setImageResource(R.drawable.ic_nav_back_black);
        navView.setBackgroundColor(getResources().getColor(R.color.shop_nav_bg));
        // The title view is hidden here. Only the DEFULT_ADDRESS_LIST case below makes it visible
        // again; in the other cases only its text is set.
        navView.getTitleTV().setVisibility(View.GONE);
        // 10 dp is converted to pixels for the current screen density and used as padding on all
        // four sides of the back icon, which enlarges its touch area.
        int padding = ScreenTools.dip2px(this, 10);
        navView.getLeftIV().setPadding(padding, padding, padding, padding);
        navView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(title)) {
            navView.getTitleTV().setText(title);
        } else {
            switch (pageType) {
                case WebContans.PUT_AWARD:
                    navView.getTitleTV().setText("抽奖");
                    break;
                case WebContans.READ_PROFITS:
                    navView.getTitleTV().setText("阅读收益");
                    break;
                case WebContans.NEW_PERSON_GIFT:
                    navView.getTitleTV().setText("新人专享");
                    break;
                case WebContans.DEFULT_ADDRESS_SETTING:
                    navView.getTitleTV().setText("完善收货地址");
                    break;
                case WebContans.ADD_ADDRESS:
                    navView.getTitleTV().setText("添加收货地址");
                    break;
                case WebContans.EDIT_ADDRESS:
                    navView.getTitleTV().setText("编辑收货地址");
                    break;
                case WebContans.G_COIN_EXCHANGE:
                    navView.getTitleTV().setText("G币兑换");
                    break;
                case WebContans.INVITE_FRIEDNS:
                    navView.getTitleTV().setText("邀请好友");
                    break;
                case WebContans.QR_CODE:
                    navView.getTitleTV().setText("二维码邀请");
                    break;
                // The only mode with a right-hand button. The button opens url2, which came from
                // the "add_url" of the "address_list" command.
                case WebContans.DEFULT_ADDRESS_LIST:
                    navView.getTitleTV().setVisibility(View.VISIBLE);
                    navView.getTitleTV().setText("完善收货地址");
                    navView.getRightTv().setText("添加");
                    navView.getRightTv().setTextColor(getResources().getColor(R.color.shop_nav_right_text));
                    navView.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShopWebViewActivity.start(ShopWebViewActivity.this, url2, WebContans.ADD_ADDRESS);
                        }
                    });
                    break;
                case WebContans.WELFARE_RULE:
                    navView.getTitleTV().setText("福利规则");
                    break;
                case WebContans.ORDER_DETAIL:
                    navView.getTitleTV().setText("订单详情");
                    break;
                case WebContans.AWARD_DETAIL:
                    navView.getTitleTV().setText("抽奖详情");
                    break;
                case WebContans.JOJIN_PERSON_RECORD:
                    navView.getTitleTV().setText("全部抽奖");
                    break;
                case WebContans.SCAN_RESULT:
                    navView.getTitleTV().setText("扫描结果");
                    break;
                default:
                    navView.getTitleTV().setText("详情");
                    break;

            }
        }
        progressBar = (ProgressBar) findViewById(R.id.shop_web_progress_bar);
        // Must be assigned before initWebSettings and the listener setup below, which all use this
        // field.
        webView = (MyWebView) findViewById(R.id.public_web_view);
        initWebSettings();
        webView.setWebViewClient(new ShopWebClient());
        //设置带进度条的WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            // Kept so that onHideCustomView can tell the WebView when the full-screen view has
            // been dismissed.
            WebChromeClient.CustomViewCallback customViewCallback;
            private View customView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                navView.getTitleTV().setText(title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (this.customView != null) {
                    callback.onCustomViewHidden();
                    return;
                } else {
                    this.customView = view;
                    rootView.addView(customView);
                    rootView.setBackgroundColor(getResources().getColor(R.color.black_000000));
                    this.customViewCallback = callback;
                    mContentRootView.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            @Override
            public void onHideCustomView() {
                mContentRootView.setVisibility(View.VISIBLE);
                if (customView == null) {
                    return;
                } else {
                    // 退出全屏
                    this.customView.setVisibility(View.GONE);
                    rootView.removeView(customView);
                    rootView.setBackgroundColor(getResources().getColor(R.color.white_fffffe));
                    this.customViewCallback.onCustomViewHidden();
                    customView = null;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    super.onHideCustomView();
                }
            }

        });
        // Pages reach the bridge methods as window.Android.<method>.
        webView.addJavascriptInterface(new JsBridge(ShopWebViewActivity.this), "Android");
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The permission check and the download run on the UI thread. When the storage
                // permission is missing, only the request is made; this download does not start,
                // and the page has to trigger it again.
                ShopWebViewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(ShopWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShopWebViewActivity.this, new String[]{Manifest.permission
                                    .WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            try {
                                // Only addresses ending in "apk" are downloaded, for example
                                // ".../app.apk", using a file name taken from the address. Any
                                // other download is ignored.
                                if (url.endsWith("apk")) {
                                    Downloader downloader = new Downloader(ShopWebViewActivity.this);
                                    ToastUtil.showToast(ShopWebViewActivity.this, "后台下载中...");
                                    downloader.downloadAPK(url, FileUtil.getFileNameWithUrl(url));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.e(e.getMessage());
                            }
                        }
                    }
                });
            }
        });
        // Set before the first load, so that bridge calls made during that load see the right
        // value. onPageStarted recomputes it for every later page.
        ownPage = WebContans.isOwnPage(url);
        webView.loadUrl(url);
    }

    /**
     * Must run before loadUrl. It enables JavaScript and DOM storage, which the bridge pages rely
     * on, and turns off the HTTP cache.
     */
    private void initWebSettings() {
        WebSettings settings = webView.getSettings();
        // 支持js
        settings.setJavaScriptEnabled(true);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // 提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 设置插件可用
        settings.setPluginState(WebSettings.PluginState.ON);
        //设置在js中能够打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //窄列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        // 5 * 1024 * 1024 = 5,242,880 bytes for the app cache.
        settings.setAppCacheMaxSize(5 * 1024 * 1024);
        //开启数据库存储
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode is only available from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media start without a tap. It is applied from API 17.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        settings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
    }

    /**
     * Handles load results and navigation for the page. loadFailed links the error callbacks to
     * onPageFinished.
     */
    private class ShopWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (!loadFailed) {
                    webView.setVisibility(View.VISIBLE);
                    showCompleted();
                } else {
                    loadFailed = false;
                    webView.setVisibility(View.GONE);
                    showError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            ownPage = WebContans.isOwnPage(url);
        }

        // 旧版系统的加载错误回调
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showError();
            webView.setVisibility(View.GONE);
            loadFailed = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame errors count. A failing image or script inside the page does not
            // replace it with the error view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                showError();
                webView.setVisibility(View.GONE);
                loadFailed = true;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load instead of continuing.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("wsc", "shouldOverrideUrlLoading = " + url);
            //http或者https开头在WebView内加载，否则交给外部应用处理
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                Log.i("wsc", "shouldOverrideUrlLoading = " + url);
                return false;
            }
            try {
                if (url.startsWith("intent://")) { //intent://xxxxxxxx 安卓自定义协议
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Drops any explicit component or selector from the URI, so that the
                        // intent resolves only through its action, data and the BROWSABLE
                        // category.
                        intent.setComponent(null);
                        intent.setSelector(null);
                        // The activity starts only if something can handle the intent. Either way,
                        // the address is treated as handled.
                        if (getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                            startActivityIfNeeded(intent, -1);
                        }
                        return true;
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
                if (!url.startsWith("http")) {
                    try {
                        // Other schemes, such as "tel:123", go to whatever app handles
                        // ACTION_VIEW. A failure to start is only logged, and the WebView still
                        // does not load the address.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    /**
     * The share fields below are null until a "makeShareInfo:" command fills them. After that, a
     * missing key becomes an empty string, because optString returns "" for absent keys.
     */
    private String shareUrl;
    private String shareContent;
    private String shareTitle;
    private String shareThumb;
    private String miniPath;
    private String miniIcon;
    private String xcxQrcodeUrl;
    /**
     * Filled in by loadThumb. Sharing falls back to a default drawable while it is still null.
     */
    private Bitmap shareBitmap;
    /**
     * Created and registered in initShareSdk.
     */
    private IWXAPI wxApi;
    private Tencent mTencent;
    /**
     * Shows QQ share results as toasts and is passed to every shareToQq call.
     */
    public ShareListener qqListener;
    /**
     * Created and registered in initShareSdk, and used by shareToWeibo.
     */
    private WbShareHandler weiboApi;


    /**
     * Set by the error callbacks, then read and reset in onPageFinished.
     */
    private boolean loadFailed = false;

    private volatile boolean ownPage; // 显示的是应用自己的页面(WebContans.isOwnPage), js 桥才给出用户信息、处理页面的请求

    /**
     * Registers this activity with EventBus so that onEventMainThread receives WeChat results.
     * onDestroy unregisters it, so the two must stay paired.
     */
    private void initShareSdk() {
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        EventBus.getDefault().register(this);
        weiboApi = new WbShareHandler(this);
        //初始化微博的分享SDK
        weiboApi.registerApp();
        weiboApi.setProgressColor(-13388315);
    }

    /**
     * Decodes the image at 300x300 inside the callback of the CallbackThread started here and
     * stores it in shareBitmap. A share made before this finishes uses the default image.
     */
    private void loadThumb(final String imagePath) {
        final CallbackThread thread = new CallbackThread();
        thread.setCallback(new CallbackThread.Callback() {
            @Override
            public void run() {
                shareBitmap = ImageUtil.getBitmap(ShopWebViewActivity.this, imagePath, 300, 300);
                thread.cancel();
            }
        });
        thread.start();
    }

    class ShareListener implements IUiListener {
        public ShareListener(Activity activity) {
            WeakReference<Activity> mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(ShopWebViewActivity.this, "分享取消");
        }
    }

    /**
     * WebView calls these methods on its own thread, not the UI thread. That is why ownPage is
     * volatile and why title changes are posted with runOnUiThread.
     */
    private class JsBridge {
        public JsBridge(Context context) {
        }

        @JavascriptInterface
        public int getAppVersion() {
            return Util.getVersionCode(ShopWebViewActivity.this);
        }

        @JavascriptInterface
        public String getInfoWithJS() {
            if (!ownPage) {
                return null;
            }
            String string = null;
            try {
                JSONObject json = new JSONObject();
                String token2 = UserSession.getToken2();
                String user_id = UserSession.getUserId() + "";
                String user_name = UserSession.getUser() != null ? UserSession.getUser().getName() : "";
                String user_icon = Cfsp.getInstance().getString("portrait");
                String memberStatus = Cfsp.getInstance().getInt("memberStatus") + "";
                json.put("token", token2);
                json.put("uid", user_id);
                json.put("user_name", user_name);
                json.put("user_icon", user_icon);
                json.put("memberStatus", memberStatus);
                string = json.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return string;
        }

        @JavascriptInterface
        public String getPhoneModel() {
            return SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        }

        /**
         * Not gated by ownPage. Returns null when the activity was opened without a "shopBean"
         * extra.
         */
        @JavascriptInterface
        public String getCommodityInfo() {
            // The goods this page shows, in the shape the page hands back as "commodityInfo".
            return shopBean == null ? null : JsonUtils.toJson(shopBean);
        }

        @JavascriptInterface
        public void performProcess(String info) {
            if (!ownPage) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(info);
                String method = jsonObject.getString("method");
                Log.e("ls", "method=========" + method);
                if ("makeShareInfo:".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    shareUrl = data.optString("url");
                    shareContent = data.optString("content");
                    shareTitle = data.optString("title");
                    shareThumb = data.optString("thumb");
                    miniPath = data.optString("mini_path");
                    miniIcon = data.optString("mini_icon");
                    xcxQrcodeUrl = data.optString("xcx_qrcode_url");
                    Log.e("oooooo", "jsonObject1=========" + data);
                    Log.e("oooooo", "shareurl=========" + shareUrl);
                    Log.e("oooooo", "shareContent=========" + shareContent);
                    Log.e("oooooo", "shareTitle=========" + shareTitle);
                    Log.e("oooooo", "shareThumb=========" + shareThumb);
                    Log.e("oooooo", "mini_icon=========" + miniIcon);
                    Log.e("oooooo", "mini_path=========" + miniPath);
                    Log.e("oooooo", "xcx_qrcode_url=========" + xcxQrcodeUrl);
                    // The mini icon is used only when both mini_path and mini_icon are non-empty
                    // and not the literal "null". For example, mini_path "pages/a" with an empty
                    // mini_icon loads thumb instead.
                    if (TextUtils.isEmpty(miniIcon) || TextUtils.isEmpty(miniPath) || "null".equals(miniPath) || "null"
                            .equals(miniIcon)) {
                        loadThumb(shareThumb);
                    } else {
                        loadThumb(miniIcon);
                    }
                } else if ("gotoLogin".equals(method)) {
                    RouterUtils.getInstance().launchLogin();
                } else if ("getPageTitle".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    final String title = data.optString("pageTitle");
                    // Posted to the UI thread, because bridge calls arrive on a WebView thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navView.getTitleTV().setText(title);
                        }
                    });
                } else if ("gotoPage".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "shareClick_data===" + data);
                    // Dispatches on data.page, and unknown values do nothing. The branches that
                    // call start or startWithSecondUrl also set pageType, which picks the new
                    // page's title.
                    String page = data.optString("page");
                    if ("awardRecord".equals(page)) {
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("otherLottery".equals(page)) {
                        ShopWebViewActivity.this.finish();
                    } else if ("qrCode".equals(page)) {
                        String url = data.optString("url");
                        ShopWebViewActivity.start(ShopWebViewActivity.this, url, WebContans.QR_CODE);
                    } else if ("gotoGCoinExchange".equals(page)) {
                        String url = data.optString("url");
                        ShopWebViewActivity.start(ShopWebViewActivity.this, url, WebContans.G_COIN_EXCHANGE);
                    } else if ("gotoAccount".equals(page)) {
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("gotoTaskCenter".equals(page)) {
                        RouterUtils.getInstance().intentMainPage(RouterUtils.MAIN_TAB_TASK);
                        ShopWebViewActivity.this.finish();
                    } else if ("joinPersonRecord".equals(page)) {
                        String url = data.optString("url");
                        ShopWebViewActivity.start(ShopWebViewActivity.this, url, WebContans.JOJIN_PERSON_RECORD);
                    } else if ("address".equals(page)) {
                        String url = data.optString("url");
                        ShopWebViewActivity.start(ShopWebViewActivity.this, url, WebContans.DEFULT_ADDRESS_SETTING);
                    } else if ("address_list".equals(page)) {
                        String url = data.optString("url");
                        String add_url = data.optString("add_url");
                        ShopWebViewActivity.startWithSecondUrl(ShopWebViewActivity.this, url, add_url, WebContans.DEFULT_ADDRESS_LIST);
                    } else if ("chat_nim".equals(page)) {
                        String other_uid = data.optString("other_uid");
                        // Opens a chat only when a token is present; otherwise the user is sent to
                        // login.
                        if (!StringUtils.isBlank(UserSession.getToken2())) {
                            NimSessionHelper.loginAndOpenSession(ShopWebViewActivity.this, String.valueOf(other_uid));
                        } else {
                            RouterUtils.getInstance().launchLogin();
                        }
                    } else if ("save_address".equals(page)) {
                        ShopWebViewActivity.this.finish();
                    } else if ("edit_address".equals(page)) {
                        String url = data.optString("url");
                        ShopWebViewActivity.start(ShopWebViewActivity.this, url, WebContans.EDIT_ADDRESS);
                    } else if ("shopShare".equals(page)) {
                        // commodityInfo uses the same ShopBean JSON shape that getCommodityInfo
                        // hands to the page.
                        ShopBean shopBean = JsonUtils.fromJson(data.optJSONObject("commodityInfo").toString(), ShopBean.class);
                        RouterUtils.getInstance().gotoTaoBaoKeShareUI(shopBean);
                    } else if ("jumpModule".equals(page)) {
                        String url = data.optString("url");
                        RouterUtils.getInstance().intentPage(url);
                    }
                } else if ("shareInfo".equals(method)) {
                    // Uses the fields stored by the last "makeShareInfo:". Without that command
                    // first, every field here is null.
                    ShareBean bean = new ShareBean();
                    bean.setContent(shareContent);
                    bean.setTitle(shareTitle);
                    bean.setUrl(shareUrl);
                    bean.setMini_path(miniPath);
                    bean.setMini_icon(miniIcon);
                    bean.setImage_url(shareThumb);
                    bean.setXcx_qrcode_url(xcxQrcodeUrl);
                    ShareDispatcher.shareBean(bean);
                } else if ("shareClick:".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "shareClick=========" + data);
                    // "wechat" sends the mini program when both mini values are usable, and a
                    // webpage to a chat otherwise. "friend" always sends a webpage to the
                    // timeline.
                    String thirdName = data.optString("thirdName");
                    if ("qq".equals(thirdName)) {
                        shareToQq();
                    } else if ("wechat".equals(thirdName)) {
                        if (TextUtils.isEmpty(miniIcon) || TextUtils.isEmpty(miniPath) || "null".equals(miniPath) || "null"
                                .equals(miniIcon)) {
                            shareToWeChat(false);
                        } else {
                            shareMiniProgram();
                        }
                    } else if ("friend".equals(thirdName)) {
                        shareToWeChat(true);
                    } else if ("sina".equals(thirdName)) {
                        shareToWeibo();
                    }
                } else if ("saveImg".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // imgUrl holds base64 image data, usually a data URL. It is decoded locally,
                    // not downloaded.
                    String imgUrl = data.optString("imgUrl");
                    Log.e("lscxd", "imgUrl=========" + imgUrl);
                    saveBase64Image(imgUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存图片到图库
     *
     * @param base64
     */
    private boolean saveBase64Image(String base64) {
        // remove the header of base64
        base64 = base64.substring(base64.indexOf(",") + 1);
        // The prefix up to the first comma is stripped first. For example,
        // "data:image/png;base64,AAAA" becomes "AAAA", and with no comma indexOf gives -1, so the
        // whole string is kept. The file goes into DCIM/Camera as <current millis>.png.
        String filePath = android.os.Environment.getExternalStorageDirectory()
                + File.separator
                + android.os.Environment.DIRECTORY_DCIM
                + File.separator
                + "Camera"
                + File.separator;
        File file = new File(
                filePath,
                System.currentTimeMillis() + ".png");
        String path = file.toString();
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        for (int i = 0; i < bytes.length; ++i) {
            if (bytes[i] < 0) {
                // adjust abnormal data
                bytes[i] += 256;
            }
        }
        OutputStream os = null;
        try {
            // Any failure while writing or broadcasting returns false and shows no toast. The
            // caller ignores the return value.
            os = new FileOutputStream(path);
            os.write(bytes);
            os.flush();
            os.close();
            // 更新gallery
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(mediaScanIntent);
            ToastUtil.showToast(mContext, "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Sends a mini-program card to a WeChat chat. The mini path and the loaded shareBitmap come
     * from "makeShareInfo:", and the default image is used when no bitmap has loaded yet.
     */
    private void shareMiniProgram() {
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // Uses the address loaded in this activity, not shareUrl.
        miniProgramObject.webpageUrl = url; // 兼容低版本的网页链接
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";//小程序的原始ID
        miniProgramObject.path = miniPath;//小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = shareTitle;// 小程序消息title
        msg.description = shareContent;// 小程序消息desc
        Bitmap bmp = shareBitmap != null ? shareBitmap : BitmapFactory.decodeResource(getResources(), R.drawable.share_default_image);
        msg.thumbData = Util.bmpToByteArray(bmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        req.message = msg;
        wxApi.sendReq(req);
    }

    private void shareToWeChat(boolean isFriend) {
        // Stops with a toast when the WeChat app is not installed.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = shareTitle;
        msg.description = shareContent;
        // Loads the image synchronously on the calling thread, which is the bridge thread for
        // "shareClick:".
        Bitmap thumb = getThumbBitmap();
        msg.thumbData = Util.getBitmapBytes(thumb, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id, unlike the empty id used
        // for mini-program shares.
        req.transaction = System.currentTimeMillis() + "";
        req.message = msg;
        // true posts to the timeline, false sends to a chat.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private void shareToQq() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitle);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrl);
        params.putString("imageUrl", shareThumb);
        params.putString("appName", "示例应用");
        // qqListener turns the result into a toast.
        mTencent.shareToQQ(this, params, qqListener);
    }

    private ImageObject createWeiboImage() {
        ImageObject imageObject = new ImageObject();
        // 没有分享图时使用默认图片
        Bitmap bitmap = shareBitmap != null ? shareBitmap : BitmapFactory.decodeResource(getResources(), R.drawable.share_default_image);
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    private TextObject createWeiboText() {
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareUrl;
        textObject.title = shareTitle;
        textObject.actionUrl = "";
        return textObject;
    }

    /**
     * Sends the title-plus-address text and the share image as one Weibo message.
     */
    private void shareToWeibo() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = createWeiboText();
        weiboMessage.imageObject = createWeiboImage();
        weiboApi.shareMessage(weiboMessage, false);
    }

    private Bitmap getThumbBitmap() {
        // Falls back to share_logo, which differs from the share_default_image that the
        // mini-program and Weibo shares use.
        Bitmap bitmap = ImageUtil.getBitmap(mContext, shareThumb, 300, 300);
        return bitmap == null ? BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo) : bitmap;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatTypeEB eb) {
        if (!WXEntryActivity.WechatResultType.SHARE.equals(eb.getType())
                && WXEntryActivity.WechatResultType.CANCLE.equals(eb.getType())) {
            ToastUtil.showToast(this, "取消分享");
        }
    }

    /**
     * pageType is assigned after startActivity. The new instance reads it when its initNavView
     * runs.
     */
    public static void start(Context context, String url, int style) {
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        pageType = style;
    }

    /**
     * Like start, but also passes url2 for the DEFULT_ADDRESS_LIST add button.
     */
    public static void startWithSecondUrl(Context context, String url, String url2, int style) {
        Intent intent = new Intent(context, ShopWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("url2", url2);
        context.startActivity(intent);
        pageType = style;
    }


    /**
     * Parent that receives the full-screen custom view in onShowCustomView.
     */
    RelativeLayout rootView;
    /**
     * 这个是内容划分的Layout，视频全屏是父布局多加了一层，所以这个layout用来隐藏、显示内容
     * 全屏的时候会隐藏这个layout，非全屏会显示
     */
    RelativeLayout mContentRootView;

    @Override
    public void onBackPressed() {
        // Goes back through the WebView's history first, and leaves the activity only when no
        // earlier page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Loads a blank page and clears history and cache. The view is detached from its parent
        // before destroy, and the field is nulled, so later calls must check for null.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        EventBus.getDefault().unregister(this);
        // Resets the shared static pageType, so a later instance opened without start sees 0.
        pageType = 0;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers affects every WebView in the process, not only this one. onResume undoes it.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page runs again while the activity is visible. onStop pauses it.
        webView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.onPause();
    }
}
