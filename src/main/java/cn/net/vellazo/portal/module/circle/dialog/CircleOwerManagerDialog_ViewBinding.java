/*
 * Connects the three buttons in CircleOwerManagerDialog's layout to its disband, transfer and
 * clickDismiss methods, and undoes that link on unbind. The constructor finds each view under the
 * given root and keeps it in a field. It then installs a DebouncingOnClickListener that forwards
 * the tap to the target. unbind detaches those listeners and drops the references, and it may run
 * only once.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleOwerManagerDialog_ViewBinding implements Unbinder {
  private CircleOwerManagerDialog target;

  private View viewDisband;

  private View viewTransfer;

  private View viewDismiss;

  @UiThread
  public CircleOwerManagerDialog_ViewBinding(CircleOwerManagerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names
    // this binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_disband, "method 'disband'");
    viewDisband = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.disband();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'transfer'");
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transfer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'clickDismiss'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewDisband.setOnClickListener(null);
    viewDisband = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
