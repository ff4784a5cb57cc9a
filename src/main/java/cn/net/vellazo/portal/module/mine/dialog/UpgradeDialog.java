/*
 * Builds an upgrade prompt on an AlertDialog that is shown immediately and given a custom layout
 * with title, message, optional icon, two buttons and a progress area. Setters fill the layout and
 * return the same instance for chaining. Button taps call the optional CustomClickListener and
 * then dismiss unless showProgressLayout(true) was called, in which case the dialog stays up and
 * updateProgressValue advances its bar until the caller dismisses it through getDialog().
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import com.bonree.agent.android.harvest.crash.CrashTrail;

public class UpgradeDialog {

    private Context context;
    private final AlertDialog dialog;
    private TextView titleTV, messageTV, positiveBtn, negativeBtn;
    private LinearLayout buttonLayout, progressLayout;
    private ImageView iconIV;
    private ProgressBar progressBar;
    private CustomClickListener customClickListener;
    private boolean isShowProgresBar;

    public UpgradeDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        // Must be shown first because AlertDialog sets up its default content on first show, which
        // would replace a layout installed before this call.
        dialog.show();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                customClickListener.cancelClick();
            }
        });
        // Only touches outside the dialog are governed by this flag.
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.uc_setting_upgrade_dialog_layout);

        titleTV = window.findViewById(R.id.tv_dialog_title);
        messageTV = window.findViewById(R.id.tv_dialog_message);
        buttonLayout = window.findViewById(R.id.button_layout);
        progressLayout = window.findViewById(R.id.progress_layout);
        iconIV = window.findViewById(R.id.iv_dialog_icon);
        progressBar = window.findViewById(R.id.install_running_progress);
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // E.g. a 720 px wide display yields 648 px; the fraction is truncated by the int cast.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialog.getWindow().setAttributes(attributes);
        // Clearing the window background leaves only the layout's own background drawn behind the
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));// 窗口背景设为透明
        // Takes the place of the listener set earlier, and tolerates a dialog cancelled before
        // setOnClickListener is called.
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
                CrashTrail.getInstance().onClickEventEnter(view, UpgradeDialog.class);
                if (customClickListener != null) {
                    customClickListener.positiveClick();
                }
                // While the progress area is showing, a tap only notifies the listener and leaves
                // the dialog on screen.
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });
        negativeBtn = window.findViewById(R.id.btn_negative);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, UpgradeDialog.class);
                if (customClickListener != null) {
                    customClickListener.negativeClick();
                }
                // Same rule as the positive button: the progress mode flag decides whether the
                // dialog closes.
                if (!isShowProgresBar) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Stores the mode for the button handlers and shows exactly one of the button row and the
     * progress area.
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
     * Range is set before value so the value is judged against the new maximum; e.g. (100, 40)
     * shows 40%, and out-of-range values are clamped by ProgressBar.
     */
    public void updateProgressValue(int maxValue, int currentValue) {
        progressBar.setMax(maxValue);
        progressBar.setProgress(currentValue);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Null keeps the layout's existing title text.
     */
    public UpgradeDialog setTitle(String title) {
        if (title != null) {
            titleTV.setText(title);
        }
        return this;
    }

    /**
     * The label is applied even when null, unlike the title and message.
     */
    public UpgradeDialog setPositiveText(String buttonName) {
        positiveBtn.setText(buttonName);
        return this;
    }

    public UpgradeDialog setNegativeText(String buttonName) {
        negativeBtn.setText(buttonName);
        return this;
    }

    /**
     * The icon view is made visible here, so an icon appears only after this call.
     */
    public UpgradeDialog setIcon(int iconId) {
        iconIV.setVisibility(View.VISIBLE);
        iconIV.setImageResource(iconId);
        return this;
    }

    /**
     * Null keeps the layout's existing message text.
     */
    public UpgradeDialog setMessage(String message) {
        if (message != null) {
            messageTV.setText(message);
        }
        return this;
    }

    /**
     * A null listener is tolerated; each callback site checks before calling.
     */
    public UpgradeDialog setOnClickListener(CustomClickListener listener) {
        customClickListener = listener;
        return this;
    }

    /**
     * Button callbacks run before the auto-dismiss, and cancelClick runs when the dialog is
     * cancelled.
     */
    public interface CustomClickListener {

        void negativeClick();

        void positiveClick();

        void cancelClick();

    }

}
