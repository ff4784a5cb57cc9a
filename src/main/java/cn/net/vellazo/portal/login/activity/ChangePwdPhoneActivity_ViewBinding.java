/*
 * Butter Knife binding for ChangePwdPhoneActivity. The constructor looks up each required view in
 * source by id, assigns it to the activity's field and attaches debounced click handlers:
 * changePsd for tv_phone_ok and getVerity for tv_verity. unbind undoes this exactly once by
 * nulling the activity's fields and detaching both click listeners.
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

public class ChangePwdPhoneActivity_ViewBinding implements Unbinder {
  private ChangePwdPhoneActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are nulled.
   */
  private View phoneOkView;

  private View verityView;

  @UiThread
  public ChangePwdPhoneActivity_ViewBinding(final ChangePwdPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or has the wrong type, and the message
    // names the field.
    target.mTvPhoneMsg = Utils.findRequiredViewAsType(source, R.id.tv_phone_msg, "field 'mTvPhoneMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_ok, "field 'mTvPhoneOk' and method 'changePsd'");
    target.mTvPhoneOk = Utils.castView(view, R.id.tv_phone_ok, "field 'mTvPhoneOk'", TextView.class);
    phoneOkView = view;
    // The debouncing listener drops rapid repeat taps, so one tap sends a single change-password
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePsd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verity, "field 'mTvVerity' and method 'getVerity'");
    target.mTvVerity = Utils.castView(view, R.id.tv_verity, "field 'mTvVerity'", TextView.class);
    verityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerity();
      }
    });
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.et_verity, "field 'mEtVerity'", EditText.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtNewPwdOk = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_ok, "field 'mEtNewPwdOk'", EditText.class);
    target.mCbPwd = Utils.findRequiredViewAsType(source, R.id.cb_pwd, "field 'mCbPwd'", CheckBox.class);
    target.mCbPwdOk = Utils.findRequiredViewAsType(source, R.id.cb_pwd_ok, "field 'mCbPwdOk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdPhoneActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhoneMsg = null;
    target.mTvPhoneOk = null;
    target.mTvVerity = null;
    target.mEtVerity = null;
    target.mEtNewPwd = null;
    target.mEtNewPwdOk = null;
    target.mCbPwd = null;
    target.mCbPwdOk = null;

    phoneOkView.setOnClickListener(null);
    phoneOkView = null;
    verityView.setOnClickListener(null);
    verityView = null;
  }
}
