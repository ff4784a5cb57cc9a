/*
 * Shows a centred custom toast with a success icon, built from a single layout. It uses the
 * application instance as its context, so callers need no Activity. The one-argument show hides
 * the upper text line and puts the message in the lower line, and the two-argument show fills both
 * lines. Both public overloads use Toast.LENGTH_LONG.
 */
package cn.net.vellazo.portal.utils.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;

public class CustomToast {


  public static void show(String message) {
    showMsg(message, Toast.LENGTH_LONG);
  }

  public static void show(String message, String subMsg) {
    show(message, subMsg, Toast.LENGTH_LONG);
  }

  /**
   * This overload is private, so callers reach it only through the public two-argument show, which
   * always passes LENGTH_LONG.
   */
  private static void show(String message, String subMsg, int duration) {
    Context context = GfanApplication.getInstance();
    View rl = LayoutInflater.from(context).inflate(R.layout.toast_layout_with_submsg, null);
    LinearLayout mToast = rl.findViewById(R.id.toast2);
    // An alpha of 215 out of 255 makes the background about 84 percent opaque.
    mToast.getBackground().setAlpha(215);

    ImageView toast_icon = rl.findViewById(R.id.toast_icon);
    TextView toast_info_2 = rl.findViewById(R.id.toast_info_2);
    TextView toast_info = rl.findViewById(R.id.toast_info);
    toast_icon.setImageResource(R.drawable.ic_commit_succeed);
    toast_info.setText(message);
    toast_info_2.setText(subMsg);

    Toast toast = new Toast(context);
    //设置toast的位置，相对于屏幕居中
    toast.setGravity(Gravity.CENTER, 0, 0);
    //设置toast的显示时长
    toast.setDuration(duration);
    //添加自己的自定义view
    toast.setView(rl);
    //显示toast
    toast.show();
  }

  private static void showMsg(String msg, int duration) {

    Context context = GfanApplication.getInstance();
    View rl = LayoutInflater.from(context).inflate(R.layout.toast_layout_with_submsg, null);
    LinearLayout mToast = rl.findViewById(R.id.toast2);
    mToast.getBackground().setAlpha(215);

    ImageView toast_icon = rl.findViewById(R.id.toast_icon);
    TextView toast_info_2 = rl.findViewById(R.id.toast_info_2);
    TextView toast_info = rl.findViewById(R.id.toast_info);
    toast_icon.setImageResource(R.drawable.ic_commit_succeed);
    // Example: show("Saved") hides toast_info and sets toast_info_2 to "Saved", so a single
    // message appears in the style of the second line.
    toast_info.setVisibility(View.GONE);
    toast_info_2.setText(msg);

    Toast toast = new Toast(context);
    //设置toast的位置，相对于屏幕居中
    toast.setGravity(Gravity.CENTER, 0, 0);
    //设置toast的显示时长
    toast.setDuration(duration);
    //添加自己的自定义view
    toast.setView(rl);
    //显示toast
    toast.show();
  }
}
