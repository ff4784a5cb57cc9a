package cn.net.vellazo.portal.module.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.module.mine.dialog.MessageDialog;

/**
 * 提交前的确认框：标题、要核对的内容、提示，取消/确定
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleView;

    public ConfirmDialog(Context context, int themeResId, String message, String hint,
                         MessageDialog.DialogClickListener listener) {
        super(context, themeResId);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, pad, 0, 0);
        layout.addView(messageView);
        TextView hintView = new TextView(context);
        hintView.setText(hint);
        hintView.setTextColor(Color.RED);
        hintView.setPadding(0, pad / 2, 0, pad);
        layout.addView(hintView);
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> listener.onClick(this, false));
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.parseColor("#00B4B4"));
        confirm.setOnClickListener(v -> listener.onClick(this, true));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, (int) (44 * density), 1));
        layout.addView(buttons);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog withTitle(String title) {
        titleView.setText(title);
        return this;
    }
}
