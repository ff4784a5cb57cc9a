/*
 * A base for presenter-driven screens. init creates the presenter and attaches it, binds views,
 * looks up an optional nav bar and load view by id, and then calls the subclass hooks. The class
 * forwards permission results to EasyPermissions. Weibo share results arrive through onNewIntent
 * and QQ results through onActivityResult, and both end in toast callbacks. Analytics cover Umeng
 * pause and resume, a visit duration measured from onStart to onStop once setTimeState has been
 * called, click events, and a delayed reading report. Rx subscriptions collect in one composite,
 * which onDestroy disposes together with the binder, the presenter and the float view manager.
 */
package cn.net.vellazo.portal.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.statistics.StatisticsManager;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.utils.APKVersionCodeUtils;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;
import cn.net.vellazo.portal.widget.slideing.SlidingLayout;
import cn.net.vellazo.portal.widget.timer.FloatViewManager;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class GfanBaseActivity<V extends PageView, P extends BasePresenter<V>> extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks, WbShareCallback, IUiListener {

    /**
     * The request code that requestPermission passes to EasyPermissions. Its results come back
     * through onRequestPermissionsResult.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;

    protected NavView mNavView;

    /**
     * Created by initPresenter during init. It may be null, and every use in this class checks for
     * that.
     */
    public P mPresenter;

    /**
     * Handed by the share callers to DialogManager.setSharedOperationListener; null unless a
     * screen sets it.
     */
    public OnSharedOperationListener onSharedOperationListener;

    protected View mParents;

    private Unbinder mBinder;

    /**
     * Created lazily by addObserver, so it stays null until something is added to it.
     */
    protected CompositeDisposable mCompositeDisposable;

    public NetLoadView mLoadViewNl;

    /**
     * 微博分享的接口实例
     */
    private WbShareHandler mWbShareHandler;

    //qq
    private Tencent tencent;

    /**
     * The shared instance from FloatViewManager.getInstance. It is paused in onPause and destroyed
     * in onDestroy.
     */
    protected FloatViewManager mFloatViewManager;

    private Disposable mTimeDisposable;

    /**
     * A subclass must set this to true before init runs, because init reads it only once to decide
     * whether to bind a SlidingLayout.
     */
    protected boolean enableSliding = false;
    SlidingLayout mSlidingLayout;
    //-------数据收集  时长-----//
    private long mBeginTime;
    /**
     * Only setTimeState sets this. onStop reports a duration only when it is true.
     */
    private boolean mIsTimeState = false;
    private String mActType;
    /**
     * Holds a reference to the caller's map, not a copy, so the keys that onStop puts into it also
     * appear in the caller's map.
     */
    private Map<String, String> params;

    /**
     * 获取状态栏高度
     */
    protected static int getStatusBarHeight() {
        // Returns 0 when the system has no such dimen or the lookup throws.
        int result = 0;
        int resourceId = 0;
        try {
            resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    protected void addObserver(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 权限
     */
    public boolean checkPermissions(String[] permissionNum) {
        return EasyPermissions.hasPermissions(getApplicationContext(), permissionNum);
    }

    /**
     * Cancels only the disposable stored by the latest startTimeout, and only matters if its
     * 10-second delay has not yet run out.
     */
    public void closeTimeout() {
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
        }
    }

    @Override
    protected String getCloseWarning() {
        return null;
    }

    /**
     * 获取页面默认数据
     */
    @Override
    public void getData() {

    }

    @Override
    protected void init() {
        super.init();
        PushAgent.getInstance(getApplicationContext()).onAppStart();

        // The presenter is attached before views are bound and before any hook runs, so the hooks
        // can use it.
        mContext = this;
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }
        mBinder = ButterKnife.bind(this);
        mParents = findViewById(R.id.alex_lay);

        mFloatViewManager = FloatViewManager.getInstance();
        // initTitle must run before initLeftBack, which needs mNavView. initLoadView must run
        // before initViews, so subclasses can already use the load view there.
        initTitle();
        initLoadView();
        initViews();
        initLeftBack();
        if (enableSliding) {
            mSlidingLayout = new SlidingLayout(this);
            mSlidingLayout.bindActivity(this);
        }
    }

    protected void initLeftBack() {
        if (mNavView != null) {
            mNavView.getLeftIV().setImageResource(R.mipmap.intl_icon_back_gray);
            mNavView.getLeftIV().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void initLoadView() {
        mLoadViewNl = (NetLoadView) findViewById(R.id.nll_load_view);
        if (mLoadViewNl != null) {
            mLoadViewNl.setListener(new NetLoadView.RetryListener() {
                @Override
                public void retry() {
                    // A retry first clears the error state and then reloads through getData, which
                    // subclasses override.
                    mLoadViewNl.showContent();
                    getData();
                }

            });
        }
    }

    /**
     * 初始化mPresenter
     */
    protected abstract P initPresenter();

    public void initShareResult() {
        mWbShareHandler = new WbShareHandler(this);
        mWbShareHandler.registerApp();
        // The Tencent instance created here is what onActivityResult checks before forwarding
        // results. Before this method is called, no share results are handled.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    protected void initTitle() {
        mNavView = (NavView) findViewById(R.id.nav_view);
    }

    protected void initTopMenu(View view) {
        // From KitKat on, pads the view's top by the status bar height so its content starts below
        // the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    @Override
    @Subscribe
    protected void initViews() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 10103 is forwarded to Tencent, and only once
        // initShareResult has created the instance.
        if (null != this.tencent && requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onCancel() {
        ToastUtil.showToast(this, "取消分享");
    }

    @Override
    public void onComplete(Object o) {
        ToastUtil.showToast(this, "分享成功");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only on API 26 does this toggle swipe-to-finish: it is off outside portrait and on in
        // portrait. Without a sliding layout, nothing happens.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                if (mSlidingLayout == null) {
                    return;
                }
                mSlidingLayout.setCanScrollFinish(false);

            } else {
                if (mSlidingLayout == null) {
                    return;
                }
                mSlidingLayout.setCanScrollFinish(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBinder != null) {
            mBinder.unbind();
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (mFloatViewManager != null) {
            mFloatViewManager.destory();
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtil.showToast(this, "分享失败");
    }

    /**
     * Error path: closes the dialog, switches the load view to its error state, and shows msg as a
     * toast only when isToast is true.
     */
    public void onError(String msg, boolean isToast) {
        dismissDialog();
        showError();
        if (isToast) {
            ToastUtil.showToast(this, msg);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo share results arrive as a new intent. They are handled only after initShareResult
        // has created the handler.
        if (mWbShareHandler != null) {
            mWbShareHandler.doResultIntent(intent, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ToastUtil.cancelToase();
        if (mFloatViewManager != null) {
            mFloatViewManager.onPause();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    public void onRefreshFail(BaseResponse filterResponse) {
        dismissDialog();
        ToastUtil.showToast(this, filterResponse.getErrorMsg());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Any exception thrown by EasyPermissions while dispatching is printed and not
            // rethrown.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.startSegment();
        }

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The start time is reset on every onStart, so each visible period is measured on its own
        // and reported in the matching onStop.
        mBeginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (mIsTimeState) {
                long endTime = System.currentTimeMillis();
                StatisticsManager statisticsManager = StatisticsManager.getInstance();
                statisticsManager.init(mContext);
                // Converts the onStart-to-onStop interval with Utils.getTimeM. The event is
                // tracked only when setTimeState supplied a non-null map, and any failure here is
                // swallowed.
                int second = Utils.getTimeM(mBeginTime, endTime);
                if (params != null) {
                    params.put("duration", String.valueOf(second));
                    params.put("version", APKVersionCodeUtils.getVerName(mContext.getApplicationContext()));
                    statisticsManager.trackEvent(mActType, params);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onWbShareCancel() {
        Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareFail() {
        Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onWbShareSuccess() {
        Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
    }

    public void requestPermission(@NonNull String[] perms, String rationale) {
        EasyPermissions.requestPermissions(this, rationale, REQUEST_PERMISSION_CODE, perms);
    }

    public void setOnClickState(String actType, Map<String, String> params) {
        long clickTime = System.currentTimeMillis();
        StatisticsManager statisticsManager = StatisticsManager.getInstance();
        statisticsManager.init(mContext);
        if (params != null) {
            // The click time is formatted as yyyy-MM-dd HH:mm:ss. Existing clickTime and version
            // keys are overwritten, and nothing is tracked when params is null.
            params.put("clickTime", DateUtil.dateToStr(clickTime, "yyyy-MM-dd HH:mm:ss"));
            params.put("version", APKVersionCodeUtils.getVerName(mContext.getApplicationContext()));
            statisticsManager.trackEvent(actType, params);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public void setTimeState(String actType, Map<String, String> params) {
        // Only arms the duration report. The report itself is sent in onStop, using whatever the
        // map holds at that time.
        mIsTimeState = true;
        mActType = actType;
        this.params = params;
    }

    @Override
    public void setTitle(int resId) {
        // Setting a title also makes the nav bar visible. On layouts without nav_view this does
        // nothing.
        if (mNavView != null) {
            mNavView.setVisibility(View.VISIBLE);
            mNavView.getTitleTV().setText(resId);
        }
    }

    public void setTitle(String text) {
        if (mNavView != null) {
            mNavView.setVisibility(View.VISIBLE);
            mNavView.getTitleTV().setText(text);
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(@NonNull String perm) {
        return super.shouldShowRequestPermissionRationale(perm);
    }

    protected void showCompleted() {
        if (null != mLoadViewNl) {
            mLoadViewNl.hide();
        }
    }

    protected void showError() {
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.showErrorMessage(null);
        }
    }


    protected void showError(String message) {
        if (mLoadViewNl != null) {
            mLoadViewNl.showLoadingWithTip(message);
        }
    }

    protected void showLoading() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showContent();
        }
    }

    /**
     * 无数据
     */
    protected void showNoData(String msg) {
        if (mLoadViewNl != null) {
            // A null or empty message falls back to the default no-data text.
            mLoadViewNl.showErrorMessage(TextUtils.isEmpty(msg) ? "没有数据～" : msg);
        }
    }

    protected void showNoData(String msg, @DrawableRes int id) {
        if (mLoadViewNl != null) {
            mLoadViewNl.showErrorWithIcon(TextUtils.isEmpty(msg) ? "没有数据～" : msg, id);
        }
    }

    protected void showNoDataType(String str, int type) {
        // Types 1, 2 and 3 pick an empty-state icon. For example, type 2 shows uikit_no_apply with
        // str. Any other type shows text only.
        if (type == 1) {
            showNoData(str, R.mipmap.uikit_no_collect);
        }else if(type == 2) {
            showNoData(str, R.mipmap.uikit_no_apply);
        }else if(type == 3){
            showNoData(str, R.mipmap.uikit_no_msg);
        }else{
            showNoData(str);
        }
    }

    public interface OnSharedOperationListener {
    }

    public void startTimeout(Object tid) {
        Map map = new HashMap<>();
        map.put("tid", tid);
        // Emits once after 10 seconds, timed off the main thread, and runs the reading report for
        // tid on the main thread. A later call replaces the stored disposable, so closeTimeout
        // then cancels only the newest report. The earlier ones stay in the composite until
        // onDestroy.
        mTimeDisposable = Observable.just(1).delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        LikeManager.getInstance().taskReport("reading", map);
                    }
                });
        addObserver(mTimeDisposable);
    }
}
