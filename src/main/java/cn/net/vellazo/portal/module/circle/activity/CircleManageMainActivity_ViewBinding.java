/*
 * Connects CircleManageMainActivity's view fields to the views in its layout and routes taps to
 * its click methods. The constructor looks up each view by id in source, casts it and stores it on
 * the target. For clickable rows it also attaches a debouncing listener that calls the matching
 * method and keeps the row in a field of its own. unbind is meant to run once: it clears every
 * bound field on the activity, then removes each stored listener and drops the row references.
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

public class CircleManageMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private CircleManageMainActivity target;

  /**
   * Each of these rows is kept only so unbind can remove its click listener. memberView has no
   * matching field on the activity.
   */
  private View placardView;

  private View manageSettingView;

  private View autoReplyView;

  private View mCardView;

  private View notificationSwitchView;

  private View rlMyContentView;

  private View baseInfoView;

  private View publicApplyView;

  private View memberView;

  /**
   * Runs on the UI thread with the activity and its root view. A required view missing from source
   * makes the lookup throw, and the quoted text names the field or method in that error.
   */
  @UiThread
  public CircleManageMainActivity_ViewBinding(CircleManageMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPlacard = Utils.findRequiredViewAsType(source, R.id.tv_placard, "field 'tvPlacard'", TextView.class);
    target.tvMemberNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_number, "field 'tvMemberNumber'", TextView.class);
    target.tvRecyclerView = Utils.findRequiredViewAsType(source, R.id.tv_recycler_view, "field 'tvRecyclerView'", RecyclerView.class);
    target.tvContentNumber = Utils.findRequiredViewAsType(source, R.id.tv_content_number, "field 'tvContentNumber'", TextView.class);
    // A clickable row is found as a plain View first and then cast, so the same view both fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.placard_rl, "field 'placardRL' and method 'clickTopPlacard'");
    target.placardRL = Utils.castView(view, R.id.placard_rl, "field 'placardRL'", RelativeLayout.class);
    placardView = view;
    // DebouncingOnClickListener drops further taps that arrive before the main thread re-enables
    // it, so a quick double tap runs clickTopPlacard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTopPlacard();
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_setting_rl, "field 'manageSettingRL' and method 'clickManagerSetting'");
    target.manageSettingRL = Utils.castView(view, R.id.manager_setting_rl, "field 'manageSettingRL'", RelativeLayout.class);
    manageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickManagerSetting();
      }
    });
    // The divider is kept as a plain View, since refreshCircleViews only changes its visibility.
    target.manageSettingLine = Utils.findRequiredView(source, R.id.manager_setting_line, "field 'manageSettingLine'");
    view = Utils.findRequiredView(source, R.id.auto_reply, "field 'autoReplyRL' and method 'clickAutoReply'");
    target.autoReplyRL = Utils.castView(view, R.id.auto_reply, "field 'autoReplyRL'", RelativeLayout.class);
    autoReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAutoReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.mycard, "field 'mCard' and method 'clickMyCard'");
    target.mCard = Utils.castView(view, R.id.mycard, "field 'mCard'", RelativeLayout.class);
    mCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyCard();
      }
    });
    // The switch gets a click listener here, separate from the checked-change listener the
    // activity sets. This click is what sends the push setting.
    view = Utils.findRequiredView(source, R.id.notification_switch, "field 'notificationSwitch' and method 'clickMessageNotification'");
    target.notificationSwitch = Utils.castView(view, R.id.notification_switch, "field 'notificationSwitch'", Switch.class);
    notificationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMessageNotification();
      }
    });
    target.mycardNickNameTV = Utils.findRequiredViewAsType(source, R.id.my_card_nickname, "field 'mycardNickNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_content, "field 'rlMyContent' and method 'clickMyContent'");
    target.rlMyContent = Utils.castView(view, R.id.rl_my_content, "field 'rlMyContent'", RelativeLayout.class);
    rlMyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMyContent();
      }
    });
    target.baseinfoRightNarrow = Utils.findRequiredViewAsType(source, R.id.baseinfo_right_narrow, "field 'baseinfoRightNarrow'", ImageView.class);
    target.rlMyNotification = Utils.findRequiredViewAsType(source, R.id.rl_my_notification, "field 'rlMyNotification'", RelativeLayout.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.rightNarrow = Utils.findRequiredViewAsType(source, R.id.right_narrow, "field 'rightNarrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.base_info_rl, "field 'baseInfoRL' and method 'clickDesc'");
    target.baseInfoRL = Utils.castView(view, R.id.base_info_rl, "field 'baseInfoRL'", RelativeLayout.class);
    baseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public_apply, "field 'rlPublicApply' and method 'publicCircleApply'");
    target.rlPublicApply = Utils.castView(view, R.id.rl_public_apply, "field 'rlPublicApply'", RelativeLayout.class);
    publicApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publicCircleApply();
      }
    });
    target.tvStatusApply = Utils.findRequiredViewAsType(source, R.id.tv_status_apply, "field 'tvStatusApply'", TextView.class);
    // The member row is bound only to clickCircleMember, and no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.rl_circle_member, "method 'clickCircleMember'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCircleMember();
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared. target is set to null
   * before the fields are cleared, so any later call fails at that check.
   */
  @Override
  @CallSuper
  public void unbind() {
    CircleManageMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are nulled on the activity so it no longer holds them. quitCircleRL is not among
    // them, since the activity finds it with findViewById.
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvPlacard = null;
    target.tvMemberNumber = null;
    target.tvRecyclerView = null;
    target.tvContentNumber = null;
    target.placardRL = null;
    target.manageSettingRL = null;
    target.manageSettingLine = null;
    target.autoReplyRL = null;
    target.mCard = null;
    target.notificationSwitch = null;
    target.mycardNickNameTV = null;
    target.rlMyContent = null;
    target.baseinfoRightNarrow = null;
    target.rlMyNotification = null;
    target.tvNotification = null;
    target.rightNarrow = null;
    target.baseInfoRL = null;
    target.rlPublicApply = null;
    target.tvStatusApply = null;

    // Each listener is removed before its stored row is dropped, so the rows stop holding
    // listeners that reference the activity.
    placardView.setOnClickListener(null);
    placardView = null;
    manageSettingView.setOnClickListener(null);
    manageSettingView = null;
    autoReplyView.setOnClickListener(null);
    autoReplyView = null;
    mCardView.setOnClickListener(null);
    mCardView = null;
    notificationSwitchView.setOnClickListener(null);
    notificationSwitchView = null;
    rlMyContentView.setOnClickListener(null);
    rlMyContentView = null;
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    publicApplyView.setOnClickListener(null);
    publicApplyView = null;
    memberView.setOnClickListener(null);
    memberView = null;
  }
}
