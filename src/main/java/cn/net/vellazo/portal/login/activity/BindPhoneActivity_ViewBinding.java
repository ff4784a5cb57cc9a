/*
 * Binds BindPhoneActivity's two input fields and two buttons by id, and routes clicks on the OK
 * button, the code button and the back image to goBind, goVerity and goBack. The three clicked
 * views are kept here so unbind, which may run only once, can remove their listeners after nulling
 * the activity's four view fields.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View tvOkView;

  private View tvVerityView;

  private View ivBackView;

  /**
   * Throws if any of the five ids is missing from source, or if a view's class differs from the
   * type its field needs.
   */
  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mEtphone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtphone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.et_verity, "field 'mEtVerity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'goBind'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verity, "field 'mTvVerity' and method 'goVerity'");
    target.mTvVerity = Utils.castView(view, R.id.tv_verity, "field 'mTvVerity'", TextView.class);
    tvVerityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goVerity();
      }
    });
    // The back image is bound only for clicks; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mTvVerity is null, which VerifyCodeTimer checks before touching it.
    target.mEtphone = null;
    target.mEtVerity = null;
    target.mTvOk = null;
    target.mTvVerity = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvVerityView.setOnClickListener(null);
    tvVerityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
