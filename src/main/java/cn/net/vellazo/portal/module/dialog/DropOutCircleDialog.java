/*
 * Confirmation dialog with no presenter and no content setup. The confirm button calls the
 * RefreshCallback, and cancel dismisses the dialog.
 */
package cn.net.vellazo.portal.module.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.callback.RefreshCallback;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class DropOutCircleDialog extends BaseDialog {
    private RefreshCallback listener;

    public DropOutCircleDialog(@NonNull Context context, RefreshCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void initContent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drop_out_circle;
    }

    /**
     * Does not dismiss the dialog itself, and does nothing without a listener.
     */
    void clickDropOut() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    void clickCancel() {
        dismiss();
    }


    @Override
    protected BasePresenter initPresenter() {
        // Returns null; no method here uses a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the width and fits its
        // height to the content.
        getWindow().setLayout(-1, -2);
    }


}
