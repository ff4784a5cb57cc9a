/*
 * Attaches DropOutCircleDialog's confirm and cancel methods to their buttons inside the source
 * view, and removes those listeners on unbind.
 */
package cn.net.vellazo.portal.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class DropOutCircleDialog_ViewBinding implements Unbinder {
  private DropOutCircleDialog target;

  private View viewDropOut;

  private View viewCancel;

  @UiThread
  public DropOutCircleDialog_ViewBinding(DropOutCircleDialog target, View source) {
    this.target = target;

    View view;
    // Both buttons are required, so a missing id throws. Neither button is stored on the dialog;
    // each is kept only here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.dialog_drop_out, "method 'clickDropOut'");
    viewDropOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDropOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_drop_out_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind, since the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDropOut.setOnClickListener(null);
    viewDropOut = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
