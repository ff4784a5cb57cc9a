/*
 * Builds an AlertDialog with a custom layout, shows it from the constructor, and exposes chained
 * setters for the message and a Callback. A button click calls onPositive or onNegative and then
 * dismisses. A cancel from the back key, or from an outside touch when allowed, calls onClose.
 * Dismissing does not fire the cancel listener, so button clicks do not reach onClose.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

public class OptionDialog {

    private final AlertDialog dialog;

    private TextView messageView;
    private TextView positiveButton;
    private TextView negativeButton;

    /**
     * Stays false unless assigned; while it is false, both buttons dismiss the dialog after their
     * callback.
     */
    private boolean dismissOnClick;
    public interface Callback {
        void onPositive();
        void onNegative();
        void onClose();
    }
    private Callback callback;

    public OptionDialog(Context context, boolean canceledOnTouchOutside) {
        dialog = new AlertDialog.Builder(context).create();
        // Showing must come before setContentView: AlertDialog installs its own layout when first
        // shown, so content set earlier would be replaced.
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onClose();
            }
        });
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);// 设置点击Dialog外部任意区域关闭Dialog
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.kit_custom_dialog_layout);
        TextView titleView = (TextView) window.findViewById(R.id.title_view);
        messageView = (TextView) window.findViewById(R.id.message_view);
        LinearLayout customViewGroup = (LinearLayout) window.findViewById(R.id.custom_view_group);
        LinearLayout actionPanel = (LinearLayout) window.findViewById(R.id.action_panel);
        ProgressBar progressBar =  (ProgressBar) window.findViewById(R.id.progress_bar);
        Display display = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width is 90% of the display width, for example 972 pixels on a 1080-pixel display;
        // height still wraps its content.
        lp.width = (int) (display.getWidth() * 0.9); // 宽度为屏幕宽度的0.9
        dialog.getWindow().setAttributes(lp);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The callback is read at cancel time, so setCallback may come after construction,
                // and a missing callback is ignored.
                if (callback != null) {
                    callback.onClose();
                }
            }
        });

        positiveButton = (TextView) window.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onPositive();
                }
                // The callback runs before the dismissal, so it sees the dialog still showing.
                if (!dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });


        negativeButton = (TextView) window.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onNegative();
                }
                if (!dismissOnClick) {
                    dialog.dismiss();
                }
            }
        });
    }

    public OptionDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public OptionDialog setMessage(String text) {
        // A null message keeps the layout's default text.
        if (text != null) {
            messageView.setText(text);
        }
        return this;
    }
}
