/*
 * Dialog that asks for authorization, with no presenter and no extra setup in initContent.
 * TaoBaoAuthDialog_ViewBinding wires its view field and click handlers. The auth text calls
 * onViewClicked, which notifies the AuthListener, and the close button calls clickClose.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseAlphaDialog;
import cn.net.vellazo.portal.presenter3.BasePresenter;

public class TaoBaoAuthDialog extends BaseAlphaDialog {

    TextView mAuthTv;

    private AuthListener authListener;

    public TaoBaoAuthDialog(@NonNull Context context) {
        super(context);
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_taobao_auth;
    }

    @Override
    protected void initContent() {

    }

    /**
     * Only notifies the listener and leaves the dialog open; any dismissing is up to the listener.
     */
    public void onViewClicked() {
        if (authListener != null) {
            authListener.onAuthorized();
        }
    }

    public void clickClose() {
        dismiss();
    }


    public interface AuthListener {
        void onAuthorized();
    }
}
