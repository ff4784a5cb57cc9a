/*
 * Connects SafetyActivity to its layout. The constructor looks up four status TextViews into the
 * activity's fields. It also attaches debounced click listeners to five rows: change_pwd_row calls
 * gotoChangePwd, and the phone, WeChat, QQ and Weibo rows call onClick. The row views are kept in
 * fields so that unbind can detach their listeners, and unbind also clears the activity's fields
 * and the target.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafetyActivity_ViewBinding implements Unbinder {
  private SafetyActivity target;

  private View view2131298433;

  private View view2131298440;

  private View view2131298452;

  private View view2131298410;

  private View view2131298448;

  @UiThread
  public SafetyActivity_ViewBinding(final SafetyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or its view is not a
    // TextView. The string names the field in that error.
    target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.phone_no, "field 'mPhoneNo'", TextView.class);
    target.mWechatStatus = Utils.findRequiredViewAsType(source, R.id.wechat_status, "field 'mWechatStatus'", TextView.class);
    target.mQQStatus = Utils.findRequiredViewAsType(source, R.id.qq_status, "field 'mQQStatus'", TextView.class);
    target.mSinaStatus = Utils.findRequiredViewAsType(source, R.id.sina_status, "field 'mSinaStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_pwd_row, "method 'gotoChangePwd'");
    view2131298433 = view;
    // DebouncingOnClickListener drops taps that follow too closely, so a double tap on a row leads
    // to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoChangePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_row, "method 'onClick'");
    view2131298440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_row, "method 'onClick'");
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_row, "method 'onClick'");
    view2131298410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_row, "method 'onClick'");
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafetyActivity target = this.target;
    // A second call throws, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNo = null;
    target.mWechatStatus = null;
    target.mQQStatus = null;
    target.mSinaStatus = null;

    // Detaching each listener drops its reference to the activity, and the view fields are then
    // cleared.
    view2131298433.setOnClickListener(null);
    view2131298433 = null;
    view2131298440.setOnClickListener(null);
    view2131298440 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
    view2131298410.setOnClickListener(null);
    view2131298410 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
  }
}
