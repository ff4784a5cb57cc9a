/*
 * Wraps an AlertDialog that is shown as soon as it is constructed and whose window content is
 * replaced by a custom layout, which the chainable setters then fill with a title, a message and
 * two button labels. Both buttons report to one optional CustomClickListener and then dismiss the
 * dialog unless progress mode is on, and cancelling the dialog reports cancelClick.
 * showProgressLayout swaps the button row for a progress bar and keeps the dialog open on taps,
 * while updateProgressValue moves that bar.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class CustomDialog {

    private Context context;
    private final AlertDialog dialog;
    private TextView titleTV, messageTV, positiveBtn, negativeBtn;
    private LinearLayout buttonLayout, progressLayout;
    private ProgressBar progressBar;
    private CustomClickListener customClickListener;
    private boolean isShowProgresBar;

    public CustomDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        // Shown before the window content is replaced, because AlertDialog installs its default
        // layout when first shown and would overwrite a layout set earlier; the findViewById calls
        // below depend on the custom layout being in place.
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                customClickListener.cancelClick();
            }
        });
        // The cancelable flag only governs touches outside the dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.kit_custom_dialog_layout);

        titleTV = window.findViewById(R.id.tv_dialog_title);
        messageTV = window.findViewById(R.id.tv_dialog_message);
        buttonLayout = window.findViewById(R.id.button_layout);
        progressLayout = window.findViewById(R.id.progress_layout);
        progressBar = window.findViewById(R.id.install_running_progress);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width is 90% of the display width, truncated to an int, e.g. 1080 px gives 972 px; only
        // the width is overridden, height stays wrap_content.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(attributes);
        // Replaces the listener set above; the null check lets the dialog be cancelled before any
        // listener has been registered.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (customClickListener != null) {
                    customClickListener.cancelClick();
                }
            }
        });
        positiveBtn = window.findViewById(R.id.btn_positive);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomDialog.class);
                if (customClickListener != null) {
                    customClickListener.positiveClick();
                }
                // In progress mode a tap leaves the dialog open, so the caller must close it
                // through getDialog() once the work ends.
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });
        negativeBtn = window.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, CustomDialog.class);
                if (customClickListener != null) {
                    customClickListener.negativeClick();
                }
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Toggles between the button row and the progress area; the flag it stores also decides
     * whether button taps dismiss the dialog.
     */
    public void showProgressLayout(boolean isShowProgresBar) {
        this.isShowProgresBar = isShowProgresBar;
        if (isShowProgresBar) {
            buttonLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
        } else {
            buttonLayout.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the maximum before the progress so the new value is measured against the new range,
     * e.g. (200, 50) draws a quarter-full bar; ProgressBar clamps progress into 0..max.
     */
    public void updateProgressValue(int maxValue, int currentValue) {
        progressBar.setMax(maxValue);
        progressBar.setProgress(currentValue);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * A null title leaves whatever text the layout already shows.
     */
    public CustomDialog setTitle(String title) {
        if (title != null) {
            titleTV.setText(title);
        }
        return this;
    }

    /**
     * Unlike the title and message setters, the text is set even when null.
     */
    public CustomDialog setPositiveText(String buttonName) {
        positiveBtn.setText(buttonName);
        return this;
    }

    public CustomDialog setNegativeText(String buttonName) {
        negativeBtn.setText(buttonName);
        return this;
    }

    public CustomDialog setIcon(int iconId) {
        return this;
    }

    public CustomDialog setMessage(String message) {
        if (message != null) {
            messageTV.setText(message);
        }
        return this;
    }

    /**
     * Passing null is allowed; every callback site checks for a listener before calling it.
     */
    public CustomDialog setOnClickListener(CustomClickListener listener) {
        customClickListener = listener;
        return this;
    }

    /**
     * Callbacks for the two buttons and for cancellation; button callbacks run before the dialog
     * is dismissed.
     */
    public interface CustomClickListener {

        void negativeClick();

        void positiveClick();

        void cancelClick();

    }

}
