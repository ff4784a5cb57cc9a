/*
 * Wires PublicCircleApplyStatusActivity's annotated fields to views found in the source hierarchy.
 * Each lookup is required, so a missing id or a wrong type fails at bind time. The next button
 * gets a debounced listener that calls onViewClicked. unbind nulls the fields and detaches the
 * listener, and may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class PublicCircleApplyStatusActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PublicCircleApplyStatusActivity target;

  /**
   * Kept so unbind can remove the click listener from the next button.
   */
  private View view2131299017;

  @UiThread
  public PublicCircleApplyStatusActivity_ViewBinding(
      final PublicCircleApplyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateValue = Utils.findRequiredViewAsType(source, R.id.state_value, "field 'stateValue'", TextView.class);
    target.stateDescTop = Utils.findRequiredViewAsType(source, R.id.state_desc_top, "field 'stateDescTop'", TextView.class);
    target.stateDescCenter = Utils.findRequiredViewAsType(source, R.id.state_desc_center, "field 'stateDescCenter'", TextView.class);
    target.stateDescBottom = Utils.findRequiredViewAsType(source, R.id.state_desc_bottom, "field 'stateDescBottom'", TextView.class);
    // The view is looked up once, cast for the tvNext field and reused for the click handler.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131299017 = view;
    // The debouncing listener ignores repeat taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCircleApplyStatusActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.stateIcon = null;
    target.stateValue = null;
    target.stateDescTop = null;
    target.stateDescCenter = null;
    target.stateDescBottom = null;
    target.tvNext = null;

    // Removing the listener drops the button's reference to the activity.
    view2131299017.setOnClickListener(null);
    view2131299017 = null;
  }
}
