/*
 * Builds a two-button dialog that explains how to reopen the home-page lottery entry and asks
 * whether to keep it or close it. Builder.createpush puts the layout into a new dialog, fills in
 * the fixed explanation and both button labels, and wires the buttons to a
 * DialogLotteryClickListener. It returns the dialog without showing it.
 */
package cn.net.vellazo.portal.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

public class CustomLotteryDialog extends Dialog {


  public CustomLotteryDialog(@NonNull Context context) {
    super(context);
  }

  public CustomLotteryDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  protected CustomLotteryDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  /**
   * Holds the listener given through setLotteryDialogClickListener and the views that createpush
   * looks up.
   */
  public static class Builder {
    DialogLotteryClickListener dialogClickListener;
    private Activity activity;
    private CustomLotteryDialog mDialog;
    private TextView mpush_comment, mlottery_title, mleftpush_botton, mrightpush_botton;


    public Builder(Activity context) {
      activity = context;
    }

    public CustomLotteryDialog createpush() {
      mDialog = new CustomLotteryDialog(activity, R.style.Custom_Progress);
      Window window = mDialog.getWindow();
      window.setContentView(R.layout.dialog_lotterypush);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      mDialog.setCanceledOnTouchOutside(false);
      mpush_comment = window.findViewById(R.id.push_comment);
      mlottery_title = window.findViewById(R.id.lottery_title);
      mleftpush_botton = window.findViewById(R.id.leftpush_botton);
      mrightpush_botton = window.findViewById(R.id.rightpush_botton);
      mpush_comment.setText("\"我的-顶部-设置-打开抽奖-点击按钮开启\"，可以再次打开首页幸运大抽奖入口\n\n\n也可通过\"我的-任务中心-云川抽奖\"直接参与哦");
      mleftpush_botton.setText("保留入口");
      mrightpush_botton.setText("无情关闭");
      // Both handlers read the listener at tap time with no null check, so
      // setLotteryDialogClickListener must be called before the user taps either button. Neither
      // handler dismisses the dialog; that is left to the listener.
      mleftpush_botton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialogClickListener.setOnCancleClick(v);
        }
      });
      // The right button, labelled to close the entry, calls setOnGoNextClick. The left button,
      // labelled to keep it, calls setOnCancleClick.
      mrightpush_botton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialogClickListener.setOnGoNextClick(v);
        }
      });
      return mDialog;
    }

    public void setLotteryDialogClickListener(DialogLotteryClickListener dialogClickListener) {
      this.dialogClickListener = dialogClickListener;
    }
  }

  public interface DialogLotteryClickListener {
    void setOnCancleClick(View v);

    void setOnGoNextClick(View v);

  }

}
