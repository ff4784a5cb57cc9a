/*
 * Connects a RoleListOnSetActivity's view fields to its layout through ButterKnife. The
 * constructor looks up six views by id in the source view and stores each in the matching activity
 * field. unbind releases the same six fields.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CircleGroupTitle;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class RoleListOnSetActivity_ViewBinding implements Unbinder {
  private RoleListOnSetActivity target;

  @UiThread
  public RoleListOnSetActivity_ViewBinding(RoleListOnSetActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
    target.addRoleCLI = Utils.findRequiredViewAsType(source, R.id.add_role_cli, "field 'addRoleCLI'", CommonListItem.class);
    target.joinCircleRoleRV = Utils.findRequiredViewAsType(source, R.id.join_circle_role_rv, "field 'joinCircleRoleRV'", RecyclerView.class);
    target.manageRoleRV = Utils.findRequiredViewAsType(source, R.id.manage_role_rv, "field 'manageRoleRV'", RecyclerView.class);
    target.joinCircleRoleLabel = Utils.findRequiredViewAsType(source, R.id.join_circle_role_label, "field 'joinCircleRoleLabel'", CircleGroupTitle.class);
    target.manageRoleLabel = Utils.findRequiredViewAsType(source, R.id.manage_role_label, "field 'manageRoleLabel'", CircleGroupTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleListOnSetActivity target = this.target;
    // A second unbind fails here because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer holds its views after unbinding.
    target.navView = null;
    target.addRoleCLI = null;
    target.joinCircleRoleRV = null;
    target.manageRoleRV = null;
    target.joinCircleRoleLabel = null;
    target.manageRoleLabel = null;
  }
}
