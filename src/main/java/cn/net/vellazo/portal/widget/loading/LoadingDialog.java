package cn.net.vellazo.portal.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 发布/上传时的等待框；被取消（返回键）时执行 cancelAction，失败时显示失败提示
 */
public class LoadingDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView messageView;
    private Runnable cancelAction;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        messageView = new TextView(context);
        messageView.setText("正在发布...");
        layout.addView(progressBar);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> {
            if (cancelAction != null) {
                cancelAction.run();
            }
        });
    }

    public void setOnCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    /**
     * @param retrying true 时仍显示进度
     */
    public void showFailure(boolean retrying) {
        progressBar.setVisibility(retrying ? android.view.View.VISIBLE : android.view.View.GONE);
        messageView.setText("发布失败");
        setCanceledOnTouchOutside(true);
        if (!isShowing()) {
            show();
        }
    }
}
