/*
 * Binds the four list-item rows of CSpecialSettingActivity into its fields, and wires five rows'
 * clicks to the nickname dialog, logo picker, role, sort and submit methods. Each clicked view is
 * kept in a field so that unbind can detach every listener and null every field, and a second
 * unbind throws.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CircleListItem;

public class CSpecialSettingActivity_ViewBinding implements Unbinder {
  private CSpecialSettingActivity target;

  /**
   * Each of these five fields holds one clicked view, so unbind can remove its listener later.
   */
  private View view2131297659;

  private View view2131297353;

  private View view2131298101;

  private View view2131298216;

  private View view2131296893;

  @UiThread
  public CSpecialSettingActivity_ViewBinding(CSpecialSettingActivity target) {
    // Searches from the decor view, so it needs the layout already inflated, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSpecialSettingActivity_ViewBinding(final CSpecialSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nickNameRL, "field 'nickNameRL' and method 'showDialogCard'");
    target.nickNameRL = Utils.castView(view, R.id.nickNameRL, "field 'nickNameRL'", CircleListItem.class);
    view2131297659 = view;
    // Each row uses a debouncing listener, so a quick double tap does not open two dialogs or
    // start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialogCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.logoRL, "field 'logoRL' and method 'openMenuWindow'");
    target.logoRL = Utils.castView(view, R.id.logoRL, "field 'logoRL'", CircleListItem.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenuWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.roleRL, "field 'roleRL' and method 'toRole'");
    target.roleRL = Utils.castView(view, R.id.roleRL, "field 'roleRL'", CircleListItem.class);
    view2131298101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRole();
      }
    });
    view = Utils.findRequiredView(source, R.id.sortRL, "field 'sortRL' and method 'toSort'");
    target.sortRL = Utils.castView(view, R.id.sortRL, "field 'sortRL'", CircleListItem.class);
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSort();
      }
    });
    // The finish row is bound only for its click and has no field in the activity, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.finishRL, "method 'toSubmitInfo'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSubmitInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSpecialSettingActivity target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameRL = null;
    target.logoRL = null;
    target.roleRL = null;
    target.sortRL = null;

    // Removing each listener drops the anonymous callbacks that hold the activity.
    view2131297659.setOnClickListener(null);
    view2131297659 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131298101.setOnClickListener(null);
    view2131298101 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
  }
}
