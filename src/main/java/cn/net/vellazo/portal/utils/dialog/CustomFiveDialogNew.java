/*
 * Builds a popup whose layout depends on the numeric view mode carried by a TkDataBean.
 * Builder.createFiveDialog puts the layout into a new dialog and looks up every view. It then
 * branches on the mode: modes 0 and 1 hide the container and show a toast instead, and modes 2 to
 * 5 arrange the image, the text and the buttons in different ways. Button taps go to a
 * DialogClickListener, which is read at tap time, so it may be set before or after creation. The
 * dialog comes back unshown, and it closes itself only when the mode 2 picture is tapped.
 */
package cn.net.vellazo.portal.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.TkDataBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.bumptech.glide.Glide;

public class CustomFiveDialogNew extends Dialog {

  public CustomFiveDialogNew(@NonNull Context context) {
    super(context);
  }

  public CustomFiveDialogNew(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  protected CustomFiveDialogNew(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  /**
   * Keeps the created dialog and its views in fields so that the click handlers built inside
   * createFiveDialog can reach them. Each call to createFiveDialog replaces these fields.
   */
  public static class Builder {
    public CustomFiveDialogNew mDialog;
    TkDataBean mtkdataBean;
    DialogClickListener dialogClickListener;
    private Activity activity;

    private LinearLayout mdialog_bottom1;
    private LinearLayout mdialog_bottom2;
    private TextView mdialog_title, mmidd_submit;
    private TextView mdialog_mid_message;
    private ImageView mdialog_mid_image, mdialogbackgrou_image;
    private TextView mleftpush_botton, mrightpush_botton;
    private ImageView mdialog_close;
    private RelativeLayout mdialog_five;
    private LocalBroadcastManager localBroadcastManager;
    private LinearLayout mdialog_mid;


    public Builder(Activity context) {
      activity = context;
    }


    @SuppressLint({"CutPasteId", "SetTextI18n"})
    public CustomFiveDialogNew createFiveDialog(TkDataBean tkDataBean) {
      mtkdataBean = tkDataBean;
      // The dialog uses the Activity as its context. Its window fills the screen width and wraps
      // its height. Touches outside do not close it, but the back key still can, because a Dialog
      // is cancelable by default.
      mDialog = new CustomFiveDialogNew(activity, R.style.Custom_Progress);
      Window window = mDialog.getWindow();
      window.setContentView(R.layout.dialog_center_fivenew);
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
      mDialog.setCanceledOnTouchOutside(false);
      mdialog_title = window.findViewById(R.id.dialog_title);
      mdialog_mid_message = window.findViewById(R.id.dialog_mid_message);
      mdialog_mid_image = window.findViewById(R.id.dialog_mid_image);
      mdialog_bottom1 = window.findViewById(R.id.dialog_bottom1);
      mmidd_submit = window.findViewById(R.id.midd_submit);
      mdialog_bottom2 = window.findViewById(R.id.dialog_bottom2);
      mdialog_five = window.findViewById(R.id.dialog_five);
      mleftpush_botton = window.findViewById(R.id.leftpush_botton);
      mrightpush_botton = window.findViewById(R.id.rightpush_botton);
      mdialog_close = window.findViewById(R.id.dialog_close);
      mdialogbackgrou_image = window.findViewById(R.id.dialogbackgrou_image);
      mdialog_mid = window.findViewById(R.id.dialog_mid);

      localBroadcastManager = LocalBroadcastManager.getInstance(activity);

      Log.d("lscxd", "View_mode" + mtkdataBean.getView_mode());
      // Example: for view mode 1 the whole container is hidden and the message is shown through
      // CustomToast, yet a dialog is still returned. Any value outside 0 to 5 leaves every view as
      // the layout gives it.
      switch (mtkdataBean.getView_mode()) {
        case 0:
          // Mode 0 shows a plain system toast built on the Activity, while mode 1 uses the app's
          // styled CustomToast.
          mdialog_five.setVisibility(View.GONE);
          Toast.makeText(activity, mtkdataBean.getMessage(), Toast.LENGTH_SHORT).show();
          break;
        case 1:
          mdialog_five.setVisibility(View.GONE);
          CustomToast.show(mtkdataBean.getMessage());
          break;
        case 2:
          // Mode 2 hides the middle block, the title, the message, the middle image and the
          // two-button row, leaving the background picture and the close button.
          mdialog_five.setVisibility(View.VISIBLE);
          mdialog_mid.setVisibility(View.GONE);
          mdialog_title.setVisibility(View.GONE);

          mdialog_mid_message.setVisibility(View.GONE);
          mdialog_mid_image.setVisibility(View.GONE);
          mdialog_bottom2.setVisibility(View.GONE);
          // The close button only reports the tap. The listener must dismiss the dialog itself,
          // and if no listener is set the tap does nothing.
          mdialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          // A null URL skips loading, so the background view keeps its current content.
          if (mtkdataBean.getImage_url() != null) {
            Glide.with(activity).load(mtkdataBean.getImage_url()).into(mdialogbackgrou_image);
          }
          // Tapping the picture opens the login screen when no token is stored, and otherwise
          // calls intentSelf. The dialog is dismissed in both cases.
          mdialogbackgrou_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (TextUtils.isEmpty(UserSession.getToken2())) {
                RouterUtils.getInstance().launchLogin();
              } else {
                RouterUtils.getInstance().intentSelf(activity);
              }
              mDialog.dismiss();
            }
          });
          break;
        case 3:
          // Mode 3 shows the title in white at 24 sp and a centred white message at 12 sp over the
          // background image, and hides the two-button row.
          mdialog_five.setVisibility(View.VISIBLE);
          mdialog_five.setBackgroundColor(0xffffffff);
          mdialog_title.setText(mtkdataBean.getTitle());
          mdialog_mid_message.setText(mtkdataBean.getMessage());
          mdialog_mid_message.setGravity(Gravity.CENTER);
          mdialog_title.setTextColor(0xffffffff);
          mdialog_title.setTextSize(24f);
          mdialog_mid_message.setTextSize(12f);
          mdialog_mid_message.setTextColor(0xffffffff);
          mdialog_bottom2.setVisibility(View.GONE);
          mdialog_close.setVisibility(View.VISIBLE);
          mdialog_mid_image.setVisibility(View.GONE);
          mdialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          if (mtkdataBean.getImage_url() != null) {
            Glide.with(activity).load(mtkdataBean.getImage_url()).into(mdialogbackgrou_image);
          }
          break;
        case 4:
          // Mode 4 hides the single-button row and shows the two-button row. Only the right
          // button's label comes from the bean.
          mdialog_five.setVisibility(View.VISIBLE);
          mdialog_five.setBackgroundColor(0xffffffff);
          mdialog_title.setText(mtkdataBean.getTitle());//标题

          mdialog_mid_message.setText(mtkdataBean.getMessage());//内容
          mdialog_mid_image.setVisibility(View.GONE);//不展示图片
          mdialog_bottom1.setVisibility(View.GONE);
          mdialog_bottom2.setVisibility(View.VISIBLE);
          mrightpush_botton.setText(mtkdataBean.getBtn_title());
          // The close, right and left buttons all call setOnCliCancleck, so the listener has to
          // tell them apart by the View passed in, for example by its id.
          mdialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          mrightpush_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          mleftpush_botton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          break;
        // Mode 5 shows a rounded middle picture and one centred button, whose tap calls
        // setOnGoNextClick. The close button calls setOnCliCancleck.
        case 5:
          mdialog_five.setVisibility(View.VISIBLE);
          mdialog_five.setBackgroundColor(0xffffffff);
          mdialog_title.setText(mtkdataBean.getTitle());
          mdialog_title.setTextSize(18f);
          mdialog_mid_message.setText(mtkdataBean.getMessage());
          mdialog_mid_message.setGravity(Gravity.CENTER);
          mdialog_mid_message.setTextSize(15f);
          mdialog_mid_image.setVisibility(View.VISIBLE);
          GlideImageLoader2.loadRoundedImageDefault(activity, mdialog_mid_image, mtkdataBean.getImage_url(), 3);
          mmidd_submit.setText(mtkdataBean.getBtn_title());
          mmidd_submit.setTextSize(15f);

          mdialog_close.setVisibility(View.VISIBLE);
          mdialog_bottom1.setVisibility(View.VISIBLE);
          mdialog_bottom2.setVisibility(View.GONE);
          mmidd_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnGoNextClick(v);
              }
            }
          });
          mdialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (dialogClickListener != null) {
                dialogClickListener.setOnCliCancleck(v);
              }
            }
          });
          break;
        default:
          break;
      }

      return mDialog;
    }

    /**
     * Every click handler reads this field when tapped, so setting a new listener also takes
     * effect for a dialog that was already built.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
      this.dialogClickListener = dialogClickListener;
    }


  }

  /**
   * createFiveDialog calls setOnGoNextClick only for the mode 5 button. It calls setOnCliCancleck
   * for the close buttons and for both buttons of the two-button row.
   */
  public interface DialogClickListener {
    void setOnGoNextClick(View v);

    void setOnCliCancleck(View v);

    void setOnSubmitClick(View v);
  }


}
