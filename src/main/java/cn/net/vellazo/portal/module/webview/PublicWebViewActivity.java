/*
 * Hosts a WebView page that is opened through the router or the static start methods. Its title
 * comes from an explicit title extra, from a static type code, or from the page's own title. Pages
 * that WebContans.isOwnPage accepts can call into the app through the JavaScript object named
 * Android. They read user details and post JSON commands to performProcess, which stores share
 * data, saves images, navigates, or shares to QQ, WeChat (web page, mini program or poster image)
 * and Weibo. The ownPage flag is refreshed on each page start and read on the bridge thread, and
 * load errors pass through pageError into onPageFinished. The lifecycle methods pause, resume and
 * finally tear down the WebView and the EventBus subscription.
 */
package cn.net.vellazo.portal.module.webview;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.eventbus.PayOkEvent;
import cn.net.vellazo.portal.eventbus.WechatTypeEB;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.nim.NimSessionHelper;
import cn.net.vellazo.portal.share.ShareDispatcher;
import cn.net.vellazo.portal.share.bean.ShareBean;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.Downloader;
import cn.net.vellazo.portal.utils.FileUtil;
import cn.net.vellazo.portal.utils.ImageUtil;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.SystemUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.widget.MyWebView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;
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
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/web_view")
public class PublicWebViewActivity extends GfanBaseActivity {

    /**
     * The share fields are set only by the makeShareInfo: bridge command and read by the share
     * methods. They stay null until a page sends that command; after it, a missing key gives an
     * empty string because optString falls back to "".
     */
    private String shareUrl;
    private String shareContent;
    private String shareTitle;
    private String shareThumb;
    private String miniPath;//小程序分享路径
    private String miniIcon;//小程序分享图标

    @BindView(R.id.rl_root_view)
    RelativeLayout mContentRootView;

    @BindView(R.id.rl_invite)
    View mInviteRl;
    @BindView(R.id.iv_qrcode_bg)
    ImageView mQrCodeBgIv;
    @BindView(R.id.iv_qrcode)
    ImageView mQrCodeIv;

    ProgressBar progressBar;

    @BindView(R.id.rl_root)
    RelativeLayout rootView;

    @BindView(R.id.web_view)
    MyWebView mMyWebView;

    /**
     * Filled from the "url" extra. initViews may replace it with the url2 query parameter of the
     * launch data URI before the page loads.
     */
    @Autowired
    String url;

    @Autowired
    String title;

    /**
     * When true, onResume reloads the page on every resume, including the first one.
     */
    @Autowired
    boolean needReload;

    /**
     * Only the value 1 lays the navigation bar transparently over the web content; any other value
     * keeps the normal top menu.
     */
    @Autowired(name = "goneTitleBar")
    int titleBarMode; // 1 为隐藏 titleBar

    /**
     * Static, so every instance shares it. The start methods set it after startActivity returns,
     * initWebContent reads it when the title extra is empty, and onDestroy resets it to 0.
     */
    private static int titleType;
    private NavView navView;

    /**
     * Taken from the "url2" extra that startWithSecondUrl sets; the add button of the address-list
     * title bar opens it.
     */
    private String secondUrl;
    private Tencent mTencent;
    private WbShareHandler mWeiboShareAPI;
    private IWXAPI wxApi;
    /**
     * Written by loadShareImage when its fetch finishes. The mini-program and Weibo shares read it
     * and fall back to a bundled icon while it is still null.
     */
    private Bitmap shareBitmap;
    private String xcxQrcodeUrl; //小程序二维码

    /**
     * Set by either onReceivedError override and cleared by onPageFinished. A failed main-frame
     * load therefore shows the error view once, and the next load starts with the flag false.
     */
    private boolean pageError = false; // 加载页是否出错

    /**
     * Volatile because the UI thread writes it (in initWebContent and onPageStarted) while the
     * JavaScript-interface methods read it; the WebView runs those methods on a separate thread.
     */
    private volatile boolean ownPage; // 显示的是应用自己的页面(WebContans.isOwnPage), js 桥才给出用户信息、处理页面的请求

    /**
     * Created in initViews and passed to every QQ share, so the outcome is shown as a toast.
     */
    public QqShareListener qqShareListener;//qq分享的监听接口

