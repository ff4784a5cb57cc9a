package cn.net.vellazo.portal.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 通用加载框：转圈加一行文字
 */
public class LoadingDialog2 extends Dialog {
    private final TextView loadingText;

    public LoadingDialog2(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setVisibility(View.GONE);
        layout.addView(loadingText);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
        loadingText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setLoadingText(@StringRes int textId) {
        setLoadingText(getContext().getString(textId));
    }
}
