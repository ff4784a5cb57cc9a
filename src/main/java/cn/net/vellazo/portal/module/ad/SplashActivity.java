/*
 * Runs the launch screen. After a one-second delay it checks for a hot patch, then sends the user
 * to the gender page, the hobby page, the cached startup ad or the main screen. checkSophix limits
 * patch queries per day and arms a 1.5-second timeout. Patch results arrive as SophixEB events on
 * the main thread, and both paths end in goon, which goonDone lets run once. goon reads the
 * first-open flags and login state, and isFirst chooses between the ad page and MainActivity from
 * AdPreference and the cached image file.
 */
package cn.net.vellazo.portal.module.ad;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sellelin.zxing.common.Constant;
import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.HobbyBean;
import cn.net.vellazo.portal.common.CfSpUtils;
import cn.net.vellazo.portal.dao.manager.ManagerFactory;
import cn.net.vellazo.portal.eventbus.FinishHobbyEB;
import cn.net.vellazo.portal.eventbus.SophixEB;
import cn.net.vellazo.portal.module.activity.GuideUtil;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.ad.mvp.SplashContacts;
import cn.net.vellazo.portal.module.ad.mvp.SplashPresenter;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Util;
import cn.net.vellazo.portal.utils.Utils;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.taobao.sophix.SophixManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Instrumented
public class SplashActivity extends GfanBaseActivity<SplashContacts.IView, SplashPresenter> implements SplashContacts.IView {

