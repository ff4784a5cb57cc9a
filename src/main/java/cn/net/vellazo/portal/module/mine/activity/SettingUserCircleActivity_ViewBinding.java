/*
 * Extends the base recycler-view binding with the header NavView of SettingUserCircleActivity. It
 * binds the header after the base views are bound and clears it before the base unbind runs.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;
import cn.net.vellazo.portal.widget.header.NavView;

public class SettingUserCircleActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private SettingUserCircleActivity target;

  @UiThread
  public SettingUserCircleActivity_ViewBinding(SettingUserCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNavView = Utils.findRequiredViewAsType(source, R.id.mine_info_top, "field 'mNavView'", NavView.class);
  }

  @Override
  public void unbind() {
    SettingUserCircleActivity target = this.target;
    // A second unbind throws here, so the base unbind is reached only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavView = null;

    super.unbind();
  }
}
