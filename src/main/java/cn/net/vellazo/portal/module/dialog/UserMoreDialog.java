/*
 * Declares the tip-off and cancel text views and the click handler that UserMoreDialog_ViewBinding
 * fills and calls. It passes a null context to BaseDialog. Each override and onViewClicked throw
 * when invoked.
 */
package cn.net.vellazo.portal.module.dialog;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.base.BaseDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class UserMoreDialog extends BaseDialog {

    TextView tvTipoff;
    TextView tvCancel;

    protected UserMoreDialog() {
        super(null);
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }

    @Override
    protected BasePresenter initPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    protected void initContent() {
        throw new AbstractMethodError();
    }

    public void onViewClicked(View view) {
        throw null;
    }
}
