/*
 * Two-button message dialog. Chained setters store the texts, and the confirm color is held in a
 * field; initViews applies them when onCreate runs. Because onCreate runs only on the first show,
 * setters called after that do not change the views. Each button reports to the
 * DialogClickListener with a flag. Cancel also dismisses the dialog, while confirm leaves
 * dismissal to the listener.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    private String confirmText;
    private String cancelText;
    private String titleText;
    private String contentText;
    private TextView confirmView;
    private TextView cancelView;
    private TextView contentView;
    private TextView titleView;

    /**
     * A color string for Color.parseColor, such as "#FF0000"; an unparseable value throws when the
     * views are set up.
     */
    String confirmColor;

    public interface DialogClickListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private DialogClickListener listener;

    public MessageDialog(Context context, int themeResId, DialogClickListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.content_view);
        this.titleView = (TextView) findViewById(R.id.title);
        confirmView = (TextView) findViewById(R.id.confirm_view);
        confirmView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(this);
        if (!TextUtils.isEmpty(confirmColor)) {
            confirmView.setTextColor(Color.parseColor(confirmColor));
        }

        // 有正文时显示正文并隐藏标题，否则只显示标题
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            // Content is parsed as HTML, so tags in it are rendered rather than shown as text.
            contentView.setText(Html.fromHtml(contentText));
        } else {
            contentView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
        }

        // Empty or null texts keep whatever the layout defines.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        if (!TextUtils.isEmpty(titleText) && this.titleView != null) {
            this.titleView.setText(titleText);
        }
        // Together with setCanceledOnTouchOutside(false) in onCreate, neither back nor an outside
        // touch closes it, so it closes only through the button handling.
        this.setCancelable(false);

    }

    public MessageDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public MessageDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public MessageDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    /**
     * This overloads rather than overrides Dialog.setTitle. A String argument stores titleText for
     * the title view instead of setting the window title.
     */
    public MessageDialog setTitle(String title) {
        this.titleText = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_view:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                this.dismiss();
                break;
            // Confirm does not dismiss here; the listener must dismiss the dialog it receives if
            // it should close.
            case R.id.confirm_view:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_raffle_layout);
        setCanceledOnTouchOutside(false);
        initViews();
    }
}
