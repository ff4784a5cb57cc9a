/*
 * Binds LoginActivity's views by resource id and routes their clicks to the activity's methods,
 * following ButterKnife's Unbinder contract. The constructor looks up each view in source, assigns
 * the activity's fields and attaches debounced click listeners, keeping the clickable views in
 * fields of its own; unbind later clears both. Construction has to happen after the activity's
 * layout is set, because every lookup is required and fails when the view is absent.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private LoginActivity target;

  /**
   * Views that carry listeners, kept so unbind can detach each one even though several have no
   * matching field on the activity.
   */
  private View loginTvLoginView;
  private View loginTvVerityView;
  private View loginBackView;
  private View loginTvAccountView;
  private View loginTvForgetPasswordView;
  private View loginTvUserPhoneLoginView;
  private View loginTvWeichatView;
  private View loginTvQqView;
  private View loginTvSinaView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has a different type.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.login_et_verity, "field 'mEtVerity'", EditText.class);
    View view;
    // The login button is both a field and a click target, so it is found as a plain View first
    // and then cast, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'mTvLogin'", TextView.class);
    loginTvLoginView = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the main
    // thread after a click, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_verity, "field 'mTvVerity' and method 'getVerityCode'");
    target.mTvVerity = Utils.castView(view, R.id.login_tv_verity, "field 'mTvVerity'", TextView.class);
    loginTvVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerityCode();
      }
    });
    target.mTvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'mTvLoginTitle'", TextView.class);
    target.mTvLoginTitle01 = Utils.findRequiredViewAsType(source, R.id.tv_login_title_01, "field 'mTvLoginTitle01'", TextView.class);
    target.mTvLoginRule = Utils.findRequiredViewAsType(source, R.id.login_tv_rule, "field 'mTvLoginRule'", TextView.class);
    target.mLlLoginPhoneVerity = Utils.findRequiredViewAsType(source, R.id.ll_login_phone_verity, "field 'mLlLoginPhoneVerity'", LinearLayout.class);
    target.mLlLoginAccountPsd = Utils.findRequiredViewAsType(source, R.id.ll_login_account_psd, "field 'mLlLoginAccountPsd'", LinearLayout.class);
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.login_et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtPassword'", EditText.class);
    target.mCbDisplay = Utils.findRequiredViewAsType(source, R.id.login_cb_display_password, "field 'mCbDisplay'", CheckBox.class);
    // Views bound only for a click handler have no activity field; this local reference is the
    // only handle kept.
    view = Utils.findRequiredView(source, R.id.login_back, "method 'goBack'");
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_account, "method 'goLoginAccount'");
    loginTvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_password, "method 'goRetrievePwd'");
    loginTvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRetrievePwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_user_phone_login, "method 'goLoginPhone'");
    loginTvUserPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginPhone();
      }
    });
    // The three social login views share onClick with the login button, so that method has to tell
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.login_tv_weichat, "method 'onClick'");
    loginTvWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_QQ, "method 'onClick'");
    loginTvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_sina, "method 'onClick'");
    loginTvSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the views, so code running after unbind
    // sees null rather than stale views.
    target.mEtPhone = null;
    target.mEtVerity = null;
    target.mTvLogin = null;
    target.mTvVerity = null;
    target.mTvLoginTitle = null;
    target.mTvLoginTitle01 = null;
    target.mTvLoginRule = null;
    target.mLlLoginPhoneVerity = null;
    target.mLlLoginAccountPsd = null;
    target.mEtAccount = null;
    target.mEtPassword = null;
    target.mCbDisplay = null;

    // Detaching each listener releases the anonymous classes' hold on the activity through target.
    loginTvLoginView.setOnClickListener(null);
    loginTvLoginView = null;
    loginTvVerityView.setOnClickListener(null);
    loginTvVerityView = null;
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    loginTvAccountView.setOnClickListener(null);
    loginTvAccountView = null;
    loginTvForgetPasswordView.setOnClickListener(null);
    loginTvForgetPasswordView = null;
    loginTvUserPhoneLoginView.setOnClickListener(null);
    loginTvUserPhoneLoginView = null;
    loginTvWeichatView.setOnClickListener(null);
    loginTvWeichatView = null;
    loginTvQqView.setOnClickListener(null);
    loginTvQqView = null;
    loginTvSinaView.setOnClickListener(null);
    loginTvSinaView = null;
  }
}
