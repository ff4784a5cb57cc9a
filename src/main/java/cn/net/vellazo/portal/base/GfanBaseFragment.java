/*
 * Base for fragments that pair a presenter with lazy visibility callbacks, statistics and a shared
 * load, empty and error view. onViewCreated wires things in a fixed order: it records the root
 * view and replays any pending visibility, creates the statistics request, builds the presenter
 * and gives it this fragment as its view, binds ButterKnife, then calls initTitle, initLoadView,
 * initViews and setCache. setUserVisibleHint shares rootView, isFirstVisible and isFragmentVisible
 * with onViewCreated, so visibility is dispatched only once a view exists, and
 * onFragmentFirstVisible runs once until onCreate or onDestroy resets the flags. onStart and
 * onStop time a stay for the event registered through setTimeState.
 */
package cn.net.vellazo.portal.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.statistics.StatisticsManager;
import cn.net.vellazo.portal.statistics.request.DefaultRequest;
import cn.net.vellazo.portal.presenter3.PageView;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.APKVersionCodeUtils;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.LogUtil;
import cn.net.vellazo.portal.utils.ToastUtil;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class GfanBaseFragment<V extends PageView, P extends BasePresenter> extends BaseFragment implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Given to EasyPermissions by requestPermission and handed back in the granted and denied
     * callbacks, where it tells this request apart from others.
     */
    public static final int REQUEST_PERMISSION_CODE = 100;
    public Fragment fragment;
    public P mPresenter;
    public View mParents;
    protected NavView mNavView;
    public NetLoadView mLoadViewNl;
    private Unbinder bind;
    /**
     * 界面是否可见
     */
    private boolean isFragmentVisible;
    /**
     * 是否第一次可见
     */
    private boolean isFirstVisible;
    /**
     * 是否视图被重用，默认为true，若不需要重用View，调用{@link #reuseView} 传false
     */
    private boolean isReuseView;

    /**
     * 标志位，View已经初始化完成。
     */
    private View rootView;
    /**
     * 统计数据model
     */
    public DefaultRequest mStaPresenter;
    /**
     * 是否统计使用时长
     */
    private boolean mIsTimeState = false;
    /**
     * 统计开始时间
     */
    private long mBeginTime;
    /**
     * 统计事件id
     */
    private String mActType;
    /**
     * 需要统计的参数
     */
    private Map<String, String> params;

    /**
     * 当前Tab是否显示，供子类重写
     */
    public void setCurrentTab(boolean b) {

    }


    /**
     * findViewById returns null when the layout has no nav_view, so mNavView may be null.
     */
    protected void initTitle() {
        mNavView = parentView.findViewById(R.id.nav_view);
    }

    //初始化视图
    @Override
    protected void initViews() {
    }

    @Override
    public void setCache() {

    }

    /**
     * onViewCreated calls startSession on mStaPresenter right after this without a null check, so
     * an override must still assign it.
     */
    protected void initStatistics() {
        mStaPresenter = new DefaultRequest(mContext);
    }

    protected abstract P initPresenter();


    /**
     * Run from both onCreate and onDestroy, so a re-created instance starts with a fresh
     * first-visible flag, no remembered root view and reuse switched back on.
     */
    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        isReuseView = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        initVariable();
    }

    /**
     * rootView is not cleared here, only in onCreate and onDestroy, so with reuse on the next
     * onViewCreated keeps the first view.
     */
    @Override
    public void onDestroyView() {
        if (mStaPresenter != null)
            mStaPresenter.detach();
        super.onDestroyView();
        fragment = null;
        if (bind != null)
            bind.unbind();

        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Visibility set before any view existed was ignored by setUserVisibleHint, so it is
        // replayed here from getUserVisibleHint.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }

        // With reuse on, super receives the first recorded view instead of the new one, for
        // example after onDestroyView and a fresh onCreateView.
        if (isReuseView && rootView != null) {
            view = rootView;
        }
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        initStatistics();
        // A null presenter is allowed and then never gets setView, startSegment or detach; the
        // cast to V is unchecked, so the subclass must itself be a V.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }
        // Binding before initViews means fields bound by ButterKnife are ready when initViews
        // runs.
        bind = ButterKnife.bind(this, parentView);
        mParents = parentView.findViewById(R.id.ll_parents);
        mStaPresenter.startSession();
        initTitle();
        initLoadView();
        initViews();
        setCache();
    }

    /**
     * A retry first switches the load view back to content and then calls getData, which does
     * nothing unless overridden.
     */
    protected void initLoadView() {
        mLoadViewNl = parentView.findViewById(R.id.load_view);
        if (mLoadViewNl != null) {
            mLoadViewNl.setListener(new NetLoadView.RetryListener() {
                @Override
                public void retry() {
                    mLoadViewNl.showContent();
                    getData();
                }
            });
        }
    }

    public void getData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so each start and stop pair is timed on its own.
        mBeginTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // mIsTimeState only turns true in setTimeState and never back, so every later onStop
        // reports again, overwriting duration and version in the same map.
        if (mIsTimeState) {
            long endTime = System.currentTimeMillis();
            StatisticsManager manager = StatisticsManager.getInstance();
            manager.init(mContext);
            int time = Utils.getTimeM(mBeginTime, endTime);
            params.put("duration", String.valueOf(time));
            params.put("version", APKVersionCodeUtils.getVerName(mContext));
            manager.trackEvent(mActType, params);
        }
    }

    /**
     * 设置统计时间
     */
    public void setTimeState(String actType, Map<String, String> params) {
        // The map is kept by reference, so the keys onStop adds also show up in the caller's map.
        mIsTimeState = true;
        mActType = actType;
        this.params = params;
    }

    /**
     * 设置点击的统计事件
     *
     * @param actType 统计事件id
     * @param params  需要统计的参数
     */
    public void setOnClickState(String actType, Map<String, String> params) {
        // clickTime and version are written straight into the passed map before sending, so a
        // reused map keeps them; a null map fails at the first put.
        long time = System.currentTimeMillis();
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(mContext);
        params.put("clickTime", DateUtil.dateToStr(time, "yyyy-MM-dd HH:mm:ss"));
        params.put("version", APKVersionCodeUtils.getVerName(mContext));
        manager.trackEvent(actType, params);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mPresenter != null)
            mPresenter.startSegment();
        if (mStaPresenter != null)
            mStaPresenter.startSegment();
        MobclickAgent.onResume(getActivity());
        // The runtime class name is the page name, so each subclass is reported as its own page;
        // onPause ends it under the same name.
        MobclickAgent.onPageStart(this.getClass().getName());

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mStaPresenter != null)
            mStaPresenter.endSession();
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    /**
     * view与fragment建立起关联后才分发可见性变化,防止空指针
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (rootView == null) {
            return;
        }

        // Trace on a fresh instance with a view: true fires onFragmentFirstVisible then
        // onFragmentVisibleChange(true); each later true fires only onFragmentVisibleChange(true),
        // even when already visible.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // Hidden is reported only after visible, so two false hints in a row give a single
        // onFragmentVisibleChange(false).
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    /**
     * 可见性变化回调
     */
    protected void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * 是否可见状态 UserVisible为true,View可见为true,那么才是真正的可见
     */
    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }


    /**
     * 真正第一次可见
     */
    protected void onFragmentFirstVisible() {

    }

    /**
     * initVariable sets reuse back to true in onCreate, so this must be called after onCreate and
     * before the view is created again to take effect.
     */
    protected void reuseView(boolean reuse) {
        isReuseView = reuse;
    }

    /**
     * 检查app权限
     */
    public boolean checkPermissions(String[] perms) {
        return EasyPermissions.hasPermissions(this.mContext, perms);
    }

    public void requestPermission(String[] perms, String msg) {
        EasyPermissions.requestPermissions(this, msg, REQUEST_PERMISSION_CODE, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.i("MZWMZW-----","onRequestPermissionsResult");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtil.i("MZWMZW-----","onPermissionsGranted");

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        LogUtil.i("MZWMZW-----","onRationaleAccepted");

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        LogUtil.i("MZWMZW-----","onRationaleDenied");

    }

    protected void showLoading() {
        if (mLoadViewNl != null) {
            mLoadViewNl.showContent();
        }
    }

    protected void showCompleted() {
        if (mLoadViewNl != null) {
            mLoadViewNl.hide();
        }
    }

    /**
     * Made visible first because showCompleted may have hidden it; the error state is then shown
     * with no message passed.
     */
    protected void showError() {
        if (mLoadViewNl != null) {
            mLoadViewNl.setVisibility(View.VISIBLE);
            mLoadViewNl.showErrorMessage(null);
        }
    }

    public void onRefreshError(String message) {

    }

    public void onError(String message, boolean isShowToast) {
        dismissDialog();
        showError();
        if (isShowToast) {
            ToastUtil.showToast(this.getContext(), message);
        }
    }

    /**
     * A null or empty message falls back to the built-in no-data text, here and in the icon
     * variant below.
     */
    protected void showNoData(String mes) {
        if (mLoadViewNl != null) {
            mLoadViewNl.showErrorMessage(TextUtils.isEmpty(mes) ? "没有数据～" : mes);
        }
    }

    protected void showNoData(String mes, int resId) {
        if (mLoadViewNl != null) {
            mLoadViewNl.showErrorWithIcon(TextUtils.isEmpty(mes) ? "没有数据～" : mes, resId);
        }
    }

    /**
     * @param mes  msg
     * @param type 1 搜索 2 收藏 3 帖子，其他值不带图标
     */
    protected void showNoDataType(String mes, int type) {

        // Example: type 1 shows the search icon, 2 the placeholder, 3 the post icon; 0 or 4 fall
        // to default and show text only.
        switch (type) {
            case 1:
                showNoData(mes, R.drawable.ic_error_search_no);
                break;
            case 2:
                showNoData(mes, R.drawable.ic_placeholder_no_data);
                break;
            case 3:
                showNoData(mes, R.drawable.ic_post_no_data);
                break;
            default:
                showNoData(mes);
        }
    }

}