    /**
     * 启动入口
     *
     * @param context 上下文
     * @param url     url
     */
    public static void startWithTitleType(Context context, String url, int type) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        titleType = type;
    }

    /**
     * 启动入口
     *
     * @param context 上下文
     * @param url     url
     */
    public static void startWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 启动二次跳转入口
     *
     * @param context 上下文
     * @param url     url
     */
    public static void startWithSecondUrl(Context context, String url, String url2, int type) {
        Intent intent = new Intent(context, PublicWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("url2", url2);
        context.startActivity(intent);
        titleType = type;
    }

    /**
     * Called once from initViews. onDestroy undoes the EventBus registration made here; while it
     * lasts, the WeChat result and payment events reach this activity.
     */
    private void initShareSdks() {
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "your_wechat_app_id");
        wxApi.registerApp("your_wechat_app_id");
        EventBus.getDefault().register(this);

        mWeiboShareAPI = new WbShareHandler(this);
        mWeiboShareAPI.registerApp();
        mWeiboShareAPI.setProgressColor(0xff33b5e5);
    }

    /**
     * Fetches the share thumbnail through ImageUtil, asking for 300 by 300. It uses the bundled
     * share_logo drawable when that returns null, so the WeChat web-page share always has a
     * thumbnail.
     */
    private Bitmap loadThumbBitmap() {
        Bitmap bitmap;
        bitmap = ImageUtil.getBitmap(mContext, shareThumb, 300, 300);
        if (null == bitmap) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_logo);
        }
        return bitmap;
    }

    /**
     * Draws the view's current content into a new RGB_565 bitmap of its current size. The view
     * must already be laid out, because Bitmap.createBitmap rejects a zero width or height, and
     * RGB_565 drops any transparency.
     */
    private Bitmap captureView(View view) {
        int height = view.getHeight();
        int width = view.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Starts a CallbackThread whose callback fetches the image at 300 by 300 into shareBitmap and
     * then cancels the thread. This method does not wait for that, so a share issued before the
     * fetch ends sees the old or null bitmap.
     */
    private void loadShareImage(String imageUrl) {
        CallbackThread thread = new CallbackThread();
        thread.setCallback(new CallbackThread.Callback() {
            @Override
            public void run() {
                shareBitmap = ImageUtil.getBitmap(PublicWebViewActivity.this, imageUrl, 300, 300);
                thread.cancel();
            }
        });
        thread.start();
    }

    /**
     * Sends a mini-program card to a WeChat chat. webpageUrl gets the page's own url, not
     * shareUrl; path comes from makeShareInfo:; the cover is shareBitmap or a bundled icon.
     */
    private void shareToMiniProgram() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = url;// 兼容低版本的网页链接
        miniProgramObj.userName = "your_mini_program_id";// 小程序原始id
        miniProgramObj.path = miniPath;//小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareTitle;// 小程序消息title
        msg.description = shareContent;// 小程序消息desc
        msg.thumbData = Util.bmpToByteArray(shareBitmap == null ? BitmapFactory.decodeResource(getResources(), R.mipmap.img_jiqiao_share_icon) : shareBitmap, true);  // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";  // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        wxApi.sendReq(req);
    }

    /**
     * timeline true posts to the WeChat timeline scene and false to a chat; the "friend" command
     * passes true. If WeChat is not installed, only a toast is shown and nothing is sent.
     */
    private void shareToWeChat(boolean timeline) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast(getApplicationContext(), "请先安装微信客户端");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = shareContent;
        msg.thumbData = Util.getBitmapBytes(loadThumbBitmap(), false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Writes a Base64 image into DCIM/Camera as <current millis>.png, asks the media scanner to
     * index it and shows a toast on success. Returns false when the write throws and true
     * otherwise.
     */
    private boolean saveBase64Image(String base64Data) {
        // 去掉逗号前的前缀，只保留 Base64 数据
        String imgUrl = base64Data.substring(base64Data.indexOf(",") + 1);
        String fileName = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        File file = new File(fileName, System.currentTimeMillis() + ".png");
        fileName = file.toString();

        // The prefix strip above keeps everything after the first comma, so
        // "data:image/png;base64,AAAA" becomes "AAAA". With no comma, indexOf gives -1 and the
        // whole string is decoded.
        byte[] b = Base64.decode(imgUrl, Base64.DEFAULT);
        for (int i = 0; i < b.length; ++i) {
            if (b[i] < 0) {
                b[i] += 256;
            }
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileName);
            out.write(b);
            out.flush();
            out.close();
            //发广播通知系统相册刷新
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            mContext.sendBroadcast(intent);
            ToastUtil.showToast(mContext, "保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        return true;
    }

    /**
     * The Weibo text is the title and URL joined with no separator. Before makeShareInfo: runs,
     * both are null, and Java string concatenation turns the text into "nullnull".
     */
    private TextObject buildWeiboText() {
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareUrl;
        textObject.title = shareTitle;
        textObject.actionUrl = "";
        return textObject;
    }

    /**
     * Uses the image that loadShareImage fetched, or the bundled share icon while that is still
     * missing.
     */
    private ImageObject buildWeiboImage() {
        ImageObject imageObject = new ImageObject();
        Bitmap bitInfo = shareBitmap;
        if (bitInfo == null) {
            bitInfo = BitmapFactory.decodeResource(getResources(), R.mipmap.img_jiqiao_share_icon);
        }
        imageObject.setImageObject(bitInfo);
        return imageObject;
    }

    private void shareToWeibo() {
        WeiboMultiMessage mediaMessage = new WeiboMultiMessage();
        mediaMessage.textObject = buildWeiboText();
        mediaMessage.imageObject = buildWeiboImage();
        mWeiboShareAPI.shareMessage(mediaMessage, false);
    }

    /**
     * QQ receives the thumbnail as a URL (shareThumb) rather than a bitmap, and reports the
     * outcome through qqShareListener.
     */
    private void shareToQq() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", shareUrl);
        bundle.putString("imageUrl", shareThumb);
        bundle.putString("appName", "示例应用");
        mTencent.shareToQQ(PublicWebViewActivity.this, bundle, qqShareListener);
    }

    /**
     * Sets the poster background to the screen width and height held by GfanApplication. The cast
     * requires the image's parent to be a ConstraintLayout.
     */
    private void adjustQrCodeSize() {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mQrCodeBgIv.getLayoutParams();
        params.width = GfanApplication.screenWidth;
        params.height = GfanApplication.screenHeight;
        mQrCodeBgIv.setLayoutParams(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_web;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; the WebView drives the page itself.
        return null;
    }

    @Override
    public void getData() {
        // Reloads the current page and marks loading complete; if the reload fails, onPageFinished
        // switches the view back to the error state.
        mMyWebView.reload();
        showCompleted();
    }

    @Override
    protected void initViews() {
        // Order matters here. inject must run first so url, title, needReload and titleBarMode
        // hold the extras. The url2 override must come before initWebContent, which loads url.
        // initWebContent assigns progressBar and navView, which the goneTitleBar branch then
        // adjusts.
        super.initViews();
        ARouter.getInstance().inject(this);
        initShareResult();

        //白状态栏
        com.gyf.barlibrary.ImmersionBar statusBar = com.gyf.barlibrary.ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        //开启侧滑
        enableSliding = true;

        if (getIntent() != null) {
            Intent intent = getIntent();
            Uri uri = intent.getData();
            String datastr = intent.getDataString();

            // A launch data string that contains url2 replaces url with that query parameter, e.g.
            // a data URI whose query has url2=X loads X. If the text appears without such a
            // parameter, getQueryParameter returns null and url becomes null.
            if (uri != null && !TextUtils.isEmpty(datastr) && datastr.contains("url2")) {
                url = uri.getQueryParameter("url2");
            }
            secondUrl = getIntent().getStringExtra("url2");
        }

        adjustQrCodeSize();

        //初始化qq分享SDK
        mTencent = Tencent.createInstance("your_qq_app_id", getApplicationContext());

        initTitle();
        initLoadView();
        initLeftBack();
        // Created before initWebContent loads the page, so it exists before any QQ share command
        // can arrive from that page.
        qqShareListener = new QqShareListener(PublicWebViewActivity.this);

        Log.e("ls", "pub_url===" + url);
        Log.e("ls", "pub_url_title===" + title);
        initWebContent();
        initShareSdks();
        // Mode 1 lays a transparent title bar, with only a white back icon, over the page. The
        // BELOW rules are removed so the web view, load view and progress bar start at the top of
        // the screen, and the bar is pushed down by the status bar height. removeRule needs API
        // 17, so on older versions the normal layout stays and no top menu is added.
        if (titleBarMode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                navView = (NavView) findViewById(R.id.nav_view);
                navView.getLeftIV().setImageResource(R.mipmap.ic_back_white);
                navView.setBackgroundColor(getResources().getColor(R.color.transparent));
                navView.getTitleTV().setVisibility(View.GONE);
                navView.hideBottomLine();
                navView.getRightTv().setVisibility(View.GONE);
                int padding = ScreenTools.dip2px(this, 10);
                navView.getLeftIV().setPadding(padding, padding, padding, padding);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navView.getLayoutParams();
                params.topMargin = getStatusBarHeight();
                navView.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) mMyWebView.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW);
                mMyWebView.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) mLoadViewNl.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW);
                mLoadViewNl.setLayoutParams(params);

                params = (RelativeLayout.LayoutParams) progressBar.getLayoutParams();
                params.removeRule(RelativeLayout.BELOW);
                progressBar.setLayoutParams(params);
            }
        } else {
            // Any other mode keeps the standard layout and adds the top menu to rootView.
            initTopMenu(rootView);
        }
    }

    private void initWebContent() {
        // Sets up the title bar, progress bar, WebView clients, JavaScript bridge and download
        // handling, then loads url. The left icon finishes the activity at once, while the back
        // key first steps back through page history.
        navView = (NavView) findViewById(R.id.nav_view);
        navView.getLeftIV().setImageResource(R.mipmap.icon_close);
        navView.getLeftIV().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An explicit title wins. Otherwise titleType picks a fixed title, and onReceivedTitle
        // later replaces either with the page's own title.
        if (!TextUtils.isEmpty(title)) {
            navView.getTitleTV().setText(title);
        } else {
            switch (titleType) {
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
                case WebContans.DEFULT_ADDRESS_LIST:
                    // The address list also gets an add action, which opens secondUrl as a new
                    // instance of this activity with type ADD_ADDRESS.
                    navView.getRightTv().setText("添加");
                    navView.getRightTv().setTextColor(getResources().getColor(R.color.c999999));
                    navView.getRightTv().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startWithTitleType(PublicWebViewActivity.this, secondUrl, WebContans.ADD_ADDRESS);
                        }
                    });
                    navView.getTitleTV().setVisibility(View.VISIBLE);
                    navView.getTitleTV().setText("完善收货地址");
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

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Settings must be applied before the loadUrl below, so the first page already runs with
        // JavaScript and DOM storage enabled.
        configureWebSettings();

        mMyWebView.setWebViewClient(new PageWebViewClient());

        mMyWebView.setWebChromeClient(new WebChromeClient() {
            private View customView;
            private CustomViewCallback customViewCallback;

            @Override
            public void onHideCustomView() {
                // Leaves full-screen video: shows the normal content again, detaches the video
                // view, tells the WebView through the saved callback that it is gone, and returns
                // to portrait. The content is made visible even when no video view is held.
                mContentRootView.setVisibility(View.VISIBLE);
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                rootView.removeView(customView);
                rootView.setBackgroundColor(getResources().getColor(R.color.msg_more_layout_ll_bg));

                customViewCallback.onCustomViewHidden();
                customView = null;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, final int newProgress) {
                // Exactly 100 hides the bar; any lower value shows it at that percentage.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called for every page title, so it replaces both the title chosen in
                // initWebContent and any title set by getPageTitle.
                navView.getTitleTV().setText(title);
            }

            //视频播放相关的方法

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Enters full-screen video. A second request while one video is showing is
                // declined at once through its callback. Otherwise the view is added to rootView
                // on a black background, the normal content is hidden, and the screen stays in
                // landscape until onHideCustomView.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                rootView.addView(customView);
                rootView.setBackgroundColor(getResources().getColor(R.color.black_000000));

                customViewCallback = callback;
                mContentRootView.setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏
            }

        });

        // Page scripts reach it as window.Android. It is added before loadUrl, so the first page
        // already sees it.
        JsBridge jsBridge = new JsBridge(this);

        mMyWebView.addJavascriptInterface(jsBridge, "Android");

        // Only URLs ending in "apk" are downloaded, in the background through Downloader, with the
        // file name taken from the URL; other downloads are ignored. Without storage permission,
        // this call only requests it and downloads nothing, so the user has to start the download
        // again.
        mMyWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ContextCompat.checkSelfPermission(PublicWebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PublicWebViewActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                        } else {
                            Downloader downloader = null;
                            try {
                                if (url.endsWith("apk")) { //下载Apk
                                    downloader = new Downloader(PublicWebViewActivity.this);
                                    ToastUtil.showToast(PublicWebViewActivity.this, "后台下载中...");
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

        //加载新页面
        ownPage = WebContans.isOwnPage(url);
        // ownPage is set from url just above, before loading, so bridge calls from the first page
        // are judged by that value. onPageStarted re-checks it on every navigation.
        mMyWebView.loadUrl(url);
        if (!NetworkUtil.isNetAvailable(mContext)) {
            this.showError();
        }
        this.showCompleted();
    }

    /**
     * 配置WebViewSettings
     */
    private void configureWebSettings() {
        // JavaScript, DOM storage and database storage are on. LOAD_NO_CACHE makes every load go
        // to the network. The app cache limit is 1024 * 1024 * 5 = 5,242,880 bytes, kept under the
        // private "cache" directory.
        WebSettings webSettings = mMyWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新窗口

        //基本优化
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);// 关键点：将网页内容自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕大小可滑动

        //缓存管理
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());// 设置应用缓存应用路径
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);// 设置应用缓存最大值

        //数据库存储
        webSettings.setDatabaseEnabled(true);// 开启 database storage API功能
        webSettings.setDisplayZoomControls(false); //隐藏系统Zoom控件
        webSettings.setBlockNetworkImage(false); //设置是否禁止网络图加载

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets an HTTPS page load some HTTP
            // subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);//播放网络视频
        }

        webSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());//数据库路径
    }

    @Override
    public void onBackPressed() {
        // The back key walks back through page history and leaves the activity only when no
        // history is left.
        if (mMyWebView.canGoBack()) {
            mMyWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked, cleared, detached from its parent and only then destroyed, and
        // the field is nulled. Any exception is caught, so EventBus unregistration and the
        // titleType reset still run.
        try {
            if (mMyWebView != null) {
                mMyWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                mMyWebView.clearHistory();
                mMyWebView.clearCache(true);
                ((ViewGroup) mMyWebView.getParent()).removeView(mMyWebView);
                mMyWebView.destroy();
                mMyWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().unregister(this);
        titleType = 0;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatTypeEB messageEvent) {
        // Shows a toast only for a CANCLE result; every other result type, SHARE included, is
        // ignored.
        if (!WXEntryActivity.WechatResultType.SHARE.equals(messageEvent.getType())
                && WXEntryActivity.WechatResultType.CANCLE.equals(messageEvent.getType())) {
            ToastUtil.showToast(PublicWebViewActivity.this, "取消分享");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayOkEvent event) {
        // After a payment event, asks the current page to run its RefreshData() script function.
        mMyWebView.loadUrl("javascript:RefreshData()");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one; onResume undoes it with resumeTimers.
        mMyWebView.pauseTimers();

    }

    @Override
    public void onResume() {
        super.onResume();

        // RefreshData() is called on every resume, including the first, when the page may still be
        // loading; needReload adds a full reload before it.
        if (needReload) {
            mMyWebView.reload();
        }

        mMyWebView.loadUrl("javascript:RefreshData()");
        mMyWebView.resumeTimers();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The WebView's own onResume and onPause are tied to onStart and onStop, so the page stays
        // active while the activity is visible, even when paused. Its timers, though, stop in
        // onPause.
        mMyWebView.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

        mMyWebView.onPause();

    }

    /**
     * Tracks load failures: an error callback shows the error view, hides the WebView and sets
     * pageError, and the next onPageFinished consumes that flag.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                if (!pageError) {
                    mMyWebView.setVisibility(View.VISIBLE);
                    Log.i("wsc", "onPageFinished success");
                    showCompleted();
                } else {
                    pageError = false; // 此处置成false是为了为下次加载做准备
                    mMyWebView.setVisibility(View.GONE);
                    Log.i("wsc", "onPageFinished error");
                    showError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Re-checked on every navigation, so the bridge follows the page now loading rather
            // than the one first opened.
            ownPage = WebContans.isOwnPage(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // API 23 及以上时，这里的逻辑由onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            showError();
            mMyWebView.setVisibility(View.GONE);
            pageError = true;
            Log.i("wsc", "onReceivedError");
        }

        // Only gets called for API Level 23 or greater.
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures count; a failing image or script on a page that otherwise
            // loaded leaves the page visible.
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request.isForMainFrame()) {
                showError();
                mMyWebView.setVisibility(View.GONE);
                pageError = true;
                Log.i("wsc", "onReceivedError");
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {//正常http跳转
                Log.i("wsc", "shouldOverrideUrlLoading = " + url);
                return false;
            }
            try {
                if (url.startsWith("intent://")) {
                    try {
                        Intent intent;
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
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
                //可能有些设备没有相应的app处理，会抛出异常，直接吞掉
            }
            return true;
        }
    }

    private class JsBridge {
        JsBridge(Context context) {
        }

        @JavascriptInterface
        public String getInfoWithJS() {
            // Returns a JSON string with token, uid, userName, user_icon and memberStatus, all as
            // strings, e.g. {"uid":"42","memberStatus":"1",...}. A page that is not the app's own
            // gets null.
            if (!ownPage) {
                return null;
            }
            JSONObject userInfo = null;
            try {
                userInfo = new JSONObject();
                String token = UserSession.getToken2();
                String uid = UserSession.getUserId() + "";
                // userName falls back to an empty string when there is no user object.
                String userName = UserSession.getUser() != null ? UserSession.getUser().getName() : "";
                String user_icon = Cfsp.getInstance().getString("portrait");
                String memberStatus = Cfsp.getInstance().getInt("memberStatus") + "";
                userInfo.put("token", token);
                userInfo.put("uid", uid);
                userInfo.put("userName", userName);
                userInfo.put("user_icon", user_icon);
                userInfo.put("memberStatus", memberStatus);
                String jsonString = userInfo.toString();
                LogUtil.i("lscxd", "info===" + uid);
                return jsonString;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @JavascriptInterface
        public int getAppVersion() {
            // Gives the page the app's version code as an int.
            return Util.getVersionCode(PublicWebViewActivity.this);
        }

        @JavascriptInterface
        public String getPhoneModel() {
            return SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel();
        }

        @JavascriptInterface
        public String getCommodityInfo() {
            // Always answers null.
            return null;
        }

        @JavascriptInterface
        public void performProcess(String body) {
            // Takes a JSON string {"method": name, "data": {...}} and dispatches on the method
            // name; makeShareInfo: and shareClick: include a trailing colon. Calls from pages that
            // are not the app's own are dropped. Malformed JSON or a missing method or data key
            // ends in a caught JSONException, and nothing is done.
            if (!ownPage) {
                return;
            }
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(body);
                String method = jsonObject.getString("method");
                Log.e("ls", "method=========" + method);
                // optString returns "null" for a JSON null, which is why the mini-program fields
                // are compared with "null" as well as checked for emptiness.
                if ("makeShareInfo:".equals(method)) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    shareUrl = data.optString("url");
                    shareContent = data.optString("content");
                    shareTitle = data.optString("title");
                    shareThumb = data.optString("thumb");
                    miniPath = data.optString("mini_path");//两个参数为小程序分享跳转路径 以及分享icon图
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

                    // Optional poster images are loaded into the poster views on the UI thread;
                    // the "poster" share later captures mInviteRl.
                    JSONObject poster = data.optJSONObject("poster");
                    if (poster != null) {
                        JSONObject conImg = poster.optJSONObject("conImg");
                        if (conImg != null) {
                            String bgUrl = conImg.optString("bg");
                            String qrCodeUrl = conImg.optString("qrCode");
                            runOnUiThread(() -> {
                                GlideImageLoader2.loadPlaceholderImage(PublicWebViewActivity.this,
                                        bgUrl, mQrCodeBgIv);
                                GlideImageLoader2.loadPlaceholderImage(PublicWebViewActivity.this,
                                        qrCodeUrl, mQrCodeIv);
                            });
                        }
                    }

                    // The cover fetched for sharing is mini_icon when both mini fields are usable,
                    // otherwise thumb. For example, mini_path "pages/a" with mini_icon "" fetches
                    // thumb.
                    if (TextUtils.isEmpty(miniIcon) || TextUtils.isEmpty(miniPath)
                            || "null".equals(miniPath) || "null".equals(miniIcon)) {
                        loadShareImage(shareThumb);
                    } else {
                        loadShareImage(miniIcon);
                    }
                } else if ("saveImg".equals(method)) {
                    // Saves a Base64 data URL sent by the page to the gallery; the page is not
                    // told the result.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String imgUrl = data.optString("imgUrl");
                    Log.e("lscxd", "imgUrl=========" + imgUrl);
                    saveBase64Image(imgUrl);
                } else if ("gotoLogin".equals(method)) {
                    // 跳转登录界面
                    RouterUtils.getInstance().launchLogin();
                } else if ("getPageTitle".equals(method)) {
                    // Lets the page set the title bar text; the call is posted to the UI thread
                    // because this method runs off it.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String pageTitle = data.optString("pageTitle");
                    runOnUiThread(() -> navView.getTitleTV().setText(pageTitle));
                } else if ("gotoPage".equals(method)) {
                    // Opens another screen chosen by data.page. Most options start a new instance
                    // of this activity with the URL from data and a title type; an unknown page
                    // name does nothing.
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "shareClick_data===" + data);
                    String thirdName = data.optString("page");

                    if ("awardRecord".equals(thirdName)) {
                        //使用我的中奖记录
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("otherLottery".equals(thirdName)) {
                        finish();
                    } else if ("qrCode".equals(thirdName)) {
                        String qrcodeurl = data.optString("url");
                        startWithTitleType(PublicWebViewActivity.this, qrcodeurl, WebContans.QR_CODE);
                    } else if ("gotoGCoinExchange".equals(thirdName)) {
                        String qrcodeurl = data.optString("url");
                        startWithTitleType(PublicWebViewActivity.this, qrcodeurl, WebContans.G_COIN_EXCHANGE);
                    } else if ("gotoAccount".equals(thirdName)) {
                        //跳账户
                        RouterUtils.getInstance().goToUserGbList(1);
                    } else if ("gotoTaskCenter".equals(thirdName)) {
                        RouterUtils.getInstance().intentMainPage(RouterUtils.MAIN_TAB_TASK);
                        finish();
                    } else if ("joinPersonRecord".equals(thirdName)) {
                        String joinPersonRecord = data.optString("url");
                        startWithTitleType(PublicWebViewActivity.this, joinPersonRecord, WebContans.JOJIN_PERSON_RECORD);
                    } else if ("address".equals(thirdName)) {
                        String address_info = data.optString("url");
                        startWithTitleType(PublicWebViewActivity.this, address_info, WebContans.DEFULT_ADDRESS_SETTING);
                    } else if ("address_list".equals(thirdName)) {
                        String address_list = data.optString("url");
                        String add_address = data.optString("add_url");
                        startWithSecondUrl(PublicWebViewActivity.this, address_list, add_address, WebContans.DEFULT_ADDRESS_LIST);
                    } else if ("chat_nim".equals(thirdName)) {
                        // Opens a chat with other_uid when the user is logged in; otherwise opens
                        // the login screen.
                        String other_uid = data.optString("other_uid");
                        if (UserSession.isLogin()) {
                            NimSessionHelper.loginAndOpenSession(PublicWebViewActivity.this, String.valueOf(other_uid));
                        } else {
                            RouterUtils.getInstance().launchLogin();
                        }
                    } else if ("save_address".equals(thirdName)) {
                        finish();
                    } else if ("edit_address".equals(thirdName)) {
                        String address_edit = data.optString("url");
                        startWithTitleType(PublicWebViewActivity.this, address_edit, WebContans.EDIT_ADDRESS);
                    } else if ("shopShare".equals(thirdName)) {
                        // data must carry commodityInfo as an object; its JSON text is converted
                        // to a ShopBean.
                        ShopBean shopBean = JsonUtils.fromJson(data.optJSONObject("commodityInfo").toString(), ShopBean.class);
                        RouterUtils.getInstance().gotoTaoBaoKeShareUI(shopBean);
                    } else if ("jumpModule".equals(thirdName)) {
                        // jumpModule hands data.url to the router's intentPage.
                        String url = data.optString("url");
                        RouterUtils.getInstance().intentPage(url);
                    }
                } else if ("shareInfo".equals(method)) {
                    // Passes the stored share fields to ShareDispatcher as one ShareBean, without
                    // checking whether makeShareInfo: has run.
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
                    // Shares to the channel named by data.thirdName, using the fields stored by
                    // makeShareInfo:. qq, wechat, friend, sina and poster are recognised; other
                    // names are ignored.
                    JSONObject data = jsonObject.getJSONObject("data");
                    Log.e("ls", "shareClick=========" + data);
                    String thirdName = data.optString("thirdName");

                    if ("qq".equals(thirdName)) {
                        shareToQq();
                    } else if ("wechat".equals(thirdName)) {
                        // Uses the same usability test as makeShareInfo:, so the mini-program card
                        // goes out only when mini_icon was the image chosen for fetching.
                        if (TextUtils.isEmpty(miniIcon) || TextUtils.isEmpty(miniPath)
                                || "null".equals(miniPath) || "null".equals(miniIcon)) {
                            shareToWeChat(false);
                        } else {
                            shareToMiniProgram();
                        }
                    } else if ("friend".equals(thirdName)) {
                        shareToWeChat(true);
                    } else if ("sina".equals(thirdName)) {
                        shareToWeibo();
                    } else if ("poster".equals(thirdName)) {
                        // Runs on the UI thread because it draws a view. The invite layout is
                        // saved as <millis>.jpg under FileUtil's root path, a 100 by 100 thumbnail
                        // is scaled from it, and a WeChat chat receives the file path and the
                        // thumbnail. A failed save stops here; the wxApi field is recreated and
                        // registered again before the installed check.
                        runOnUiThread(() -> {
                            Bitmap sourceBitmap = captureView(mInviteRl);
                            String photoName = System.currentTimeMillis() + ".jpg";
                            String fileName = FileUtil.getRootFilePath() + photoName;
                            try {
                                FileUtil.saveBitmap(fileName, sourceBitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }

                            wxApi = WXAPIFactory.createWXAPI(PublicWebViewActivity.this, "your_wechat_app_id");
                            wxApi.registerApp("your_wechat_app_id");
                            //判断是否安装了微信客户端
                            if (!wxApi.isWXAppInstalled()) {
                                dismissDialog();
                                ToastUtil.showToast(PublicWebViewActivity.this, "请先安装微信客户端");
                                return;
                            }

                            //初始化一个WXimageObject对象
                            WXImageObject imageObjeact = new WXImageObject();
                            //填写本地图片路径
                            imageObjeact.imagePath = fileName;
                            //用WXImageObject对象初始化一个WXMediaMessage对象
                            WXMediaMessage msg = new WXMediaMessage();
                            msg.mediaObject = imageObjeact;
                            //设置缩略图
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(sourceBitmap, 100, 100, true);
                            //缩略图已生成，释放原图
                            sourceBitmap.recycle();
                            msg.thumbData = Util.getBitmapBytes(thumbBmp, true);
                            //构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            //唯一标志一个请求
                            req.transaction = System.currentTimeMillis() + "";
                            //发送的消息对象
                            req.message = msg;
                            //发送给微信聊天好友
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            //调用api接口发送数据到微信
                            wxApi.sendReq(req);
                        });
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports the QQ share outcome as a toast on the outer activity.
     */
    class QqShareListener implements IUiListener {

        public QqShareListener(Activity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void onComplete(Object o) {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享成功");
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享失败");
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast(PublicWebViewActivity.this, "分享取消");
        }

    }
}
