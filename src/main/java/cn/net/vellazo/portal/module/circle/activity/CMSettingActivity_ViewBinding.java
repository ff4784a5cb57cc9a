/*
 * Looks up views in a CMSettingActivity's layout, stores them in the activity's fields, and hooks
 * one view's click to the activity's toSetActivity method. The constructors do all the lookups,
 * and unbind undoes them by clearing the fields and the listener. The binding must be built once,
 * after the layout exists, and unbound at most once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class CMSettingActivity_ViewBinding implements Unbinder {
  private CMSettingActivity target;

  /**
   * Kept here so unbind can still reach the clicked view and detach its listener.
   */
  private View cmsettingIVView;

  @UiThread
  public CMSettingActivity_ViewBinding(CMSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMSettingActivity_ViewBinding(final CMSettingActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.categoryLabel, "field 'categoryLabel'", RelativeLayout.class);
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RelativeLayout.class);
    target.markLabel = Utils.findRequiredViewAsType(source, R.id.markLabel, "field 'markLabel'", RelativeLayout.class);
    target.markRV = Utils.findRequiredViewAsType(source, R.id.markRV, "field 'markRV'", RelativeLayout.class);
    target.roleLabel = Utils.findRequiredViewAsType(source, R.id.roleLabel, "field 'roleLabel'", RelativeLayout.class);
    target.roleRV = Utils.findRequiredViewAsType(source, R.id.roleRV, "field 'roleRV'", RelativeLayout.class);
    // The addTopicLayout field is bound to the id relayout1, whose name differs from the field's.
    target.addTopicLayout = Utils.findRequiredViewAsType(source, R.id.relayout1, "field 'addTopicLayout'", RelativeLayout.class);
    target.banLabel = Utils.findRequiredViewAsType(source, R.id.banLabel, "field 'banLabel'", RelativeLayout.class);
    target.banRL = Utils.findRequiredViewAsType(source, R.id.banRL, "field 'banRL'", RelativeLayout.class);
    target.selectRoleRL = Utils.findRequiredViewAsType(source, R.id.selectRoleRL, "field 'selectRoleRL'", RelativeLayout.class);
    // The description names both the field and the method, so an error for a missing view covers
    // both uses.
    View view = Utils.findRequiredView(source, R.id.cmsettingIV, "field 'cmsettingIV' and method 'toSetActivity'");
    target.cmsettingIV = Utils.castView(view, R.id.cmsettingIV, "field 'cmsettingIV'", RelativeLayout.class);
    cmsettingIVView = view;
    // The debouncing listener drops rapid repeat clicks, so toSetActivity runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CMSettingActivity target = this.target;
    // Because target is nulled next, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.categoryLabel = null;
    target.categoryRV = null;
    target.markLabel = null;
    target.markRV = null;
    target.roleLabel = null;
    target.roleRV = null;
    target.addTopicLayout = null;
    target.banLabel = null;
    target.banRL = null;
    target.selectRoleRL = null;
    target.cmsettingIV = null;

    // Detaching the listener drops the view's hold on the activity through the anonymous listener.
    cmsettingIVView.setOnClickListener(null);
    cmsettingIVView = null;
  }
}
