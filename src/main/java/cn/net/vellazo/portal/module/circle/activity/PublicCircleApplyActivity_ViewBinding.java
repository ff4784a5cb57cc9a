/*
 * Wires PublicCircleApplyActivity's annotated fields to views found in the source hierarchy. Each
 * lookup is required, so a missing id or a wrong widget type fails at bind time. The protocol text
 * and the next-step button get debounced click listeners that call toShowPortocol and clickNext.
 * unbind reverses all of this and may be called only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PublicCircleApplyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PublicCircleApplyActivity target;

  /**
   * Kept so unbind can remove the click listener from the protocol text.
   */
  private View view2131296543;

  /**
   * Kept so unbind can remove the click listener from the next-step button.
   */
  private View view2131297958;

  @UiThread
  public PublicCircleApplyActivity_ViewBinding(final PublicCircleApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.icIdInfo = Utils.findRequiredViewAsType(source, R.id.ic_id_info, "field 'icIdInfo'", ImageView.class);
    target.tvIdInfo = Utils.findRequiredViewAsType(source, R.id.tv_id_info, "field 'tvIdInfo'", TextView.class);
    target.icMemberCount = Utils.findRequiredViewAsType(source, R.id.ic_member_count, "field 'icMemberCount'", ImageView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.icPublishCount = Utils.findRequiredViewAsType(source, R.id.ic_publish_count, "field 'icPublishCount'", ImageView.class);
    target.tvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'tvPublishCount'", TextView.class);
    target.icReport = Utils.findRequiredViewAsType(source, R.id.ic_report, "field 'icReport'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.idCircleCheckboxProtocol = Utils.findRequiredViewAsType(source, R.id.id_circle_checkbox_protocol, "field 'idCircleCheckboxProtocol'", CheckBox.class);
    // The view is looked up once and then cast, so the same instance serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.circle_create_commit_portocol, "field 'circleCreateCommitPortocol' and method 'toShowPortocol'");
    target.circleCreateCommitPortocol = Utils.castView(view, R.id.circle_create_commit_portocol, "field 'circleCreateCommitPortocol'", TextView.class);
    view2131296543 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, which keeps rapid taps from opening the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowPortocol();
      }
    });
    // Same lookup-then-cast pattern for the next-step button and its clickNext handler.
    view = Utils.findRequiredView(source, R.id.tv_nest_step, "field 'tvNestStep' and method 'clickNext'");
    target.tvNestStep = Utils.castView(view, R.id.tv_nest_step, "field 'tvNestStep'", TextView.class);
    view2131297958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.rlIdInfo = Utils.findRequiredViewAsType(source, R.id.rl_id_info, "field 'rlIdInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCircleApplyActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icIdInfo = null;
    target.tvIdInfo = null;
    target.icMemberCount = null;
    target.tvMemberCount = null;
    target.icPublishCount = null;
    target.tvPublishCount = null;
    target.icReport = null;
    target.tvReport = null;
    target.idCircleCheckboxProtocol = null;
    target.circleCreateCommitPortocol = null;
    target.tvNestStep = null;
    target.rlIdInfo = null;

    // Listeners are detached so the views no longer hold references to the activity through the
    // anonymous handlers.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
  }
}
