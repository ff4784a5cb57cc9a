/*
 * Binds RoleActivity's views from the inflated layout and wires four of them to its handlers: the
 * name row to toEditRoleName, save to toSave, the permissions row to toEditRolePermiss and the
 * members row to toEditUser. Each required lookup throws an exception naming the field if the id
 * is missing from the layout or has the wrong type. The clickable views are kept in fields so that
 * unbind can clear their listeners along with the activity's view fields.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class RoleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as already released.
   */
  private RoleActivity target;

  private View roleNameView;

  private View saveView;

  private View permissView;

  private View roleUsersView;

  @UiThread
  public RoleActivity_ViewBinding(final RoleActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.role_name_cli, "field 'roleNameCLI' and method 'toEditRoleName'");
    target.roleNameCLI = Utils.castView(view, R.id.role_name_cli, "field 'roleNameCLI'", CommonListItem.class);
    roleNameView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.toEditRoleName();
      }
    });
    // The fields that have no click handler are looked up and cast in one step.
    target.joinCircleCLI = Utils.findRequiredViewAsType(source, R.id.join_circle_cli, "field 'joinCircleCLI'", CommonListItem.class);
    target.userListRV = Utils.findRequiredViewAsType(source, R.id.user_list_rv, "field 'userListRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTV' and method 'toSave'");
    target.saveTV = Utils.castView(view, R.id.save_tv, "field 'saveTV'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.toSave();
      }
    });
    target.roleUsersNumTV = Utils.findRequiredViewAsType(source, R.id.role_users_num_tv, "field 'roleUsersNumTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.permiss_cli, "field 'permissCLI' and method 'toEditRolePermiss'");
    target.permissCLI = Utils.castView(view, R.id.permiss_cli, "field 'permissCLI'", CommonListItem.class);
    permissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.toEditRolePermiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.role_users_rl, "field 'roleUsersRL' and method 'toEditUser'");
    target.roleUsersRL = Utils.castView(view, R.id.role_users_rl, "field 'roleUsersRL'", RelativeLayout.class);
    roleUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View param0) {
        target.toEditUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleNameCLI = null;
    target.joinCircleCLI = null;
    target.userListRV = null;
    target.saveTV = null;
    target.roleUsersNumTV = null;
    target.permissCLI = null;
    target.roleUsersRL = null;

    // Each listener captures the activity, so removing it drops the view's reference to the
    // activity.
    roleNameView.setOnClickListener(null);
    roleNameView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    permissView.setOnClickListener(null);
    permissView = null;
    roleUsersView.setOnClickListener(null);
    roleUsersView = null;
  }
}
