/*
 * Binds WriteAddressActivity's view fields to views found by id under a source view and wires two
 * debounced clicks: tvAddress calls onAddAddressClicked to open the city picker, and
 * tvAddressSubmit calls onViewClicked to start submission. unbind reverses this by clearing the
 * activity's fields and both click listeners and dropping the target, so it can run only once.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WriteAddressActivity_ViewBinding implements Unbinder {
  private WriteAddressActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners after the activity's fields
   * are cleared.
   */
  private View viewTvAddress;

  private View viewTvAddressSubmit;

  @UiThread
  public WriteAddressActivity_ViewBinding(final WriteAddressActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this fails with the quoted field
    // description.
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tvAddress is both a field and a click target, so it is first found as a plain View, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddAddressClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAddressClicked();
      }
    });
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'etDetailAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_submit, "field 'tvAddressSubmit' and method 'onViewClicked'");
    target.tvAddressSubmit = Utils.castView(view, R.id.tv_address_submit, "field 'tvAddressSubmit'", TextView.class);
    viewTvAddressSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteAddressActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReceiver = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.etRemark = null;
    target.tvAddressSubmit = null;
    target.ll = null;

    // Removing the listeners stops the views from holding onto the activity through the anonymous
    // click handlers.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvAddressSubmit.setOnClickListener(null);
    viewTvAddressSubmit = null;
  }
}
