/*
 * Base fragment that keeps the host activity, the inflated root view and one loading dialog for
 * subclasses. onAttach stores the activity, onCreateView inflates getLayoutId and records the
 * inflater and container, and onDetach clears the activity. It also offers helpers for
 * ImmersionBar status-bar styling, starting activities with optional extras, toggling view
 * visibility and padding a title bar below the status bar. The loading dialog lives in mDialog:
 * getDialog and showDialog replace it, setDialogMsg changes its text only while it shows,
 * hideDialog hides it, and dismissDialog dismisses and drops it.
 */
package cn.net.vellazo.portal.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.vellazo.portal.widget.loading.LoadingDialog2;

import com.gyf.barlibrary.ImmersionBar;

/*
 *
 *A simple {@link Fragment} subclass.
 *
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 上下文
     */
    protected Activity mContext;
    /**
     * Set in onAttach and cleared in onDetach; getApplicationContext falls back to getActivity
     * while this is null.
     */
    protected FragmentActivity activity;
    protected View parentView;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    /**
     * Holds at most one loading dialog; each getDialog call dismisses the current one and stores a
     * fresh one.
     */
    private LoadingDialog2 mDialog;

    // 静态方法
    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight() {
        // Looks up the system status_bar_height dimension; the result stays 0 when the id lookup
        // returns 0 or NotFoundException is thrown, so callers pad by zero instead of failing.
        int result = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    public BaseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        parentView = inflater.inflate(getLayoutId(), container, false);
        activity = getSupportActivity();
        mContext = activity;
        this.inflater = inflater;
        this.container = container;
        return parentView;
    }

    protected void initImerBar() {
        ImmersionBar.with(this).init();
    }

    protected void destoryImerBar() {
        ImmersionBar.with(this).destroy();
    }

    protected void setStatusColor(@ColorRes int color) {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(color);
        statusBar.init();
    }

    protected void fullScreen() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fullScreen(true);
        statusBar.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public Context getApplicationContext() {
        // Returns null when the fragment has no activity, for example before attach or after
        // detach.
        Activity activity = (this.activity == null) ? getActivity() : this.activity;
        if (activity == null) {
            return null;
        }
        return activity.getApplicationContext();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; any other host throws
        // ClassCastException here.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        this.activity = fragmentActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void setCache();

    protected View getParentView() {
        return parentView;
    }

    public FragmentActivity getSupportActivity() {
        return getActivity();
    }

    protected void readyGo(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    protected void readyGo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(getActivity(), cls), requestCode);
    }

    protected void readyGoForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示dialog
     */
    public void showDialog() {
        // Shows a brand-new dialog on every call, since getDialog first dismisses and replaces the
        // old one.
        getDialog().show();
    }

    /**
     * 得到Dialog
     */
    public LoadingDialog2 getDialog() {
        // Not a plain getter. It dismisses the previous dialog, showing or hidden, and replaces
        // mDialog with a new, unshown one.
        dismissDialogOne();
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = new LoadingDialog2(this.getContext());
        return mDialog;
    }

    public void setDialogMsg(int resId) {
        // Text updates are dropped when no dialog is showing, so call this after showDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setLoadingText(resId);
        }
    }

    /**
     * 设置dialog的消息
     *
     * @param message
     */
    public void setDialogMsg(String message) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setLoadingText(message);
        }
    }

    /**
     * 隐藏正在转动dialog函数
     */
    public void hideDialog() {
        if (mDialog != null) {
            // hide keeps the instance in mDialog; a later getDialog or dismissDialog dismisses it.
            mDialog.hide();
        }
    }


    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    protected boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    protected void visible(View... views) {
        // A null or empty array does nothing, and null entries are skipped, so optional views can
        // be passed directly.
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    protected void gone(View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void initTopMenu(View topMenu) {
        // Below KitKat no padding is applied. From KitKat on, the top padding becomes the status
        // bar height and the left, right and bottom padding are reset to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上 设置标题层的padding 加上状态栏的高度
            topMenu.setPadding(0, getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * 关闭正在转动dialog函数
     */
    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Once mDialog is null, setDialogMsg and hideDialog do nothing until getDialog creates
            // a new dialog.
            mDialog = null;
        }
    }

    protected void dismissDialogOne() {
        // Any exception thrown while dismissing is printed rather than passed up, so getDialog can
        // still go on to create a new dialog.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
