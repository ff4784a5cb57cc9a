/*
 * Builds a dialog that asks the user to turn on notifications. Builder.createpush puts the layout
 * into a new dialog, sets a fixed hint naming the settings path, and wires two buttons. The right
 * button opens the system notification settings through NotificationUtil.goToSet and closes the
 * dialog, and the left button only closes it. The dialog is returned unshown and needs no
 * listener.
 */
package cn.net.vellazo.portal.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.utils.NotificationUtil;

public class CustomPushDialog extends Dialog {


  public CustomPushDialog(@NonNull Context context) {
    super(context);
  }

  public CustomPushDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  protected CustomPushDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  public static class Builder {
    private Activity activity;
    private CustomPushDialog mDialog;
    private TextView mpush_title, mpush_comment, mpush_tixing, mleftpush_botton, mrightpush_botton;
    private ImageView mpush_close;
    private DialogInterface.OnDismissListener onDismissListener;

    public Builder(Activity context) {
      activity = context;
    }

    public CustomPushDialog createpush() {
      mDialog = new CustomPushDialog(activity, R.style.Custom_Progress);
      Window window = mDialog.getWindow();
      window.setContentView(R.layout.dialog_push);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      // Touches outside do not close the dialog. The back key still cancels it, because a Dialog
      // is cancelable by default.
      mDialog.setCanceledOnTouchOutside(false);
      mpush_close = window.findViewById(R.id.push_close);
      mpush_title = window.findViewById(R.id.push_title);
      mpush_comment = window.findViewById(R.id.push_comment);
      mpush_tixing = window.findViewById(R.id.push_tixing);
      mleftpush_botton = window.findViewById(R.id.leftpush_botton);
      mrightpush_botton = window.findViewById(R.id.rightpush_botton);
      mpush_tixing.setText("设置> 通知> \"云川\" >开启通知");
      // Opening the settings and dismissing the dialog happen on the same tap, so the dialog is
      // already gone when the user comes back from settings.
      mrightpush_botton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NotificationUtil.goToSet(activity);
          mDialog.dismiss();
        }
      });
      mleftpush_botton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mDialog.dismiss();
        }
      });
      return mDialog;
    }

  }

}
