/*
 * Binds and clears GuideActivity's mGuideView field. The one-argument constructor searches the
 * window's decor view for R.id.guide_view, and findRequiredViewAsType fails when that view is
 * missing or of another type. unbind nulls the field and rejects a second call.
 */
package cn.net.vellazo.portal.module.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.guide_view, "field 'mGuideView'", GuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideView = null;
  }
}
