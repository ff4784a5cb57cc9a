/*
 * Connects the personalize layout to its activity. Each of the four list rows is found by id,
 * stored in the matching activity field and given a click listener that calls one activity method;
 * the submit view gets a listener only. unbind undoes this by clearing the activity fields and
 * every listener, and it may be called only once.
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

public class PersonalizeActivity_ViewBinding implements Unbinder {
  private PersonalizeActivity target;

  private View nickNameView;

  private View logoView;

  private View roleView;

  private View sortView;

  private View submitView;

  @UiThread
  public PersonalizeActivity_ViewBinding(final PersonalizeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when a required view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ce_nick_name_rl, "field 'nickNameRL' and method 'showDialogCard'");
    target.nickNameRL = Utils.castView(view, R.id.ce_nick_name_rl, "field 'nickNameRL'", CommonListItem.class);
    nickNameView = view;
    // Clicks go through a debouncing listener, so repeated clicks in close succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ce_logo_rl, "field 'logoRL' and method 'openMenuWindow'");
    target.logoRL = Utils.castView(view, R.id.ce_logo_rl, "field 'logoRL'", CommonListItem.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMenuWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalize_role_rl, "field 'roleRL' and method 'toRole'");
    target.roleRL = Utils.castView(view, R.id.personalize_role_rl, "field 'roleRL'", CommonListItem.class);
    roleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.personalize_sort_rl, "field 'sortRL' and method 'toSort'");
    target.sortRL = Utils.castView(view, R.id.personalize_sort_rl, "field 'sortRL'", CommonListItem.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSort();
      }
    });
    // The submit view is not stored in an activity field; only its click is bound, to
    // toSubmitInfo.
    view = Utils.findRequiredView(source, R.id.ce_sumbit_tv, "method 'toSubmitInfo'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameRL = null;
    target.logoRL = null;
    target.roleRL = null;
    target.sortRL = null;

    // Listeners are removed as well, so the views stop calling into the activity after unbinding.
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    roleView.setOnClickListener(null);
    roleView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
