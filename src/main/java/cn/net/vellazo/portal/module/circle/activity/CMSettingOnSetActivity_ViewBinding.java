/*
 * Binds the ten RelativeLayout fields of CMSettingOnSetActivity to views looked up by id under a
 * root view, and sets them back to null on unbind. The constructor must run after the activity's
 * layout is inflated, because each lookup is required. unbind may be called only once per binding.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CMSettingOnSetActivity_ViewBinding implements Unbinder {
  private CMSettingOnSetActivity target;

  @UiThread
  public CMSettingOnSetActivity_ViewBinding(CMSettingOnSetActivity target) {
    // With no root given, the window's decor view is used, so each id is searched through the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMSettingOnSetActivity_ViewBinding(CMSettingOnSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not a RelativeLayout.
    // The quoted field name is used in that error message.
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.categoryLabel, "field 'categoryLabel'", RelativeLayout.class);
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RelativeLayout.class);
    target.markLabel = Utils.findRequiredViewAsType(source, R.id.markLabel, "field 'markLabel'", RelativeLayout.class);
    target.markRV = Utils.findRequiredViewAsType(source, R.id.markRV, "field 'markRV'", RelativeLayout.class);
    target.roleLabel = Utils.findRequiredViewAsType(source, R.id.roleLabel, "field 'roleLabel'", RelativeLayout.class);
    target.roleRV = Utils.findRequiredViewAsType(source, R.id.roleRV, "field 'roleRV'", RelativeLayout.class);
    target.relayout2 = Utils.findRequiredViewAsType(source, R.id.relayout1, "field 'relayout2'", RelativeLayout.class);
    target.banLabel = Utils.findRequiredViewAsType(source, R.id.banLabel, "field 'banLabel'", RelativeLayout.class);
    target.banRL = Utils.findRequiredViewAsType(source, R.id.banRL, "field 'banRL'", RelativeLayout.class);
    target.selectRoleRL = Utils.findRequiredViewAsType(source, R.id.selectRoleRL, "field 'selectRoleRL'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMSettingOnSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the null check
    // above instead of running again.
    this.target = null;

    // Nulling every field drops the activity's references to its views once the binding is
    // released.
    target.categoryLabel = null;
    target.categoryRV = null;
    target.markLabel = null;
    target.markRV = null;
    target.roleLabel = null;
    target.roleRV = null;
    target.relayout2 = null;
    target.banLabel = null;
    target.banRL = null;
    target.selectRoleRL = null;
  }
}
