/*
 * Connects ResetPwdActivity's view fields to the views in a layout and routes clicks on tv_sure
 * and iv_back to its onViewClicked. The constructor looks up each id as a required view and
 * assigns the cast result to the activity. unbind reverses this and can run only once.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private ResetPwdActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View sureView;

  private View backView;

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    target.etPwdNew = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etPwdNew'", EditText.class);
    target.cbDisplayNewPsd = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd, "field 'cbDisplayNewPsd'", CheckBox.class);
    target.etPwdNewOk = Utils.findRequiredViewAsType(source, R.id.et_pwd_new_ok, "field 'etPwdNewOk'", EditText.class);
    target.cbDisplayNewPsdOk = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd_ok, "field 'cbDisplayNewPsdOk'", CheckBox.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The debouncing listener filters rapid repeated taps, so the sure button cannot submit twice
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginAccount = null;
    target.etPwdNew = null;
    target.cbDisplayNewPsd = null;
    target.etPwdNewOk = null;
    target.cbDisplayNewPsdOk = null;
    target.tvLoginRule = null;
    target.tvSure = null;

    // Detaching the listeners drops their reference to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
