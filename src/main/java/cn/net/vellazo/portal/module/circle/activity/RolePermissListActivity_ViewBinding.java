/*
 * Connects a RolePermissListActivity's two RecyclerViews and finish TextView to its layout through
 * ButterKnife. The constructor also makes a click on the finish view call toFinish. unbind nulls
 * the fields and removes that listener.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class RolePermissListActivity_ViewBinding implements Unbinder {
  private RolePermissListActivity target;

  /**
   * Kept so unbind can remove the click listener after target's fields are cleared.
   */
  private View finishView;

  @UiThread
  public RolePermissListActivity_ViewBinding(final RolePermissListActivity target, View source) {
    this.target = target;

    View view;
    target.nrglRV = Utils.findRequiredViewAsType(source, R.id.nrglRV, "field 'nrglRV'", RecyclerView.class);
    target.qxglRV = Utils.findRequiredViewAsType(source, R.id.qxglRV, "field 'qxglRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finishTV, "field 'finishTV' and method 'toFinish'");
    target.finishTV = Utils.castView(view, R.id.finishTV, "field 'finishTV'", TextView.class);
    finishView = view;
    // A debouncing listener drops a click that arrives right after another, so a quick double tap
    // calls toFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RolePermissListActivity target = this.target;
    // Throws on a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nrglRV = null;
    target.qxglRV = null;
    target.finishTV = null;

    // Detaches the click listener so the finish view no longer refers to the activity.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
