/*
 * Connects GroupSelectUserNumActivity to its layout. The constructor finds the five number items
 * and the title view and stores them in the activity's fields. It also routes a click on any of
 * the five items to onViewClicked, passing the clicked view. Each clickable view is kept in a
 * private field, so unbind can detach its listener after clearing the activity's fields. All six
 * ids must exist in the inflated layout. unbind can run only once.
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
import cn.net.vellazo.portal.widget.header.NavView;

public class GroupSelectUserNumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind nulls it, and a second unbind then throws.
   */
  private GroupSelectUserNumActivity target;

  /**
   * The activity's own field is nulled first in unbind, so this private reference is what unbind
   * uses to remove the listener from the 100 item. The four fields below play the same role for
   * the other items.
   */
  private View cliNum100View;

  private View cliNum200View;

  private View cliNum500View;

  private View cliNum1000View;

  private View cliNum2000View;

  @UiThread
  public GroupSelectUserNumActivity_ViewBinding(GroupSelectUserNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // CommonListItem, so a layout mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.cli_num_100, "field 'cliNum100' and method 'onViewClicked'");
    target.cliNum100 = Utils.castView(view, R.id.cli_num_100, "field 'cliNum100'", CommonListItem.class);
    cliNum100View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // runnable, so a fast double tap calls onViewClicked once and posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, which is how onViewClicked tells the five
        // items apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_200, "field 'cliNum200' and method 'onViewClicked'");
    target.cliNum200 = Utils.castView(view, R.id.cli_num_200, "field 'cliNum200'", CommonListItem.class);
    cliNum200View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_500, "field 'cliNum500' and method 'onViewClicked'");
    target.cliNum500 = Utils.castView(view, R.id.cli_num_500, "field 'cliNum500'", CommonListItem.class);
    cliNum500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_1000, "field 'cliNum1000' and method 'onViewClicked'");
    target.cliNum1000 = Utils.castView(view, R.id.cli_num_1000, "field 'cliNum1000'", CommonListItem.class);
    cliNum1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_num_2000, "field 'cliNum2000' and method 'onViewClicked'");
    target.cliNum2000 = Utils.castView(view, R.id.cli_num_2000, "field 'cliNum2000'", CommonListItem.class);
    cliNum2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view gets no listener, so unbind only has its field to clear.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navTitle'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSelectUserNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cliNum100 = null;
    target.cliNum200 = null;
    target.cliNum500 = null;
    target.cliNum1000 = null;
    target.cliNum2000 = null;
    target.navTitle = null;

    // Removing the listeners also drops their references to the activity through the anonymous
    // classes' captured target.
    cliNum100View.setOnClickListener(null);
    cliNum100View = null;
    cliNum200View.setOnClickListener(null);
    cliNum200View = null;
    cliNum500View.setOnClickListener(null);
    cliNum500View = null;
    cliNum1000View.setOnClickListener(null);
    cliNum1000View = null;
    cliNum2000View.setOnClickListener(null);
    cliNum2000View = null;
  }
}
