/*
 * Binds the sort screen's RecyclerView into CSpecialSortActivity's sortRV field and clears it on
 * unbind. There are no click listeners, and a second unbind throws.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CSpecialSortActivity_ViewBinding implements Unbinder {
  private CSpecialSortActivity target;

  @UiThread
  public CSpecialSortActivity_ViewBinding(CSpecialSortActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSpecialSortActivity_ViewBinding(CSpecialSortActivity target, View source) {
    this.target = target;

    
    target.sortRV = Utils.findRequiredViewAsType(source, R.id.sortRV, "field 'sortRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSpecialSortActivity target = this.target;
    // A null target means the binding was already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRV = null;

    
  }
}
