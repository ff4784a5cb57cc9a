/*
 * Connects CircleJointypeActivity to its layout: for each of four ids it finds the view under
 * source, stores it in the matching activity field as a CommonListItem and sends its clicks to
 * selectType. unbind reverses this by clearing the fields and removing the listeners.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class CircleJointypeActivity_ViewBinding implements Unbinder {
  private CircleJointypeActivity target;

  /**
   * Each click-bound view is kept so unbind can detach its listener after the activity fields are
   * cleared.
   */
  private View view2131299186;

  private View view2131299189;

  private View view2131299187;

  private View view2131299188;

  @UiThread
  public CircleJointypeActivity_ViewBinding(final CircleJointypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a CommonListItem; the description string is used in that error.
    view = Utils.findRequiredView(source, R.id.type_anyone, "field 'typeAnyOne' and method 'selectType'");
    target.typeAnyOne = Utils.castView(view, R.id.type_anyone, "field 'typeAnyOne'", CommonListItem.class);
    view2131299186 = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap does not call selectType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_verify, "field 'typeVerify' and method 'selectType'");
    target.typeVerify = Utils.castView(view, R.id.type_verify, "field 'typeVerify'", CommonListItem.class);
    view2131299189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_message, "field 'typeMessage' and method 'selectType'");
    target.typeMessage = Utils.castView(view, R.id.type_message, "field 'typeMessage'", CommonListItem.class);
    view2131299187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectType(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_no_one, "field 'typeNoOne' and method 'selectType'");
    target.typeNoOne = Utils.castView(view, R.id.type_no_one, "field 'typeNoOne'", CommonListItem.class);
    view2131299188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectType(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleJointypeActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches every later call.
    this.target = null;

    target.typeAnyOne = null;
    target.typeVerify = null;
    target.typeMessage = null;
    target.typeNoOne = null;

    // Removing listeners stops the views from holding the activity through the anonymous handlers,
    // which capture target.
    view2131299186.setOnClickListener(null);
    view2131299186 = null;
    view2131299189.setOnClickListener(null);
    view2131299189 = null;
    view2131299187.setOnClickListener(null);
    view2131299187 = null;
    view2131299188.setOnClickListener(null);
    view2131299188 = null;
  }
}
