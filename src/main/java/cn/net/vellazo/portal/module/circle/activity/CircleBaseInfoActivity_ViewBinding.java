/*
 * Connects the edit-circle activity to its layout. The constructor finds each required view, casts
 * it into the activity's field, and attaches click listeners that call the activity's handlers.
 * Views that carry listeners are also kept here, so unbind can detach those listeners after
 * nulling the activity's fields. unbind may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class CircleBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CircleBaseInfoActivity target;

  /**
   * These are kept only so unbind can remove the listeners attached in the constructor.
   */
  private View leftBackView;

  private View submitView;

  private View logoView;

  private View logoCenterView;

  private View mainBgView;

  private View circleNameView;

  private View joinTypeView;

  private View descView;

  @UiThread
  public CircleBaseInfoActivity_ViewBinding(final CircleBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_left_back, "field 'leftBackIV1' and method 'toleftBank'");
    target.leftBackIV1 = Utils.castView(view, R.id.img_left_back, "field 'leftBackIV1'", ImageView.class);
    leftBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toleftBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'submitBtn' and method 'toSubmitEdit'");
    target.submitBtn = Utils.castView(view, R.id.txt_submit, "field 'submitBtn'", TextView.class);
    submitView = view;
    // The submit button leads to toSubmitEdit, which may start uploads and then save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmitEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_iv, "field 'logoIv', method 'openLogoMenuWindow', and method 'onViewClicked'");
    target.logoIv = Utils.castView(view, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    logoView = view;
    // openLogoMenuWindow runs before onViewClicked, so the logo flag and the picker are set before
    // the second handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogoMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_center_iv, "field 'logoCenterIv', method 'openLogoMenuWindow', and method 'onViewClicked'");
    target.logoCenterIv = Utils.castView(view, R.id.logo_center_iv, "field 'logoCenterIv'", ImageView.class);
    logoCenterView = view;
    // The centre logo image has the same two handlers as the main logo image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLogoMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bg_layout, "field 'mainBgLayout', method 'openMainMenuWindow', and method 'onViewClicked'");
    target.mainBgLayout = Utils.castView(view, R.id.main_bg_layout, "field 'mainBgLayout'", RelativeLayout.class);
    mainBgView = view;
    // The background area opens the picker with isLogoPicking set to false.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMainMenuWindow(p0);
        target.onViewClicked(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.circleNameTV = Utils.findRequiredViewAsType(source, R.id.circleName_tv, "field 'circleNameTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_rl, "field 'circleNameRL' and method 'toEditCircleName'");
    target.circleNameRL = Utils.castView(view, R.id.name_rl, "field 'circleNameRL'", RelativeLayout.class);
    circleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditCircleName();
      }
    });
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
    target.tagRL = Utils.findRequiredViewAsType(source, R.id.tag_rl, "field 'tagRL'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.jointype_rl, "field 'joinTypeRL' and method 'toEditJoinType'");
    target.joinTypeRL = Utils.castView(view, R.id.jointype_rl, "field 'joinTypeRL'", RelativeLayout.class);
    joinTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditJoinType();
      }
    });
    target.circledescTV = Utils.findRequiredViewAsType(source, R.id.circledesc_tv, "field 'circledescTV'", TextView.class);
    target.jointypeTV = Utils.findRequiredViewAsType(source, R.id.jointype_tv, "field 'jointypeTV'", TextView.class);
    target.cebinfo = Utils.findRequiredViewAsType(source, R.id.cebinfo, "field 'cebinfo'", RelativeLayout.class);
    // The description row is bound only for its click, so it has no activity field and unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.desc_rl, "method 'toEditDesc'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleBaseInfoActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topImage = null;
    target.leftBackIV1 = null;
    target.submitBtn = null;
    target.logoIv = null;
    target.logoCenterIv = null;
    target.mainBgLayout = null;
    target.topLayout = null;
    target.circleNameTV = null;
    target.circleNameRL = null;
    target.tagflowlayout = null;
    target.tagRL = null;
    target.joinTypeRL = null;
    target.circledescTV = null;
    target.jointypeTV = null;
    target.cebinfo = null;

    // After the fields are nulled, the listeners are removed so the views no longer hold the
    // activity through them.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    logoCenterView.setOnClickListener(null);
    logoCenterView = null;
    mainBgView.setOnClickListener(null);
    mainBgView = null;
    circleNameView.setOnClickListener(null);
    circleNameView = null;
    joinTypeView.setOnClickListener(null);
    joinTypeView = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
