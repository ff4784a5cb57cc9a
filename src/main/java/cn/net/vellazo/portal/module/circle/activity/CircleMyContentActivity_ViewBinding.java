/*
 * Butter Knife binding for CircleMyContentActivity. It fills tvTitle, tabCircle and viewPager from
 * the layout and makes the ivBack view call clickBack through a debounced listener. Each lookup
 * throws if its id is missing. unbind clears the three fields and the back listener, and throws
 * IllegalStateException if called after the bindings are cleared.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleMyContentActivity_ViewBinding implements Unbinder {
  private CircleMyContentActivity target;

  private View backView;

  @UiThread
  public CircleMyContentActivity_ViewBinding(final CircleMyContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabCircle = Utils.findRequiredViewAsType(source, R.id.tab_circle, "field 'tabCircle'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'clickBack'");
    // Kept only so unbind can remove its listener; the activity has no field for the back view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMyContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabCircle = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
