/*
 * Base DialogFragment that ties a presenter and ButterKnife bindings to the fragment's view
 * lifecycle. onCreateView inflates the subclass layout, binds it, records the activity as context
 * and attaches the presenter. onViewCreated then starts the immersion bar and calls initView, and
 * onDestroyView undoes the bar, the bindings and the presenter. onStart runs each time the dialog
 * becomes visible: it sizes the window to getViewWidth, wraps its height, applies getGravity and
 * makes it non-cancelable. Subclasses change size and position by overriding getViewWidth,
 * getHorMargin and getGravity.
 */
package cn.net.vellazo.portal.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.presenter3.PageView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.gyf.barlibrary.ImmersionBar;

import java.text.DecimalFormat;

public abstract class BaseDialogFragment<V extends PageView, P extends BasePresenter> extends DialogFragment {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder mBind;

    public BaseDialogFragment() {
    }

    protected int getHorMargin() {
        return 0;
    }

    protected int getViewWidth() {
        DecimalFormat df = new DecimalFormat("#");
        // Width is 80% of the display width, rounded to a whole number by the "#" pattern. For
        // example, 1080 px gives 864.0, formatted as "864", and 1079 px gives 863.2, formatted as
        // "863".
        return Integer.parseInt(String.valueOf(df.format(ScreenUtil.getDisplayWidth() * 0.8)));
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mBind = ButterKnife.bind(this, view);
        // mContext stays null until the view is created, which is why showToast checks it before
        // use.
        mContext = getActivity();
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.setView((V) this);
        }

        return view;
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImerBar();
        initView();
    }

    protected void initView() {
    }

    protected void fullScreen() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.fullScreen(true);
        statusBar.init();
    }

    protected void handleError(BaseResponse response) {
        // Only a null response is handled, by showing the network-exception toast; a non-null
        // response passes through with no effect.
        if (response == null) {
            showToast(getString(R.string.toast_network_exception));
        }
    }

    protected void initImerBar() {
        ImmersionBar.with(this).init();
    }

    protected void destoryImerBar() {
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown runs in this order: immersion bar first, then the view bindings, then the
        // presenter, which stops receiving this fragment as its view.
        destoryImerBar();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(android.R.color.transparent))
        );
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(getGravity());

        lp.width = getViewWidth(); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.horizontalMargin = getHorMargin();
        lp.alpha = 0.95f; // 透明度
        lp.dimAmount = 0.4f; // 背景变暗
        dialogWindow.setAttributes(lp);
        // This runs on every onStart, so an earlier setCancelable(true) from a subclass is
        // overwritten; the back key and outside taps will not close the dialog.
        this.setCancelable(false);
    }

    protected void showToast(String msg) {
        // isAdded keeps toasts from firing after the fragment has left its activity, even though
        // mContext may still hold that activity.
        if (mContext != null && isAdded()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
