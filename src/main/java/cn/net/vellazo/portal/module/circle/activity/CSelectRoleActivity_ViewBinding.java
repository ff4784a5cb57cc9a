/*
 * Binds the role-selection screen's label, role list, navigation header and save button into a
 * CSelectRoleActivity, and routes save clicks to its saveInfo method. The constructor fills the
 * fields, and unbind clears them and detaches the click listener, so each binding can be unbound
 * only once.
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

public class CSelectRoleActivity_ViewBinding implements Unbinder {
  private CSelectRoleActivity target;

  /**
   * Holds the save view so that unbind can remove the click listener it set.
   */
  private View view2131298128;

  @UiThread
  public CSelectRoleActivity_ViewBinding(CSelectRoleActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSelectRoleActivity_ViewBinding(final CSelectRoleActivity target, View source) {
    this.target = target;

    View view;
    target.selectRoleLabel = Utils.findRequiredViewAsType(source, R.id.selectRoleLabel, "field 'selectRoleLabel'", RelativeLayout.class);
    target.rolesRV = Utils.findRequiredViewAsType(source, R.id.rolesRV, "field 'rolesRV'", RecyclerView.class);
    target.nav_title = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'nav_title'", NavView.class);
    view = Utils.findRequiredView(source, R.id.saveTV, "field 'saveTV' and method 'saveInfo'");
    target.saveTV = Utils.castView(view, R.id.saveTV, "field 'saveTV'", TextView.class);
    view2131298128 = view;
    // The debouncing listener drops rapid repeat taps, so saveInfo is not fired several times by
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSelectRoleActivity target = this.target;
    // A cleared target marks this binding as spent, so a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectRoleLabel = null;
    target.rolesRV = null;
    target.nav_title = null;
    target.saveTV = null;

    // Clearing the listener stops the view from holding the activity through the anonymous
    // callback.
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
  }
}
