/*
 * Butter Knife binding for CircleSelectRoleActivity. The constructor looks up the label container,
 * role list, nav header and save view, and hooks the save view to saveInfo through a debouncing
 * listener that drops rapid repeat taps. unbind nulls those fields and detaches the listener.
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
import cn.net.vellazo.portal.widget.header.NavView;

public class CircleSelectRoleActivity_ViewBinding implements Unbinder {
  private CircleSelectRoleActivity target;

  private View saveView;

  @UiThread
  public CircleSelectRoleActivity_ViewBinding(final CircleSelectRoleActivity target, View source) {
    this.target = target;

    View view;
    target.selectRoleLabel = Utils.findRequiredViewAsType(source, R.id.select_role_label, "field 'selectRoleLabel'", RelativeLayout.class);
    target.rolesRV = Utils.findRequiredViewAsType(source, R.id.roles_rc_view, "field 'rolesRV'", RecyclerView.class);
    target.nav_title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'nav_title'", NavView.class);
    // The save view is fetched once and used both as the saveTV field and as the click target, so
    // its lookup message names both.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveTV' and method 'saveInfo'");
    target.saveTV = Utils.castView(view, R.id.save, "field 'saveTV'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSelectRoleActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRoleLabel = null;
    target.rolesRV = null;
    target.nav_title = null;
    target.saveTV = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
