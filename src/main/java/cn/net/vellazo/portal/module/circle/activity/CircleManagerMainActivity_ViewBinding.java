/*
 * Fills the activity's annotated view fields by looking each id up under a root view, and gives
 * the clickable ones debouncing listeners that forward to the activity's @OnClick methods. Each
 * view that gets a listener is also kept in its own field. unbind uses those fields to detach the
 * listeners after nulling the activity's view fields, and it throws if run a second time.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleManagerMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks for null to detect a repeated call.
   */
  private CircleManagerMainActivity target;

  /**
   * These fields hold the views that received click listeners, so unbind can remove them; the
   * member row is held here only for that purpose.
   */
  private View view2131296556;

  private View view2131296552;

  private View view2131296555;

  private View view2131296553;

  private View view2131296557;

  private View view2131298259;

  private View view2131296550;

  @UiThread
  public CircleManagerMainActivity_ViewBinding(CircleManagerMainActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleManagerMainActivity_ViewBinding(final CircleManagerMainActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception naming the field in the given
    // description.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_iv_desc_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_desc_desc, "field 'tvDesc'", TextView.class);
    target.tvPlacard = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_desc, "field 'tvPlacard'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_placard_circle_member_number, "field 'tvMemberNumber'", TextView.class);
    target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_vp, "field 'tvRecyclerView'", RecyclerView.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_tv_content_number, "field 'tvContentNumber'", TextView.class);
    // The same view found here serves as both the field value and the click source, so field and
    // handler always refer to one view instance.
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_placard, "field 'placardRL' and method 'clickTopPlacard'");
    target.placardRL = Utils.castView(view, R.id.circle_manager_main_rl_placard, "field 'placardRL'", RelativeLayout.class);
    view2131296557 = view;
    // The debouncing listener drops further clicks until it re-enables itself after the one being
    // handled, so a double tap runs clickTopPlacard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopPlacard();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL' and method 'clickManagerSetting'");
    target.manageSettingRL = Utils.castView(view, R.id.circle_manager_main_rl_manager_setting, "field 'manageSettingRL'", RelativeLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManagerSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_my_card, "field 'mCard' and method 'clickMyCard'");
    target.mCard = Utils.castView(view, R.id.circle_manager_main_rl_my_card, "field 'mCard'", RelativeLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCard();
      }
    });
    // This click listener sits alongside the checked-change listener set in initContent. A tap
    // toggles the switch first and then reaches clickMessageNotification.
    view = Utils.findRequiredView(source, R.id.switcher, "field 'notificationSwitch' and method 'clickMessageNotification'");
    target.notificationSwitch = Utils.castView(view, R.id.switcher, "field 'notificationSwitch'", Switch.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessageNotification();
      }
    });
    target.mycardNickNameTV = Utils.findRequiredViewAsType(source, R.id.mycardNickNameTV, "field 'mycardNickNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent' and method 'clickMyContent'");
    target.rlMyContent = Utils.castView(view, R.id.circle_manager_main_rl_my_content, "field 'rlMyContent'", RelativeLayout.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyContent();
      }
    });
    target.baseinfoRightNarrow = Utils.findRequiredViewAsType(source, R.id.baseinfoRightNarrow, "field 'baseinfoRightNarrow'", ImageView.class);
    target.rlMyNotification = Utils.findRequiredViewAsType(source, R.id.circle_manager_main_rl_message_notification, "field 'rlMyNotification'", RelativeLayout.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.rightNarrow = Utils.findRequiredViewAsType(source, R.id.circle_main_manager_iv_1, "field 'rightNarrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_desc, "field 'baseInfoRL' and method 'clickDesc'");
    target.baseInfoRL = Utils.castView(view, R.id.circle_manager_main_rl_desc, "field 'baseInfoRL'", RelativeLayout.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    // No field in the activity receives this row; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.circle_manager_main_rl_circle_member, "method 'clickCircleMember'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircleMember();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleManagerMainActivity target = this.target;
    // A second unbind throws here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its EventBus handlers check
    // them before use.
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPlacard = null;
    target.tvMemberNumber = null;
    target.tvRecyclerView = null;
    target.tvContentNumber = null;
    target.placardRL = null;
    target.manageSettingRL = null;
    target.mCard = null;
    target.notificationSwitch = null;
    target.mycardNickNameTV = null;
    target.rlMyContent = null;
    target.baseinfoRightNarrow = null;
    target.rlMyNotification = null;
    target.tvNotification = null;
    target.rightNarrow = null;
    target.baseInfoRL = null;

    // Detaching listeners means the views no longer hold references back to the activity through
    // these handlers.
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
  }
}
