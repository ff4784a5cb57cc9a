/*
 * Binds CategoryListActivity's nav bar, list and add row from the inflated layout and routes
 * add-row clicks to toAddCategory; unbind undoes both and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  private View addCategoryView;

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a layout without one of these ids fails while binding instead of leaving a
    // null field.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.categoryListRV = Utils.findRequiredViewAsType(source, R.id.category_list_rv, "field 'categoryListRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_category_cli, "field 'addCategoryCLI' and method 'toAddCategory'");
    target.addCategoryCLI = Utils.castView(view, R.id.add_category_cli, "field 'addCategoryCLI'", CommonListItem.class);
    // The raw view is kept so unbind can detach its listener.
    addCategoryView = view;
    // The debouncing listener drops extra taps that arrive before it resets, so a quick double tap
    // does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddCategory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.categoryListRV = null;
    target.addCategoryCLI = null;

    addCategoryView.setOnClickListener(null);
    addCategoryView = null;
  }
}
