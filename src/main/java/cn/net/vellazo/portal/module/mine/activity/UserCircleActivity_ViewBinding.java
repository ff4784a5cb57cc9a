/*
 * Extends the base recycler-view binding with the empty-state TextView of UserCircleActivity. It
 * binds the label after the base views are bound and clears it before the base unbind runs.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class UserCircleActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private UserCircleActivity target;

  @UiThread
  public UserCircleActivity_ViewBinding(UserCircleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mNotCircle = Utils.findRequiredViewAsType(source, R.id.tv_not_circle, "field 'mNotCircle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCircleActivity target = this.target;
    // A second unbind throws here and never reaches the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotCircle = null;

    super.unbind();
  }
}
