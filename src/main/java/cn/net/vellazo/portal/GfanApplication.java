/*
 * Boots the app process: onCreate initialises crash reporting, routing, analytics, push, sharing,
 * shopping, video and instant-messaging SDKs in a fixed order, then registers callbacks that track
 * which activities exist and whether any are visible. Static fields hold the single instance and
 * the screen size so other code can reach them without a Context. The IM SDK is initialised in
 * every process, but its UI kit, message parsers and filter are set up only in the main process.
 * buildSDKOptions and getExternalCacheDirPath together decide where the IM SDK stores its files.
 */
package cn.net.vellazo.portal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import cn.net.vellazo.portal.api.ApiConfig;
import cn.net.vellazo.portal.debug.EnvFlags;
import cn.net.vellazo.portal.face.SmileyManager;
import cn.net.vellazo.portal.kepler.KeplerHelper;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.nim.ChatLauncher;
import cn.net.vellazo.portal.nim.NimCacheInitializer;
import cn.net.vellazo.portal.nim.NimLocationProvider;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.router.RouteTableLoader;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.ApplicationUtil;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.JacenUtils;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.exception.CrashHandler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.analysys.AnalysysAgent;
import com.analysys.AnalysysConfig;
import com.analysys.EncryptEnum;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.gfan.ait.AitAttachment;
import com.netease.nim.uikit.gfan.ait.AitSessionHelper;
import com.netease.nim.uikit.gfan.share.CustomAttachParser;
import com.netease.nim.uikit.gfan.share.FghGuessAttachment;
import com.netease.nim.uikit.gfan.share.FghSessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdkx5.YouZanSDKX5Adapter;
import com.youzan.androidsdkx5.YouzanPreloader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

/**
 * Application subclass whose onCreate must run before any static getter here returns a non-null
 * value.
 */
public class GfanApplication extends Application {
    /**
     * Assigned in onCreate; getInstance, getApp and getContext all return it, so each gives null
     * before onCreate runs.
     */
    private static GfanApplication instance;
    /**
     * Read once from the display metrics in onCreate; this class never refreshes them after that.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static boolean appFlag = false;
    private Context appContext;
    /**
     * Number of activities currently started and not yet stopped; a change from 0 to 1 or from 1
     * to 0 marks the app moving to the foreground or the background.
     */
    private int activityStartCount = 0;

