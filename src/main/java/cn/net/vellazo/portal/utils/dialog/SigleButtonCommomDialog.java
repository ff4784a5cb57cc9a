package cn.net.vellazo.portal.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

/**
 * 标题 + 内容 + 一个按钮的对话框; 点击按钮回调监听, 由监听决定是否关闭
 */
public class SigleButtonCommomDialog extends Dialog {

    private final String title;
    private final String content;
    private final OnCloseListener listener;

    public SigleButtonCommomDialog(Context context, int themeResId, String title, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sigle_button_dialog);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(SigleButtonCommomDialog.this, true);
                } else {
                    dismiss();
                }
            }
        });
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean canClose);
    }
}
