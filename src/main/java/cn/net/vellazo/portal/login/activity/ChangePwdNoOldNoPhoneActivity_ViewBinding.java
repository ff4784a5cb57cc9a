/*
 * Binds the activity's eight view fields from the given root view by id and wires two clicks: the
 * code label to getVerityCode and the submit label to getRetrievePsd, both through ButterKnife's
 * debouncing listener. unbind undoes this, nulling every field and detaching both listeners, and
 * can succeed only once per binding.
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

public class ChangePwdNoOldNoPhoneActivity_ViewBinding implements Unbinder {
  private ChangePwdNoOldNoPhoneActivity target;

  /**
   * Kept apart from the target's fields so unbind can still detach the click listeners after those
   * fields are nulled.
   */
  private View viewRetrieveOk;

  private View viewVerity;

  @UiThread
  public ChangePwdNoOldNoPhoneActivity_ViewBinding(ChangePwdNoOldNoPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or of the wrong type; the quoted text names the
    // field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source,
        R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerity = Utils.findRequiredViewAsType(source,
        R.id.et_verity, "field 'mEtVerity'", EditText.class);
    view = Utils.findRequiredView(source,
        R.id.tv_verity, "field 'mTvVerity' and method 'getVerityCode'");
    target.mTvVerity = Utils.castView(view,
        R.id.tv_verity, "field 'mTvVerity'", TextView.class);
    viewVerity = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of taps does not fire a
    // burst of code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerityCode();
      }
    });
    view = Utils.findRequiredView(source,
        R.id.tv_retrieve_ok, "field 'mTvRetrieveOK' and method 'getRetrievePsd'");
    target.mTvRetrieveOK = Utils.castView(view,
        R.id.tv_retrieve_ok, "field 'mTvRetrieveOK'", TextView.class);
    viewRetrieveOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getRetrievePsd();
      }
    });
    target.mEtRetrievePsd = Utils.findRequiredViewAsType(source,
        R.id.et_retrieve_psd, "field 'mEtRetrievePsd'", EditText.class);
    target.mEtRetrievePsdOk = Utils.findRequiredViewAsType(source,
        R.id.et_retrieve_psd_ok, "field 'mEtRetrievePsdOk'", EditText.class);
    target.mCbDisplayPsd = Utils.findRequiredViewAsType(source,
        R.id.cb_display_psd, "field 'mCbDisplayPsd'", CheckBox.class);
    target.mCbDisplayPsdOk = Utils.findRequiredViewAsType(source,
        R.id.cb_display_psd_ok, "field 'mCbDisplayPsdOk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdNoOldNoPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerity = null;
    target.mTvVerity = null;
    target.mTvRetrieveOK = null;
    target.mEtRetrievePsd = null;
    target.mEtRetrievePsdOk = null;
    target.mCbDisplayPsd = null;
    target.mCbDisplayPsdOk = null;

    viewVerity.setOnClickListener(null);
    viewVerity = null;
    viewRetrieveOk.setOnClickListener(null);
    viewRetrieveOk = null;
  }
}