    /**
     * Returns the canonical path of the external cache directory, or a package-named directory
     * under external storage when there is none or resolving it fails.
     */
    static String getExternalCacheDirPath(Context context) {
        String path = null;
        try {
            if (context.getExternalCacheDir() != null) {
                // 获取外部缓存目录
                path = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (Exception e) {
            // Failures from getCanonicalPath leave path null, so the fallback below is used
            // instead of returning null.
            e.printStackTrace();
        }
        // The fallback already ends in "/nim", and buildSDKOptions appends "/nim" again. For
        // package cn.net.vellazo.portal, that gives <external storage>/cn.net.vellazo.portal/nim/nim.
        if (TextUtils.isEmpty(path)) {
            // 若没有外部缓存目录, 则使用外部存储下的包名目录
            path = Environment.getExternalStorageDirectory() + "/" + context.getPackageName() + "/nim";
        }
        return path;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex so classes outside the primary dex file can be loaded during onCreate.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        disableHiddenApiWarning();
        // Must be set before initAnalysys, which reads the instance through getInstance to work
        // out the channel.
        instance = this;
        SmileyManager.init(this);

        // Pixel size of the display as configured at process start.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        com.shuyu.gsyvideoplayer.player.IjkPlayerManager.setLogLevel(5);
        // Crash handling is set up before the SDK initialisers below, so failures inside them
        // reach it.
        CrashHandler.getInstance().init(getApplicationContext());
        initUmengAnalytics();
        initARouter();
        initAnalysys();

        EnvFlags.loadEnvFlags();
        ApiConfig.initHosts();
        LikeManager.initLikeManager();

        // Must be assigned before initUmengPush, which passes appContext to PushAgent.getInstance,
        // and before the push registrations on the next two lines.
        appContext = getApplicationContext();
        MiPushRegistar.register(appContext, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        HuaWeiRegister.register(appContext);
        initLogAndPrefs();
        initWeChat();
        initUmengPush();
        initAlibcTrade();
        initWeibo();
        initVideoPlayer();

        // 注册Activity生命周期回调
        registerActivityCallbacks();
        //有赞商城Sdk
        initYouzan();
        // Runs in every process, not only the main one, before the main-process check below; the
        // login info and SDK options are built on this call.
        NIMClient.init(this, buildLoginInfo(), buildSDKOptions());
        NIMClient.toggleNotification(false);
        // Only the main process sets up the UI kit, pinyin data, attachment parser and filter;
        // other processes stop after the SDK init above.
        if (NIMUtil.isMainProcess(this)) {
            initNimUIKit();
            PinYin.init(this);
            PinYin.validate();

            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

            // Maps each custom attachment class to the class used to show it in a chat session;
            // these attachment types are the ones the parser registered above decodes.
            NimUIKit.registerMsgItemViewHolder(FghGuessAttachment.class, FghSessionHelper.class);
            NimUIKit.registerMsgItemViewHolder(AitAttachment.class, AitSessionHelper.class);

            // The filter returns true for every message passed to it, whatever its content.
            NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
                @Override
                public boolean shouldIgnore(IMMessage message) {
                    return true;
                }
            });
        }

        // Sits outside the main-process check, so it runs in every process of the app.
        KeplerHelper.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the router set up in initARouter.
        ARouter.getInstance().destroy();
    }

    /**
     * Uses reflection on framework internals; every failure is caught and ignored, so on platforms
     * lacking these classes or fields startup continues unchanged.
     */
    private void disableHiddenApiWarning() {
        try {
            // Only makes this constructor accessible; the object is discarded and nothing else
            // uses it.
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
        }

        // 隐藏 Hidden Warning 警告
        try {
            boolean mHiddenApiWarningShown = true;
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            // 获取 原函数
            Method currentActivityThreadMethod = activityThreadClass
                    .getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            // 执行原函数
            Object container = currentActivityThreadMethod.invoke(null);
            // Sets the ActivityThread instance's mHiddenApiWarningShown flag to true so the
            // framework treats its hidden-API warning as already shown.
            Field mHiddenApiWarningShownField = activityThreadClass
                    .getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShownField.setAccessible(true);
            // 暴力设置 mHiddenApiWarningShown 字段值 为true
            mHiddenApiWarningShownField.setBoolean(container, mHiddenApiWarningShown);
        } catch (Exception e) {
        }
    }

    public static GfanApplication getInstance() {
        return instance;
    }

    public static GfanApplication getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Keeps the activity list and the foreground count current for the whole process lifetime.
     */
    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with removeActivity in onActivityDestroyed, so the list holds activities
                // that were created and not yet destroyed.
                ActivityManager2.getInstance().addActivity(activity);
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityCreated %s", activity.getLocalClassName()));
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Example: activity A starts (0 to 1, foreground, recording starts); B starts
                // before A stops (1 to 2); A stops (2 to 1, nothing happens); when B stops (1 to
                // 0) the app counts as in the background.
                if (activityStartCount == 0) {
                    ActivityManager2.getInstance().setDebugEnabled(false);
                    Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityStarted 回到前台 %s ", activity.getLocalClassName()));
                    AppRecordUtils.getInstance().startRecord();
                }
                activityStartCount++;
                Log.i("wsc", "ActivityLifecycleCallbacks ---- onActivityStarted");
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityStarted %s ", activity.getLocalClassName()));
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityResumed %s ", activity.getLocalClassName()));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityPaused %s ", activity.getLocalClassName()));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Decrement before testing, so only the last stop, which brings the count to 0,
                // triggers the background branch.
                activityStartCount--;
                if (activityStartCount == 0) {
                    ActivityManager2.getInstance().setDebugEnabled(true);
                    Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityStopped app 在后台运行%s ", activity.getLocalClassName()));
                    AppRecordUtils.getInstance().stopRecord();
                }
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityStopped %s ", activity.getLocalClassName()));
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityManager2.getInstance().removeActivity(activity);
                Log.i("wsc", String.format("ActivityLifecycleCallbacks ---- onActivityDestroyed %s ", activity.getLocalClassName()));
            }
        });
    }

    private void initAlibcTrade() {
        // Initialisation is asynchronous; the result is only logged, and startup goes on whether
        // it succeeds or fails.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {

            @Override
            public void onFailure(int code, String msg) {
                //初始化失败，记录code和msg
                Log.i("wsc", String.format("初始化失败code = %d msg = %s", code, msg));
            }

            @Override
            public void onSuccess() {
                //初始化成功
                Log.i("wsc", "初始化成功");
            }

        });
    }

    private void initARouter() {
        // Runs before ARouter.init, so what it installs is in place when the router initialises.
        RouteTableLoader.install(this);
        ARouter.init(this);
    }

    /**
     * Despite the name, this configures the Tencent Bugly crash reporter: the version code as a
     * string and the channel from the manifest meta-data key UMENG_CHANNEL.
     */
    private void initUmengAnalytics() {
        CrashReport.UserStrategy config = new CrashReport.UserStrategy(this);
        config.setAppVersion(Util.getVersionCode(this) + "");//版本号
        config.setAppChannel(JacenUtils.getMetaDataForApp(this, "UMENG_CHANNEL"));//渠道参数
        // The third argument is the debug flag, passed as false.
        CrashReport.initCrashReport(this, "YOUR_APP_ID", false, config);
    }

    private void initWeChat() {
        // The same app id is given to createWXAPI and registerApp, and the two must match.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initUmengPush() {
        // Sets the analytics channel from ApplicationUtil.getCID before UMConfigure.init and push
        // registration run.
        AnalyticsConfig.setChannel(ApplicationUtil.getCID(getApplicationContext()));
        final PushAgent mPushAgent = PushAgent.getInstance(appContext);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");
        // Registration results are only logged; the device token is not stored anywhere here.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.d("umeng", "deviceToken======" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.d("umeng", "deviceToken======" + s + "deviceToken======" + s1);
            }
        });

        /**
         * 通知点击的回调处理，
         * 从非Activity的上下文启动Activity，需添加Intent.FLAG_ACTIVITY_NEW_TASK
         * */
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.i("lscxd", "dealWithCustomAction: " + msg.custom);
                Log.i("lscxd", "dealWithCustomAction: " + msg.extra);
                // Reads the url extra; if the push carries no url key, MainActivity receives a
                // null url extra.
                String jumpUrl = msg.extra.get("url");
                Log.i("lscxd", "badge===" + msg.extra.get("badge"));
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("url", jumpUrl);
                // NEW_TASK is needed because startActivity is called on the Application, not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GfanApplication.this.startActivity(intent);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                // Each of these three handlers runs the default handling first and then also opens
                // MainActivity, without passing any data from the message.
                super.launchApp(context, msg);
                Log.i("lscxd", "launchApp: " + msg.custom);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GfanApplication.this.startActivity(intent);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i("lscxd", "openActivity: " + msg.custom);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GfanApplication.this.startActivity(intent);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                Log.i("lscxd", "openUrl: " + msg.custom);
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                GfanApplication.this.startActivity(intent);
            }
        });
    }

    private void initLogAndPrefs() {
        LogUtil.init(this);
        // With package cn.net.vellazo.portal, the preference file is named
        // cn.net.vellazo.portal_preference. MODE_MULTI_PROCESS is used because onCreate also runs in
        // non-main processes.
        Cfsp.init(this, getPackageName() + "_preference", Context.MODE_MULTI_PROCESS);
    }

    private void initVideoPlayer() {
        // Routes the video player's caching through ProxyCacheManager.
        com.shuyu.gsyvideoplayer.cache.CacheFactory.setCacheManager(ProxyCacheManager.class);
    }

    private void initWeibo() {
        // The AuthInfo carries the app key, redirect address and comma-separated permission
        // scopes; WbSdk.install registers it for the whole app.
        final AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,invitation_write");
        WbSdk.install(this, mAuthInfo);
    }

    private void initAnalysys() {
        AnalysysAgent.setDebugMode(this, 0);

        AnalysysConfig config = new AnalysysConfig();
        config.setAppKey("YOUR_ANALYSYS_APP_KEY");
        // Depends on instance already being set in onCreate.
        config.setChannel(Util.getCID(GfanApplication.getInstance()));
        config.setAutoProfile(true);
        config.setAutoInstallation(true);
        // Data sent to the upload address set below is encrypted with AES in CBC mode.
        config.setEncryptType(EncryptEnum.AES_CBC);

        AnalysysAgent.init(this, config);
        AnalysysAgent.setUploadURL(this, "https://ark-customer-01.analysys.cn:4089");
    }

    //有赞商城支持x5内核
    private void initYouzan() {
        // The X5 adapter lets the shop SDK render pages with the X5 web kernel.
        YouzanSDK.init(this, "YOUR_YOUZAN_CLIENT_ID", new YouZanSDKX5Adapter());
        //预加载页面
        YouzanPreloader.preloadHtml(this, "preload_html_url");
    }

    private void initNimUIKit() {
        // NimUIKit.init runs before the location provider, cache and chat launcher are set, since
        // these configure the initialised kit.
        NimUIKit.init(this);
        NimUIKit.setLocationProvider(new NimLocationProvider());
        NimCacheInitializer.init();
        ChatLauncher.init();
    }

    private LoginInfo buildLoginInfo() {
        // The token's return value is discarded, and the method always returns null as the login
        // info.
        UserSession.getUserToken();
        return null;
    }

    private SDKOptions buildSDKOptions() {
        SDKOptions options = new SDKOptions();

        // 状态栏通知配置
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Tapping an IM notification opens MainActivity; the small icon is the launcher icon.
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.mipmap.ic_launcher_gfan;

        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        // LED blinks green, on for 1000 ms and off for 1500 ms.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.showBadge = true;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://cn.net.vellazo.portal/raw/msg";
        options.statusBarNotificationConfig = config;

        // 配置保存图片，文件，log等数据的目录,使用外部缓存目录
        String sdkPath = getExternalCacheDirPath(this) + "/nim";
        // SDK files are stored under the external cache path plus /nim, so with the fallback path
        // the directory ends in /nim/nim.
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = 240;

        // 在线多端同步未读数
        options.sessionReadAck = true;
        // Also turns on animated-image thumbnails, asynchronous SDK init, team message receipts,
        // and counting revoked messages in the unread total.
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.enableTeamMsgAck = true;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        return options;
    }
}
