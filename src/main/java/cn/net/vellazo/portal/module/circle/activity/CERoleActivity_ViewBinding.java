/*
 * Fills CERoleActivity's view fields by finding each id in a source view and checking its type,
 * and connects addRoleUserTV to toSearchUser through a debouncing click listener. The one-argument
 * constructor uses the activity window's decor view as the source. unbind nulls the fields,
 * detaches the listener and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

/**
 * The target is held only between construction and unbind; a null target means the bindings are
 * cleared.
 */
public class CERoleActivity_ViewBinding implements Unbinder {
  private CERoleActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewAddRoleUserTV;

  @UiThread
  public CERoleActivity_ViewBinding(CERoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CERoleActivity_ViewBinding(final CERoleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.navView = Utils.findRequiredViewAsType(source, R.id.navView, "field 'navView'", NavView.class);
    target.roleNameLabel = Utils.findRequiredViewAsType(source, R.id.roleNameLabel, "field 'roleNameLabel'", RelativeLayout.class);
    target.roleNameET = Utils.findRequiredViewAsType(source, R.id.roleNameET, "field 'roleNameET'", EditText.class);
    target.permissLabel = Utils.findRequiredViewAsType(source, R.id.permissLabel, "field 'permissLabel'", RelativeLayout.class);
    target.rolePermiRV = Utils.findRequiredViewAsType(source, R.id.rolePermiRV, "field 'rolePermiRV'", RecyclerView.class);
    target.roleUserLabel = Utils.findRequiredViewAsType(source, R.id.roleUserLabel, "field 'roleUserLabel'", RelativeLayout.class);
    target.roleUserRV = Utils.findRequiredViewAsType(source, R.id.roleUserRV, "field 'roleUserRV'", RecyclerView.class);
    target.roleUserTitleRL = Utils.findRequiredViewAsType(source, R.id.roleUserTitleRL, "field 'roleUserTitleRL'", RelativeLayout.class);
    target.selectRoleRL = Utils.findRequiredViewAsType(source, R.id.selectRoleRL, "field 'selectRoleRL'", RelativeLayout.class);
    View view;
    // The description names the bound method so a lookup failure reports which handler lost its
    // view.
    view = Utils.findRequiredView(source, R.id.addRoleUserTV, "method 'toSearchUser'");
    viewAddRoleUserTV = view;
    // The debouncing base class forwards to doClick, which calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearchUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CERoleActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.roleNameLabel = null;
    target.roleNameET = null;
    target.permissLabel = null;
    target.rolePermiRV = null;
    target.roleUserLabel = null;
    target.roleUserRV = null;
    target.roleUserTitleRL = null;
    target.selectRoleRL = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewAddRoleUserTV.setOnClickListener(null);
    viewAddRoleUserTV = null;
  }
}
