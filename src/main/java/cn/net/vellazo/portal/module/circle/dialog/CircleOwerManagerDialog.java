/*
 * Shows a full-width dialog with three buttons for a circle owner and reports the choice to the
 * LoadStateCallback passed to the constructor. The disband button fires onLoadStart and the
 * transfer button fires onLoadEnd, so the caller tells the two apart by which callback method
 * runs. The dismiss button only closes the dialog, and no presenter is used.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import butterknife.OnClick;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.callback.LoadStateCallback;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class CircleOwerManagerDialog extends BaseDialog {
    private LoadStateCallback callback;

    public CircleOwerManagerDialog(@NonNull Context context, LoadStateCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Widens the window to the full screen width, with the height fitted to the layout's
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_circle_ower_manager;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initContent() {

    }

    @OnClick(R.id.btn_disband)
    void disband() {
        // The disband and transfer buttons close the dialog only when a callback exists; with a
        // null callback a tap on either one does nothing.
        if (callback != null) {
            callback.onLoadStart();
            dismiss();
        }
    }

    @OnClick(R.id.btn_transfer)
    void transfer() {
        if (callback != null) {
            callback.onLoadEnd();
            dismiss();
        }
    }

    @OnClick(R.id.btn_dismiss)
    void clickDismiss() {
        dismiss();
    }
}