    /**
     * The hobby list returned by the presenter, passed on to the gender page.
     */
    private List<HobbyBean> hobbyBeans;
    /**
     * Created on the main thread, so the delayed checkSophix call and the patch timeout run on the
     * UI thread, like the EventBus MAIN callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Set by the first goon call. The timeout, the SophixEB handler and the fallbacks can all call
     * goon, but only the first call proceeds.
     */
    private boolean goonDone;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progressBarTV)
    TextView progressBarTV;
    @BindView(R.id.progressRL)
    RelativeLayout progressRL;

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        fullScreen();
        super.initViews();
        //不支持滑动返回
        enableSliding = false;
        // When the launch intent only brought an existing task to the front, this instance
        // finishes at once, so the splash flow does not run a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        handler.postDelayed(new Runnable() {
            public void run() {
                checkSophix();
            }
        }, 1000);

    }

    private void isFirst() {
        // The cached ad image sits under cacheDir/Ad/, under the name Util.getImgName derives from
        // the saved image_url.
        String path = getCacheDir().getPath() + "/Ad/" + Util.getImgName(AdPreference.getInstance().getStartupAdPage().getImage_url());
        File file = new File(path);
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
        try {
            // The ad page opens only when the file exists, decodes to a bitmap and the saved
            // status is 1. Otherwise the file is deleted and the main screen opens.
            if (file.exists() && bitmap != null && AdPreference.getInstance().getStartupAdPage().getStatus() == 1) {
                startActivity(new Intent(this, StartupAdPageActivity.class));
                finish();

            } else {
                Util.deleteFile(path);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } catch (IncompatibleClassChangeError e) {
            Util.deleteFile(path);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onOkGetHobbyInfo(BaseResponse<List<HobbyBean>> response) {
        hobbyBeans = response.getResult();
        RouterUtils.getInstance().gotoSex(hobbyBeans);//跳到性别页面
    }

    @Override
    public void onNotOkGetHobbyInfo(String msg) {
        ToastUtil.showToast(this, msg);
        // On failure the message is toasted and the gender page opens with no hobby list.
        RouterUtils.getInstance().gotoSex(null);
    }

    @Override
    public void onError(String e, boolean isNetWorkError) {
        super.onError(e, isNetWorkError);
        //跳到性别页面
        RouterUtils.getInstance().gotoSex(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * 版本补丁升级检测
     */
    private void checkSophix() {
        // Both flags are reset before each check. The timeout below sets sophixTimeoutFlag, and
        // goon reads it.
        Constant.sophixTimeoutFlag = false;
        Constant.sophixEventBus = false;
        /**
         * SP记录当天日期，每天首次打开时重置计数；当天查询补丁次数未达到13次时才请求补丁。
         */
        if (!Utils.isToday(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_CALENDER_TODAY))) {
            Log.i("mzw", "not today");
            // On the first run of a new day the counter restarts at "1" and today's date is stored
            // in yyyyMMdd form.
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_RESTARTAPP, "1");
            ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_CALENDER_TODAY, DateUtil.getNowDate("yyyyMMdd"));
        }
        String todayCount = ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_RESTARTAPP);
        try {
            // A missing or non-numeric counter throws NumberFormatException and skips the patch
            // query. Worked example: after a reset the counter reads 1, each query stores count+1,
            // and querying stops once it reads 13, so at most 12 queries run per day.
            int count = Integer.parseInt(todayCount);
            if (count < 13) {
                Log.i("mzw", "today count" + count + " query ");
                SophixManager.getInstance().queryAndLoadNewPatch();
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_RESTARTAPP, count + 1 + "");

                ///加载补丁超时
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After 1.5 s, unless Constant.sophixEventBus has become true, navigation
                        // goes on with the timeout flag set.
                        Log.i("mzw", "sophixEventBus--" + Constant.sophixEventBus);
                        if (!Constant.sophixEventBus) {
                            Constant.sophixTimeoutFlag = true;
                            Log.i("mzw", "sophixTimeout...goon");
                            goon();
                        }
                    }
                }, 1500);
            } else
                goon();
        } catch (NumberFormatException e) {
            goon();
        }

    }

    private void goon() {
        if (goonDone) {
            return;
        }
        goonDone = true;
        Log.i("mzw", "goon");
        // Both guide flags default to true, so a fresh install sees the gender step first.
        boolean isFirstOpenSex = GuideUtil.getBoolean(this, "first_open11_sex", true);
        boolean isFirstOpenHobbyCircle = GuideUtil.getBoolean(this, "first_open11_hobby_circle", true);
        if (isFirstOpenSex) {
            // After a patch timeout the hobby request is skipped, whatever the login state.
            // onNotOkGetHobbyInfo shows a poor-network toast and opens the gender page with no
            // list.
            if (Constant.sophixTimeoutFlag) {
                onNotOkGetHobbyInfo("您的网络状态不佳");
                return;
            }
            if (!UserInfoControl.isLogin()) {
                // A first-time user who is logged out fetches hobbies. The presenter's reply
                // reaches onOkGetHobbyInfo, onNotOkGetHobbyInfo or onError, and each of these
                // opens the gender page.
                mPresenter.getHobbyInfo(new HashMap<>());
                return;
            }
        }
        // Unless the timeout branch above applied, a logged-in user skips both guide steps and
        // goes straight to isFirst, even on first open.
        if (isFirstOpenHobbyCircle && !UserInfoControl.isLogin()) {
            RouterUtils.getInstance().gotoHobby(null);//喜欢兴趣圈
            return;
        }
        //根据条件选择跳转那个页面
        isFirst();
    }

    @Override
    public void onRefreshSuccess(BaseResponse response) {
    }

    /**
     * The back button is ignored while the splash screen runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接受事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishHobbyEB finishEb) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SophixEB sophixEB) {
        // Events without a SophixManager are ignored.
        if (sophixEB == null || sophixEB.getSophixManager() == null) {
            return;
        }
        Log.i("mzw", "sophix code=" + sophixEB.getCode());
        switch (sophixEB.getCode()) {
            //没有需要更新的补丁
            case 1:
            case 6:
                Log.i("mzw", "sophix no update");
                // A stored "true" here was written by an earlier code-9 event, so the progress bar
                // is shown instead of continuing. Otherwise, if navigation has not started yet, a
                // fresh query is issued and the flow continues.
                if ("true".equals(ManagerFactory.getInstance().getCacheInfoManager().queryValue(CfSpUtils.SP_SOPHIX_UPDATING))) {
                    progressRL.setVisibility(View.VISIBLE);
                    mPresenter.updateSophixProgress(progressBar, progressBarTV);
                } else if (!goonDone) {
                    SophixManager.getInstance().queryAndLoadNewPatch();
                    progressRL.setVisibility(View.GONE);
                    goon();
                }
                break;
            //补丁更新中
            case 9:
                // The flag is persisted, so a later launch that reports code 1 or 6 still shows
                // progress until code 12 resets it.
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_SOPHIX_UPDATING, "true");
                progressRL.setVisibility(View.VISIBLE);
                mPresenter.updateSophixProgress(progressBar, progressBarTV);
                Log.i("mzw", "sophix updating");
                break;
            //补丁加载成功,重启app后补丁生效
            case 12:
                Log.i("mzw", "sophix preload patch success. restart app to make effect.");
                ManagerFactory.getInstance().getCacheInfoManager().saveOrUpdate(CfSpUtils.SP_SOPHIX_UPDATING, "false");
                // The launcher activity is started before killProcessSafely, so the app comes back
                // up after the process ends.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                SophixManager.getInstance().killProcessSafely();
                break;
            //其它错误码
            default:
                // Any other code hides the progress bar and continues navigation.
                progressRL.setVisibility(View.GONE);
                goon();
                break;
        }
    }
}
