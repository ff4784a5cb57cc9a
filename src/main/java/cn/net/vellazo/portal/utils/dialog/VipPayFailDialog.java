package cn.net.vellazo.portal.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.net.vellazo.portal.R;

/**
 * 会员支付失败提示; 点击确定或关闭回调监听, 由监听决定是否关闭
 */
public class VipPayFailDialog extends Dialog implements View.OnClickListener {

    private final OnCloseListener listener;

    public VipPayFailDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_pay_fail_dialog_layout);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_positive).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (listener != null) {
            listener.onClick(this, true);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
