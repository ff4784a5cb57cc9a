/*
 * Connects RetrievePasswordActivity to its layout. The constructor finds each view by id in
 * source, stores it in the target's fields, and attaches debounced click listeners to three views
 * that call getVerityCode, getRetrievePsd and getEmailRetrievePsd. Those three views are kept so
 * unbind can remove their listeners. unbind also nulls every target field, and it may run only
 * once.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View tvVerityView;

  private View tvRetrieveOkView;

  private View tvGoEmailView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source, R.id.et_verity, "field 'mEtVerity'", EditText.class);
    // One lookup serves both the mTvVerity field and its click handler.
    view = Utils.findRequiredView(source, R.id.tv_verity, "field 'mTvVerity' and method 'getVerityCode'");
    target.mTvVerity = Utils.castView(view, R.id.tv_verity, "field 'mTvVerity'", TextView.class);
    tvVerityView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap makes at most one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getVerityCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retrieve_ok, "field 'mTvRetrieveOK' and method 'getRetrievePsd'");
    target.mTvRetrieveOK = Utils.castView(view, R.id.tv_retrieve_ok, "field 'mTvRetrieveOK'", TextView.class);
    tvRetrieveOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getRetrievePsd();
      }
    });
    target.mEtRetrievePsd = Utils.findRequiredViewAsType(source, R.id.et_retrieve_psd, "field 'mEtRetrievePsd'", EditText.class);
    target.mEtRetrievePsdOk = Utils.findRequiredViewAsType(source, R.id.et_retrieve_psd_ok, "field 'mEtRetrievePsdOk'", EditText.class);
    target.mCbDisplayPsd = Utils.findRequiredViewAsType(source, R.id.cb_display_psd, "field 'mCbDisplayPsd'", CheckBox.class);
    target.mCbDisplayPsdOk = Utils.findRequiredViewAsType(source, R.id.cb_display_psd_ok, "field 'mCbDisplayPsdOk'", CheckBox.class);
    // This view gets only a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.tv_go_email, "method 'getEmailRetrievePsd'");
    tvGoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getEmailRetrievePsd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerity = null;
    target.mTvVerity = null;
    target.mTvRetrieveOK = null;
    target.mEtRetrievePsd = null;
    target.mEtRetrievePsdOk = null;
    target.mCbDisplayPsd = null;
    target.mCbDisplayPsdOk = null;

    // Removing the listeners drops their references to the activity.
    tvVerityView.setOnClickListener(null);
    tvVerityView = null;
    tvRetrieveOkView.setOnClickListener(null);
    tvRetrieveOkView = null;
    tvGoEmailView.setOnClickListener(null);
    tvGoEmailView = null;
  }
}
