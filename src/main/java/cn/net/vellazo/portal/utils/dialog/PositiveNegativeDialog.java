package cn.net.vellazo.portal.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

/**
 * 标题 + 内容 + 取消/确定 两个按钮的对话框; 按钮点击交给监听, 由监听决定是否关闭
 */
public class PositiveNegativeDialog extends Dialog implements View.OnClickListener {

    private TextView titleTxt;
    private TextView contentTxt;
    private TextView positiveButton;
    private TextView negativeButton;

    private String content;
    private String title;
    private String positiveName;
    private String positiveColor;
    private String negativeName;
    private OnCloseListener listener;

    public PositiveNegativeDialog(Context context, int themeResId, OnCloseListener listener) {
        this(context, themeResId, null, null, listener);
    }

    public PositiveNegativeDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        this(context, themeResId, content, null, listener);
    }

    public PositiveNegativeDialog(Context context, int themeResId, String content, String title, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.title = title;
        this.listener = listener;
    }

    public PositiveNegativeDialog setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            showTitle();
        }
        return this;
    }

    public PositiveNegativeDialog setPositiveButton(String name) {
        return setPositiveButton(name, null);
    }

    /**
     * @param color 按钮文字颜色, 如 "#F56955"
     */
    public PositiveNegativeDialog setPositiveButton(String name, String color) {
        this.positiveName = name;
        this.positiveColor = color;
        if (positiveButton != null) {
            showButtons();
        }
        return this;
    }

    public PositiveNegativeDialog setNegativeButton(String name) {
        this.negativeName = name;
        if (negativeButton != null) {
            showButtons();
        }
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.positive_negative_dialog);
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.tv_title);
        contentTxt = findViewById(R.id.tv_content);
        positiveButton = findViewById(R.id.btn_positive);
        negativeButton = findViewById(R.id.btn_negative);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        // Callers style parts of the text with <font> markup; their line breaks stay breaks.
        contentTxt.setText(content == null ? null : Html.fromHtml(content.replace("\n", "<br>")));
        showTitle();
        showButtons();
    }

    private void showTitle() {
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTxt.setText(title);
    }

    private void showButtons() {
        if (!TextUtils.isEmpty(positiveName)) {
            positiveButton.setText(positiveName);
        }
        if (!TextUtils.isEmpty(positiveColor)) {
            positiveButton.setTextColor(Color.parseColor(positiveColor));
        }
        if (!TextUtils.isEmpty(negativeName)) {
            negativeButton.setText(negativeName);
        }
    }

    @Override
    public void onClick(View v) {
        boolean positive = v.getId() == R.id.btn_positive;
        if (listener != null) {
            listener.onClick(this, positive);
        }
        // 取消按钮总是关闭对话框
        if (!positive && isShowing()) {
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public interface OnDialogListener extends OnCloseListener {
        void onOperate(Dialog dialog, boolean isPositive);

        @Override
        default void onClick(Dialog dialog, boolean confirm) {
            onOperate(dialog, confirm);
        }
    }

    public interface OnButtonClickListener extends OnCloseListener {
        void onButtonClick(Dialog dialog, boolean rightClick);

        @Override
        default void onClick(Dialog dialog, boolean confirm) {
            onButtonClick(dialog, confirm);
        }
    }
}
