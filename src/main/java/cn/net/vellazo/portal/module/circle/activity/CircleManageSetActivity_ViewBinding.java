/*
 * Butter Knife binding for CircleManageSetActivity. The constructor looks up the four list-item
 * rows in the inflated layout and stores them in the activity's fields. It also attaches debounced
 * click listeners that call clickCategoryItem, clickRoleItem and clickInteractItem. The clicked
 * views are kept in fields so unbind can detach their listeners; unbind may run once, and a second
 * call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class CircleManageSetActivity_ViewBinding implements Unbinder {
  private CircleManageSetActivity target;

  private View categoryView;

  private View roleView;

  private View interactView;

  @UiThread
  public CircleManageSetActivity_ViewBinding(final CircleManageSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain every id looked
    // up here.
    view = Utils.findRequiredView(source, R.id.categoryCLI, "field 'categoryCLI' and method 'clickCategoryItem'");
    target.categoryCLI = Utils.castView(view, R.id.categoryCLI, "field 'categoryCLI'", CommonListItem.class);
    categoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCategoryItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleCLI, "field 'roleCLI' and method 'clickRoleItem'");
    target.roleCLI = Utils.castView(view, R.id.roleCLI, "field 'roleCLI'", CommonListItem.class);
    roleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRoleItem();
      }
    });
    target.qbqljyCLI = Utils.findRequiredViewAsType(source, R.id.qbqljyCLI, "field 'qbqljyCLI'", CommonListItem.class);
    target.jrqzbxtxCLI = Utils.findRequiredViewAsType(source, R.id.jrqzbxtxCLI, "field 'jrqzbxtxCLI'", CommonListItem.class);
    // The interaction row gets only a click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.interactCLI, "method 'clickInteractItem'");
    interactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInteractItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleManageSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's row fields are null; its null checks on jrqzbxtxCLI cover event
    // and error callbacks that arrive later.
    target.categoryCLI = null;
    target.roleCLI = null;
    target.qbqljyCLI = null;
    target.jrqzbxtxCLI = null;

    categoryView.setOnClickListener(null);
    categoryView = null;
    roleView.setOnClickListener(null);
    roleView = null;
    interactView.setOnClickListener(null);
    interactView = null;
  }
}
