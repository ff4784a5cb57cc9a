/*
 * Looks up CategoryListOnSetActivity's nav bar, list and add row from the inflated layout and
 * clears them on unbind; the add row gets no click listener here, and the activity hides it.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class CategoryListOnSetActivity_ViewBinding implements Unbinder {
  private CategoryListOnSetActivity target;

  @UiThread
  public CategoryListOnSetActivity_ViewBinding(CategoryListOnSetActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.categoryListRV = Utils.findRequiredViewAsType(source, R.id.category_list_rv, "field 'categoryListRV'", RecyclerView.class);
    target.addCategoryCLI = Utils.findRequiredViewAsType(source, R.id.add_category_cli, "field 'addCategoryCLI'", CommonListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListOnSetActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target; clearing the fields below stops
    // the activity from holding its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.categoryListRV = null;
    target.addCategoryCLI = null;
  }
}
