/*
 * Common base for the app's activities, driving a fixed startup order in onCreate. That order is
 * orientation workaround, layout, context, statistics session, status bar, init, then initViews.
 * The activity keeps the font scale at the default and manages a single replaceable loading
 * dialog. It offers a press-back-twice exit when a subclass returns a non-empty close warning. It
 * also pairs statistics calls with the lifecycle: start the session on create, start a segment on
 * resume, end the session on pause. Several methods use reflection on hidden Activity and
 * ActivityInfo members so that translucent or floating themes can still take a screen orientation
 * on Android 8.x.
 */
package cn.net.vellazo.portal.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import core.patch.load.state.PatchLoadState;

import cn.net.vellazo.portal.statistics.request.DefaultRequest;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.widget.loading.LoadingDialog2;

import com.taobao.sophix.SophixManager;
import com.umeng.message.PushAgent;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the most recent loading dialog. getDialog replaces it on every call, and dismissDialog
     * sets it back to null.
     */
    protected LoadingDialog2 mDialog;
    /**
     * Assigned in onCreate after setContentView, so code run from getLayoutId or from a content
     * callback before that sees null.
     */
    protected Activity mContext;
    /**
     * Must be non-null once initStatistics returns, because onCreate calls startSession on it
     * without a null check.
     */
    public DefaultRequest mStaPresenter;
    protected abstract void initViews();
    protected  abstract int getLayoutId();

    protected FragmentTransaction mFragmentTransaction;

    /**
     * Returning null or an empty string leaves the back key to the default handling. Any other
     * text turns on the press-twice exit.
     */
    protected abstract String getCloseWarning();

    protected void init(){

    }

    /**
     * 初始化FragmentTransaction
     */
    protected void initFragmentTransaction(){
        mFragmentTransaction=getSupportFragmentManager().beginTransaction();
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, because Android 8.0 rejects a fixed orientation on a
        // translucent or floating activity during creation. Clearing the orientation here avoids
        // that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation(this);
        }
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();//推送
        // A layout id of 0 skips setContentView, so a subclass can set its content another way.
        if (getLayoutId() != 0)
            setContentView(getLayoutId());/*设置布局*/
        mContext = this; /*初始化上下文*/

        // Must come before startSession(), which uses mStaPresenter. An override of initStatistics
        // has to set it.
        initStatistics();//初始化统计
        // The session started here pairs with endSession in onPause. After a pause the activity
        // only calls startSegment again and does not start a new session.
        mStaPresenter.startSession();

        initImerBar();/*初始化状态栏*/

        init();//初始化

        // Called after the content, context, statistics and status bar are ready, so subclasses
        // can use all of them when building their views.
        initViews(savedInstanceState);

        Log.e("pxt", "className :->>>>>>>>>>>" + this.getClass().getSimpleName());
    }

    protected void initImerBar() {
        ImmersionBar.with(this).init();
    }

    protected void setStatusColor(@ColorRes int color) {
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.statusBarColor(color);
        configurator.init();
    }

    protected void fullScreen() {
        ImmersionBar configurator = ImmersionBar.with(this);
        configurator.fullScreen(true);
        configurator.init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String closeWarning = getCloseWarning();
        // Only the back key's down event is intercepted, and only when a warning exists. Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && !TextUtils.isEmpty(closeWarning)) {//在主界面截取  "再次按下退出"
            setTwoTimeFinsh(closeWarning);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts at 0, so the first back press always falls into the toast branch.
     */
    private long exitTime = 0;

    public void setTwoTimeFinsh(String content) {
        // A press more than 2000 ms after the last recorded one shows the warning and records the
        // time. For example, presses at 10,000 ms and 11,500 ms exit, while presses at 10,000 ms
        // and 12,500 ms show the toast twice.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            ToastUtil.showToast(mContext, content);
            return;
        } else {
            // With false, the task is moved back only when this activity is the root of its task.
            moveTaskToBack(false);
            ToastUtil.cancelToase();
            // When the shared application code is 12 or 18, the process is killed through
            // SophixManager and the code is set to 6. Any other value only finishes this activity.
            if (PatchLoadState.applicationCode == 12||PatchLoadState.applicationCode == 18) {
              SophixManager.getInstance().killProcessSafely();
                PatchLoadState.applicationCode = 6;
                LogUtil.i("KLNKLN-----", "baseactivity-code=6");
            } else {
                finish();
            }
        }
    }

    protected  void initViews(Bundle savedInstanceState){};


    protected void getData() {
    }


    protected boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public void showDialog() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    /**
     * getDialog has just assigned mDialog, so using the field directly here refers to the same new
     * dialog.
     */
    public void showDialogInt(int str) {
        if (getDialog() != null) {
            mDialog.show();
            mDialog.setLoadingText(str);
        }
    }

    public void showDialog(String str) {
        LoadingDialog2 dialog = getDialog();
        if (dialog != null) {
            dialog.show();
            dialog.setLoadingText(str);
        }
    }

    /**
     * Only hides the dialog and keeps the instance. dismissDialog is the call that releases it.
     */
    public void hideDialog() {
        if (mDialog != null)
            mDialog.hide();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Text changes are ignored unless a dialog exists and is currently showing.
     */
    public void setDialogMsg(String msg) {
        if (mDialog == null || !mDialog.isShowing()) return;
        mDialog.setLoadingText(msg);
    }

    public void setDialogMsg(int msg) {
        if (mDialog == null || !mDialog.isShowing()) return;
        mDialog.setLoadingText(msg);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // A non-default font scale calls getResources again, which resets the configuration as
        // described there.
        if (config.fontScale != 1) {//非默认值
            getResources();
        }
        // Only on exactly Android 8.0, when the device returns to portrait and the theme is
        // translucent or floating, the activity is made translucent again. setRequestedOrientation
        // had cleared it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && config.orientation == Configuration.ORIENTATION_PORTRAIT
                && isTranslucentOrFloating()) {
            convertActivityToTranslucent(this);
        }
        super.onConfigurationChanged(config);
    }

    /**
     * Each call dismisses a showing dialog and creates a new one, so at most one loading dialog is
     * on screen. It returns null once the activity is finishing.
     */
    public LoadingDialog2 getDialog() {
        if (!isFinishing()) {
            dismissDialogOne();
            mDialog = new LoadingDialog2(this);
            return mDialog;
        } else {
            return null;
        }
    }

    protected void dismissDialogOne() {
        // Exceptions from dismissing are printed and swallowed, and nothing is dismissed while the
        // activity is finishing.
        try {
            if (!isFinishing()) {
                if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected  void handleEvents(){}

    protected void destoryImerBar() {
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed and the status bar helper is destroyed before the superclass
        // tears down the activity.
        dismissDialog();
        destoryImerBar();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home button finishes the activity instead of navigating up.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    protected void initStatistics() {
        // The default statistics request uses mContext, which onCreate has already set by the time
        // this is called.
        mStaPresenter = new DefaultRequest(mContext);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Toasts are cancelled only when the whole app has left the foreground. Moving between the
        // app's own activities keeps them.
        if (!isAppOnForeground())
            ToastUtil.cancelToase();
        if (mStaPresenter != null) {
            mStaPresenter.endSession();//关闭调用
        }


    }

    protected void gone(View... v) {
        // Null arrays and null entries are skipped, so callers may pass views that were never
        // found.
        if (v != null && v.length > 0) for (View view : v) {
            if (view == null) continue;
            view.setVisibility(View.GONE);
        }

    }

    protected void visible(View... v) {
        if (v != null && v.length > 0) for (View view : v) {
            if (view == null) continue;
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @return true=前台，false=后台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Matches the process whose name equals the package name, so it checks only the main
        // process. It returns false when the system gives no process list.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mStaPresenter != null) {
            mStaPresenter.startSegment();//打开调用
        }

    }

    public static void convertActivityToTranslucent(Activity activity) {
        // Any failure, including missing hidden members, is printed and swallowed, leaving the
        // activity as it was.
        try {
            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // Picks the nested class whose simple name contains TranslucentConversionListener. If
            // several match, the last one wins.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            // Below Android 5.0 the hidden method takes only the listener. From 5.0 on it also
            // takes an ActivityOptions, and both are passed as null.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz);
                method.setAccessible(true);
                method.invoke(activity, new Object[] {
                        null
                });
            } else {
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent",
                        translucentConversionListenerClazz, ActivityOptions.class);
                method.setAccessible(true);
                method.invoke(activity, null, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 此方法用来判断当前应用的 THEME 是否透明
     */
    private boolean isTranslucentOrFloating() {
        // Stays false if any reflective step fails, so the orientation workarounds run only when
        // the check succeeds.
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window")
                    .get(null);
            // Reads the theme's Window attributes and recycles the array after the hidden static
            // check has used it.
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation(Activity activity) {
        // Sets the activity's own ActivityInfo to an unspecified orientation. The boolean result
        // is ignored by onCreate, and a failure is only printed.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Android 8.0 上设置方向前先取消透明，避免透明界面无法设置方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On exactly Android 8.0 the activity is made opaque first, so the request is accepted.
        // Any exception is printed and the requested orientation is then not applied.
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                convertActivityFromTranslucent(this);
            }
            super.setRequestedOrientation(requestedOrientation);
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 此方法是用来设置Activity可以自由旋转的方法
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        // Calls the hidden no-argument convertFromTranslucent. If that member is missing, the
        // error is printed and the activity stays as it was.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
