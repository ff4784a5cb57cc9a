/*
 * Wires the report dialog's views to it. The constructor finds the recycler and the dismiss button
 * in the source view and hooks the button to dismissDialog. unbind undoes both by clearing the
 * field and the click listener.
 */
package cn.net.vellazo.portal.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  private View dismissDialogView;

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    target.mReportRecycler = Utils.findRequiredViewAsType(source, R.id.report_recycler, "field 'mReportRecycler'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the layout. The debouncing listener drops a
    // rapid second click, so dismissDialog runs once per burst.
    view = Utils.findRequiredView(source, R.id.dismiss_dialog, "method 'dismissDialog'");
    dismissDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportRecycler = null;

    dismissDialogView.setOnClickListener(null);
    dismissDialogView = null;
  }
}
