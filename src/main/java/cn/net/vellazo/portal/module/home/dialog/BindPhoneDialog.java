/*
 * Shows a dialog that cannot be cancelled and has two buttons. Bind-phone opens the bind-phone
 * route and leaves the dialog up. Logout clears the user session, the NIM login, the stored NIM
 * account and the saved "portrait" value, posts a logout LoginStateEvent, then dismisses. Every
 * back press goes to showExitHint instead of closing the dialog.
 */
package cn.net.vellazo.portal.module.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.eventbus.LoginStateEvent;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.nim.NimAccountStore;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.taobao.sophix.SophixManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号对话框
 */
public class BindPhoneDialog extends Dialog {


    private Context context;
    /**
     * Starting at 0 means the first back press always shows the hint, because the current clock is
     * far past 2000 ms.
     */
    private long lastBackPressTime = 0;

    private TextView tvBindPhone;
    private TextView tvLogout;

    public BindPhoneDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }



    /**
     * A press more than 2000 ms after the recorded one shows msg and restarts the window. A press
     * inside the window cancels the toast and calls SophixManager's killProcessSafely. Example:
     * presses at 10000 and 11500 ms are 1500 apart, so the second one exits. Presses at 10000 and
     * 12500 ms are 2500 apart, so the second only shows the hint again.
     */
    public void showExitHint(String msg) {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtil.showToast(context, msg);
        } else {
            ToastUtil.cancelToase();
            SophixManager.getInstance().killProcessSafely();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_bind_phone);
        TextView tvTitle = findViewById(R.id.tv_tittle);
        tvBindPhone = findViewById(R.id.tv_bind_phone);
        tvLogout = findViewById(R.id.tv_logout);
        setCancelable(false);
        tvBindPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it is still showing when the user returns.
                RouterUtils.getInstance().launchBindPhone();
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All clearing is finished before the LoginStateEvent is posted.
                // GfanCarefullyChosenFragment handles that event by reloading its feed.
                UserSession.logout(context);
                NIMClient.getService(AuthService.class).logout();
                NimAccountStore.clear();
                Cfsp.getInstance().remove("portrait");
                ToastUtil.showGfanToast(context, R.string.dialog_user_loginout_success);
                EventBus.getDefault().post(new LoginStateEvent(LoginStateEvent.USER_STATE_LOGOUT));
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Only the ACTION_DOWN of back is consumed, and returning true keeps Dialog's own back
        // handling from running. Every other key goes to Dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitHint(context.getString(R.string.close_wornning));
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }
}
