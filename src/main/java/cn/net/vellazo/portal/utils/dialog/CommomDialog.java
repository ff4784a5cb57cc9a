package cn.net.vellazo.portal.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.RouterUtils;

/**
 * 通用确认对话框; 点击按钮只回调监听, 是否关闭由监听决定
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    private static final String PRIVACY_URL = "http://portal.example/agreement/privacy_policy.html";

    private TextView titleTxt;
    private TextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    private String content;
    /**
     * 0 内容居中; 其他值为长文本, 内容左对齐
     */
    private int type;
    private String title;
    private String positiveName;
    private String negativeName;
    private String privateProtoText;
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        this(context, themeResId, content, 0, listener);
    }

    public CommomDialog(Context context, int themeResId, String content, int type, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.type = type;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        refresh();
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        refresh();
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        refresh();
        return this;
    }

    /**
     * 在内容后追加一段可点击文字, 点击打开隐私协议
     */
    public void addPrivateProtoText(String text) {
        this.privateProtoText = text;
        refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.tv_title);
        contentTxt = findViewById(R.id.tv_content);
        submitTxt = findViewById(R.id.btn_positive);
        cancelTxt = findViewById(R.id.btn_negative);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
        contentTxt.setGravity(type == 0 ? Gravity.CENTER : Gravity.START);
        refresh();
    }

    private void refresh() {
        if (titleTxt == null) {
            return;
        }
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleTxt.setText(title);
        contentTxt.setText(content);
        if (!TextUtils.isEmpty(privateProtoText)) {
            SpannableString link = new SpannableString(privateProtoText);
            link.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    RouterUtils.getInstance().launchWebView("隐私协议", PRIVACY_URL);
                }
            }, 0, link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTxt.append(link);
            contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(this, v.getId() == R.id.btn_positive);
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
