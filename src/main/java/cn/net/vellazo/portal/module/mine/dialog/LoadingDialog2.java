/*
 * Wraps an AlertDialog in a custom layout with a title, a message, two text buttons and a progress
 * bar. The constructor shows the dialog at once, then swaps in the layout, sizes it to 90% of the
 * screen width and wires the buttons to an optional ClickListener. Setters return this for
 * chaining, and showLoading switches between the text section and the loading section. The dialog
 * cannot be cancelled by the user, so the caller closes it through getDialog().
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

/**
 * @describe 带进度条的自定义对话框
 */

public class LoadingDialog2 {

    private final AlertDialog dialog;
    private TextView titleText;
    private TextView messageText;
    private TextView positiveButton;
    private TextView negativeButton;
    private LinearLayout textLayout;
    private LinearLayout loadingLayout;
    private ProgressBar progressBar;
    private ClickListener listener;

    /**
     * show() comes before setContentView because AlertDialog installs its own content the first
     * time it is shown, which would replace a layout set earlier.
     */
    public LoadingDialog2(Context context) {
        dialog = new AlertDialog.Builder(context).create();
        // With both cancel paths off, back presses and outside taps do nothing, and the dialog
        // closes only when code dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.layout_loading_dialog);

        titleText = window.findViewById(R.id.tv_title);
        messageText = window.findViewById(R.id.tv_message);
        textLayout = window.findViewById(R.id.ll_content);
        loadingLayout = window.findViewById(R.id.ll_loading);
        ImageView spaceImage = window.findViewById(R.id.iv_space);
        progressBar = window.findViewById(R.id.progress_bar);

        //重新计算对话框的大小
        WindowManager m = window.getWindowManager();
        Display defaultDisplay = m.getDefaultDisplay();// 获取屏幕宽、高度
        WindowManager.LayoutParams p1 = dialog.getWindow().getAttributes();// 获取对话框当前的参数值
        // Example: on a 1080-pixel-wide display, 1080 × 0.9 = 972.0, truncated to 972 pixels; the
        // height stays wrap-content.
        p1.width = (int) (defaultDisplay.getWidth() * 0.9);// 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(p1);// 设置生效

        // A transparent window background leaves only the layout's own drawn background visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        negativeButton = window.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setListener is called are ignored, and neither button dismisses
                // the dialog by itself.
                if (listener != null) {
                    listener.onNegativeClick();
                }
            }
        });
        positiveButton = window.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
            }
        });
    }

    /**
     * Callers need this reference to dismiss the dialog, since it cannot be cancelled any other
     * way.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

    public LoadingDialog2 setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Writes into the message view, not the title view; a null argument leaves the current text in
     * place.
     */
    public LoadingDialog2 setTitle(String titleString) {
        if (titleString != null) {
            messageText.setText(titleString);
        }
        return this;
    }

    /**
     * Max is set before progress so the progress is measured against the new max; for example, max
     * 200 with progress 50 fills a quarter of the bar.
     */
    public void setProgress(int max, int progress) {
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    /**
     * True shows the loading section and hides the text section; false does the reverse.
     */
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            textLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            textLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    public LoadingDialog2 setPositiveButton(String text) {
        positiveButton.setText(text);
        return this;
    }

    public LoadingDialog2 setNegativeButton(String text) {
        negativeButton.setText(text);
        return this;
    }

    /**
     * Writes into the title view; a null argument leaves the current title in place.
     */
    public LoadingDialog2 setTitleText(String text) {
        if (text != null) {
            titleText.setText(text);
        }
        return this;
    }

    public interface ClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

}
