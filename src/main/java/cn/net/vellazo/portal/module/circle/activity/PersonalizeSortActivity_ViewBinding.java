/*
 * Binds the sort screen's RecyclerView from the layout into the activity's sortRV field and clears
 * it again in unbind, which throws if called a second time.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PersonalizeSortActivity_ViewBinding implements Unbinder {
  private PersonalizeSortActivity target;

  @UiThread
  public PersonalizeSortActivity_ViewBinding(PersonalizeSortActivity target, View source) {
    this.target = target;

    target.sortRV = Utils.findRequiredViewAsType(source, R.id.personalize_sort_rv, "field 'sortRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizeSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRV = null;
  }
}
