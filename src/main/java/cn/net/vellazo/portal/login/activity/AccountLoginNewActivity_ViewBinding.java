/*
 * Connects AccountLoginNewActivity to its layout. The constructor finds each view by id in the
 * source view and stores fifteen of them in the activity's fields. It also attaches a click
 * listener to nine views, and every one of those listeners forwards to the single
 * onViewClicked(View) method. The nine clickable views are also kept in this object's own fields
 * so unbind can detach their listeners later. The expected order is to construct once and unbind
 * once; unbind clears the activity's fields and the listeners, and a second call throws.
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

public class AccountLoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind detects that it was
   * already called.
   */
  private AccountLoginNewActivity target;

  /**
   * Each of the nine ...View fields holds a clickable view only so unbind can remove its listener.
   * Four of them (qqOauthLoginView, suggestView, loginNewAccountView, wxView) have no matching
   * field in the activity.
   */
  private View tvUserPhoneView;

  private View tvUserAccountView;

  private View tvLoginVerityView;

  private View tvLoginView;

  private View tvLoginForgetPasswordView;

  private View qqOauthLoginView;

  private View suggestView;

  private View loginNewAccountView;

  private View wxView;

  /**
   * Runs on the UI thread. findRequiredView throws with the quoted description if an id is missing
   * from source. castView and findRequiredViewAsType throw if the view found has a different
   * class. So a layout that lacks one of these ids, or changes a view's type, fails here rather
   * than leaving a null field.
   */
  @UiThread
  public AccountLoginNewActivity_ViewBinding(final AccountLoginNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onViewClicked'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    tvUserPhoneView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once. Since all nine views share that method, the
    // activity must tell them apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_account, "field 'tvUserAccount' and method 'onViewClicked'");
    target.tvUserAccount = Utils.castView(view, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    tvUserAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    // The layout must use LoginClearEditText for the phone and account fields; a plain EditText
    // there makes the cast fail.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", LoginClearEditText.class);
    target.etLoginVerity = Utils.findRequiredViewAsType(source, R.id.et_login_verity, "field 'etLoginVerity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_verity, "field 'tvLoginVerity' and method 'onViewClicked'");
    target.tvLoginVerity = Utils.castView(view, R.id.tv_login_verity, "field 'tvLoginVerity'", TextView.class);
    tvLoginVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_sent_phone, "field 'tvSentPhone'", TextView.class);
    target.llLoginPhoneVerity = Utils.findRequiredViewAsType(source, R.id.ll_login_phone_verity, "field 'llLoginPhoneVerity'", LinearLayout.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", LoginClearEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.llLoginAccountPsd = Utils.findRequiredViewAsType(source, R.id.ll_login_account_psd, "field 'llLoginAccountPsd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword' and method 'onViewClicked'");
    target.tvLoginForgetPassword = Utils.castView(view, R.id.tv_login_forget_password, "field 'tvLoginForgetPassword'", TextView.class);
    tvLoginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    target.mCbDisplay = Utils.findRequiredViewAsType(source, R.id.cb_display, "field 'mCbDisplay'", CheckBox.class);
    // From here on the views are bound for clicks only: the description names just the method, and
    // nothing is written to the activity.
    view = Utils.findRequiredView(source, R.id.btn_qq_oauth_login, "method 'onViewClicked'");
    qqOauthLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggest, "method 'onViewClicked'");
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_new_account, "method 'onViewClicked'");
    loginNewAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled so the rest of the method can still
    // clear the activity's fields.
    AccountLoginNewActivity target = this.target;
    // A second unbind fails here instead of reaching the View fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding the views after unbinding; activity code that
    // touches them afterwards sees null.
    target.tvUserPhone = null;
    target.tvUserAccount = null;
    target.tvLoginTitle = null;
    target.etLoginPhone = null;
    target.etLoginVerity = null;
    target.tvLoginVerity = null;
    target.tvSentPhone = null;
    target.llLoginPhoneVerity = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.llLoginAccountPsd = null;
    target.tvLogin = null;
    target.tvLoginForgetPassword = null;
    target.tvLoginRule = null;
    target.mCbDisplay = null;

    // Removing each listener drops the anonymous class, which captures the final target, so the
    // view no longer keeps the activity reachable.
    tvUserPhoneView.setOnClickListener(null);
    tvUserPhoneView = null;
    tvUserAccountView.setOnClickListener(null);
    tvUserAccountView = null;
    tvLoginVerityView.setOnClickListener(null);
    tvLoginVerityView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvLoginForgetPasswordView.setOnClickListener(null);
    tvLoginForgetPasswordView = null;
    qqOauthLoginView.setOnClickListener(null);
    qqOauthLoginView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    loginNewAccountView.setOnClickListener(null);
    loginNewAccountView = null;
    wxView.setOnClickListener(null);
    wxView = null;
  }
}
