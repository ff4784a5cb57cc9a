/*
 * Binds RoleListActivity's navigation bar, add-role row, two role lists and their titles from the
 * layout, and throws an exception naming the field if a required id is missing. Only the add-role
 * row gets a click handler, a debounced call to toAddRole. unbind clears the activity's fields and
 * that row's listener, and throws if the binding was already released.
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
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class RoleListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private RoleListActivity target;

  private View addRoleView;

  @UiThread
  public RoleListActivity_ViewBinding(final RoleListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_role_cli, "field 'mAddRoleCli' and method 'toAddRole'");
    target.mAddRoleCli = Utils.castView(view, R.id.add_role_cli, "field 'mAddRoleCli'", CommonListItem.class);
    addRoleView = view;
    // The click is debounced, so a quick double tap calls toAddRole once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.toAddRole();
      }
    });
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
    target.joinCircleRoleRV = Utils.findRequiredViewAsType(source, R.id.join_circle_role_rv, "field 'joinCircleRoleRV'", RecyclerView.class);
    target.manageRoleRV = Utils.findRequiredViewAsType(source, R.id.manage_role_rv, "field 'manageRoleRV'", RecyclerView.class);
    target.joinCircleRoleLabel = Utils.findRequiredViewAsType(source, R.id.join_circle_role_label, "field 'joinCircleRoleLabel'", CircleGroupTitle.class);
    target.manageRoleLabel = Utils.findRequiredViewAsType(source, R.id.manage_role_label, "field 'manageRoleLabel'", CircleGroupTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddRoleCli = null;
    target.navView = null;
    target.joinCircleRoleRV = null;
    target.manageRoleRV = null;
    target.joinCircleRoleLabel = null;
    target.manageRoleLabel = null;

    // The listener captures the activity, so removing it drops the row's reference to the
    // activity.
    addRoleView.setOnClickListener(null);
    addRoleView = null;
  }
}
