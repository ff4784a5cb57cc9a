/*
 * Runs the launch screen: on each resume it checks the phone and storage permissions, then either
 * shows a cached splash ad with a countdown or waits one second, and finally opens MainActivity
 * and finishes. Permission checks run again in onResume, so a user returning from a permission
 * dialog or system settings is re-evaluated, while splashFlowStarted lets the ad-or-main flow
 * start only once. handler is shared by the countdown, the no-ad delay and both exits, and it is
 * nulled whenever the screen leaves. hasCachedAd must run before showAd because it fills splashAd
 * and adFile.
 */
package cn.net.vellazo.portal.module.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.SplashAdBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.CloseSplashActivityEB;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.utils.FileUtils;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.NotificationUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.dialog.PermissDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends GfanBaseActivity {

    /**
     * Bound by the view binding; a click on it calls openAd.
     */
    ImageView rivAdImage;
    GifImageView givAdImage;
    ImageView ivSplash;//背景
    /**
     * Bound as optional, so it can be null if the layout lacks the view.
     */
    ImageView ivAdBottom;//广告底部图片

    /**
     * Created in initViews on the main looper; set to null on exit so the countdown stops
     * re-posting itself.
     */
    private Handler handler;
    private PermissDialog permissDialog;
    /**
     * Requested together only the first time (dialog type 0); later prompts ask only for what is
     * still missing from corePermissions.
     */
    private String[] allPermissions = new String[]{Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Indexes 1 and 2 (the two storage permissions) are read by position below, so the order
     * matters.
     */
    private String[] corePermissions = new String[]{Manifest.permission.READ_PHONE_STATE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private SplashAdBean splashAd;

    private File adFile;

    TextView tvTime;
    /**
     * Countdown start; with 3, the label reads 3, 2, 1, 0 at one-second steps and the main page
     * opens on the tick that reaches 0.
     */
    private int skipSeconds=3;
    private Runnable runnable;
    /**
     * Guards against onResume starting the ad or delay a second time.
     */
    private boolean splashFlowStarted;


    private void requestPermissionsIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions(corePermissions)) {
                showSplashAdOrMain();
            } else {
                // Holds "true" once the first all-permissions dialog was clicked, so a missing
                // permission now means the user already declined it.
                String perissTip = DaoProvider.getInstance().getCacheDao().get(SpKeys.PERMISS_TIP);
                if ("true".equals(perissTip)) {
                    // After a prior request, a false rationale flag usually means the user chose
                    // not to be asked again, so types 4 to 6 send the user to settings instead of
                    // asking again.
                    int dialogType = 1;
                    if (!checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}) && !checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        // Both groups missing: ask for both again (3) unless phone and storage
                        // both block re-asking (6).
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)
                                || (shouldShowRequestPermissionRationale(corePermissions[1]) && shouldShowRequestPermissionRationale(corePermissions[2])))
                            dialogType = 3;
                        else
                            dialogType = 6;
                    } else if (checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}) && !checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        // Only storage missing: ask again (2) or go to settings (5).
                        if (shouldShowRequestPermissionRationale(corePermissions[1]) && shouldShowRequestPermissionRationale(corePermissions[2]))
                            dialogType = 2;
                        else
                            dialogType = 5;
                    } else if (!checkPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}) && checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        // Only phone missing: ask again (1) or go to settings (4).
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE))
                            dialogType = 1;
                        else
                            dialogType = 4;
                    } else {
                        return;
                    }
                    showPermissionDialog(dialogType);
                } else {
                    showPermissionDialog(0);
                }
            }
        } else {
            showSplashAdOrMain();//大于6.0以前，没有权限申请操作直接进入app使用
        }
    }


    /**
     * type 0 : 申请所有权限
     * type 1 : 申请电话权限
     * type 2 : 申请存储权限
     * type 3 : 提醒申请权限
     * type 4：跳转系统设置（电话权限）
     * type 5：跳转系统设置(存储权限)
     * type 6：跳转系统设置
     *
     * @param type 权限弹窗
     */
    private void showPermissionDialog(int type) {
        if (permissDialog == null)
            permissDialog = new PermissDialog(this);
        // onResume can call this repeatedly; an open dialog is left as it is instead of being
        // shown again.
        if (permissDialog.isShowing()) {
            return;
        }
        permissDialog.showByType(type);
        int dialogType = type;
        permissDialog.getClickView().setOnClickListener(v -> {
            switch (dialogType) {
                case 0:
                    requestPermission(allPermissions, "请允许打开电话、存储和定位权限");
                    // Marks the first full request as done, so later resumes use the narrower
                    // dialog types.
                    DaoProvider.getInstance().getCacheDao().put(SpKeys.PERMISS_TIP, "true");
                    break;
                case 1:
                    requestPermission(new String[]{Manifest.permission.READ_PHONE_STATE}, "请允许打开电话权限");
                    break;
                case 2:
                    requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "请允许打开存储权限");
                    break;
                case 3:
                    requestPermission(corePermissions, "请允许打开电话和存储权限");
                    break;
                case 4:
                case 5:
                case 6:
                    NotificationUtil.goToSet(SplashActivity.this);
                    break;
            }
            permissDialog.dismiss();

        });
    }

    /**
     * Parses the cached ad JSON into splashAd and points adFile at cacheDir/Ad/<name from the
     * image URL>; it returns true only when that file exists, and leaves both fields set for
     * showAd.
     */
    private boolean hasCachedAd() {
        String splashAdCache = DaoProvider.getInstance().getCacheDao().get(SpKeys.SPLASH_AD);
        splashAd = JsonUtils.fromJson(splashAdCache, SplashAdBean.class);
        if (splashAd != null && !TextUtils.isEmpty(splashAd.getImage_url())) {
            adFile = new File(this.getCacheDir(), "/Ad/" + Util.getImgName(splashAd.getImage_url()));
            if (adFile.exists()) {
                return true;
            }
        }
        return false;
    }

    private void showAd() {
        ivSplash.setVisibility(View.GONE);
        ivAdBottom.setVisibility(View.VISIBLE);

        if (tvTime != null) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(skipSeconds + " 跳过");
        }
        runnable = new Runnable() {

            @Override
            public void run() {

                // The runnable posts itself again before checking the count; openMainPage then
                // clears the handler's queue and nulls it, which ends the loop.
                skipSeconds = skipSeconds - 1;
                if (tvTime != null) {
                    // Clamps the label so it never shows a negative number.
                    tvTime.setText((skipSeconds >= 0 ? skipSeconds : 0) + " 跳过");
                }
                if (handler != null) {
                    handler.postDelayed(this, 1000);
                }
                if (skipSeconds < 1) {
                    openMainPage();
                }

            }

        };
        if (handler != null)
            handler.postDelayed(runnable, 1000);

        int type = splashAd.getType();
        if (type == 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(adFile.getPath());
            if (bitmap != null) {
                rivAdImage.setImageBitmap(bitmap);
                rivAdImage.setVisibility(View.VISIBLE);
                givAdImage.setVisibility(View.GONE);
            } else {
                // An undecodable image file is deleted, so hasCachedAd returns false on the next
                // launch.
                Util.deleteFile(adFile);
            }
        } else if (type == 1) {
            GifDrawable gifDrawable = null;
            try {
                // If loading fails, gifDrawable stays null and the view gets no background.
                gifDrawable = new GifDrawable(FileUtils.getDiskCacheDir(this) + "/" + 1 + ".gif");
            } catch (IOException e) {
                e.printStackTrace();
            }
            givAdImage.setBackground(gifDrawable);
            rivAdImage.setVisibility(View.GONE);
            givAdImage.setVisibility(View.VISIBLE);
        }
    }

    private void showSplashAdOrMain() {
        if (splashFlowStarted) {
            return;
        }
        splashFlowStarted = true;
        if (hasCachedAd()) {
            // appFlag is static and set true below, so only a splash run after the first one in
            // the same process waits one extra second before the ad.
            if (GfanApplication.appFlag) {
                SystemClock.sleep(1000);
            }
            showAd();
        } else {
            rivAdImage.setVisibility(View.GONE);
            givAdImage.setVisibility(View.GONE);
            ivAdBottom.setVisibility(View.GONE);
            if (tvTime != null)
                tvTime.setVisibility(View.GONE);
            // Without an ad, the screen stays for one second before the main page opens.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainPage();
                }
            }, 1000);
        }
        GfanApplication.appFlag = true;
    }

    public void openAd() {
        // Only ads with an open URL react to clicks. The countdown is cancelled first so it cannot
        // open the main page over the ad target. This screen is not finished here.
        if (splashAd != null && !TextUtils.isEmpty(splashAd.getOpen_url())) {//需要打开网页

            if (handler != null && runnable != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            RouterUtils.getInstance().splashClickJump(splashAd.getOpen_url());
            setOnClickState("click_active_page", new HashMap<>());
        }
    }

    public void openMainPage() {
        // Called from the countdown, the skip label and the no-ad delay; clearing and nulling the
        // handler stops any other pending step from opening MainActivity a second time.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    protected void hideSystemUi() {
        // Above HONEYCOMB and below KITKAT, the sticky immersive flag is not used; it is only set
        // from KITKAT on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the splash transition after every finish, including the early finish in
        // initViews.
        overridePendingTransition(R.anim.splash_anim_in, R.anim.splash_anim_out);
    }

    /**
     * Back is ignored, so the screen can only be left through the skip button, the countdown or an
     * event.
     */
    @Override
    public void onBackPressed() {
        //启动图界面无法退出
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so CloseSplashActivityEB is received for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        fullScreen();
        super.initViews();
        enableSliding = false;
        ARouter.getInstance().inject(this);
        ImmersionBar statusBarConfigurator = ImmersionBar.with(mContext);
        statusBarConfigurator.statusBarDarkFont(true);
        statusBarConfigurator.init();
        hideSystemUi();
        // When the task is only brought to the front, the splash finishes at once, before the
        // handler is created and before launch stats are reported.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        handler = new Handler(getMainLooper());
        StatsReporter.reportLaunch(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestPermissionsIfNeeded();
    }


    /**
     * Delivered on the main thread; it opens MainActivity directly, and any pending handler work
     * is cleared in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseSplashActivityEB event) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
