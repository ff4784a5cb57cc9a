/*
 * Wires `ChangePwdActivity`'s annotated fields and its click handler to views found under a given
 * root view, and undoes the wiring in `unbind`. The constructor looks up each id and casts it to
 * the declared type, failing if the id is missing or has another type. Clicks on the submit view
 * go through a `DebouncingOnClickListener` to `getChangePsd`. `unbind` clears every field and the
 * listener, and calling it a second time throws.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so that `unbind` can detach the click listener from the same view.
   */
  private View clickView;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View views;
    target.mEtChangeOldPsd = Utils.findRequiredViewAsType(source, R.id.et_change_old_psd, "field 'mEtChangeOldPsd'", EditText.class);
    target.mEtChangeNewPsd = Utils.findRequiredViewAsType(source, R.id.et_change_new_psd, "field 'mEtChangeNewPsd'", EditText.class);
    target.mEtChangeNewPsdOk = Utils.findRequiredViewAsType(source, R.id.et_change_new_psd_ok, "field 'mEtChangeNewPsdOk'", EditText.class);
    target.mCbDisplayOldPsd = Utils.findRequiredViewAsType(source, R.id.cb_display_old_psd, "field 'mCbDisplayOldPsd'", CheckBox.class);
    target.mCbDisplayNewPsd = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd, "field 'mCbDisplayNewPsd'", CheckBox.class);
    target.mCbDisplayNewPsdOk = Utils.findRequiredViewAsType(source, R.id.cb_display_new_psd_ok, "field 'mCbDisplayNewPsdOk'", CheckBox.class);
    // One lookup serves both the `mTvChangePsd` field and the click handler for the same id.
    views = Utils.findRequiredView(source, R.id.tv_change_psd, "field 'mTvChangePsd' and method 'getChangePsd'");
    target.mTvChangePsd = Utils.castView(views, R.id.tv_change_psd, "field 'mTvChangePsd'", TextView.class);
    clickView = views;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a quick double tap
    // does not submit twice.
    views.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getChangePsd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A null `target` means `unbind` already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields, so any later call to `unbind` hits the check above.
    this.target = null;

    target.mEtChangeOldPsd = null;
    target.mEtChangeNewPsd = null;
    target.mEtChangeNewPsdOk = null;
    target.mCbDisplayOldPsd = null;
    target.mCbDisplayNewPsd = null;
    target.mCbDisplayNewPsdOk = null;
    target.mTvChangePsd = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
