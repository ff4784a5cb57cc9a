package cn.net.vellazo.portal.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 支付方式选择框
 */
public class PayDialog extends Dialog {

    public PayDialog(Context context) {
        super(context);
    }
}
