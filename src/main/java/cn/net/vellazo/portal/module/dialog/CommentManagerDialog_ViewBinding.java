/*
 * Connects CommentManagerDialog's fields and click methods to views found in the given source
 * view. The constructor looks up each id and stores the view in the dialog's package-private
 * fields. It also keeps the clickable views here so that unbind can detach their listeners. unbind
 * clears the dialog's fields and the listeners, and it may run only once.
 */
package cn.net.vellazo.portal.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class CommentManagerDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses it to detect a second call.
   */
  private CommentManagerDialog target;

  private View viewReport;

  private View viewDelete;

  private View viewReply;

  private View viewCopy;

  private View viewCancel;

  @UiThread
  public CommentManagerDialog_ViewBinding(CommentManagerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, quoting the description string in its message.
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'clickReport'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewReport = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // dispatching, so a quick double tap does not run clickReport twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'clickDelete'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDelete();
      }
    });
    // The title has no click handler, so it is not kept here for unbinding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'clickReply'");
    target.tvReply = Utils.castView(view, R.id.tv_reply, "field 'tvReply'", TextView.class);
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'clickCopy'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCopy();
      }
    });
    // These views are required but have no click handler; the dialog uses only their visibility.
    target.mViewReply = Utils.findRequiredView(source, R.id.view_reply, "field 'mViewReply'");
    target.mViewCopu = Utils.findRequiredView(source, R.id.view_copy, "field 'mViewCopu'");
    target.mViewReport = Utils.findRequiredView(source, R.id.view_report, "field 'mViewReport'");
    target.mViewDelete = Utils.findRequiredView(source, R.id.view_delete, "field 'mViewDelete'");
    // Cancel is bound only as a click target; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentManagerDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvDelete = null;
    target.tvTitle = null;
    target.tvReply = null;
    target.tvCopy = null;
    target.mViewReply = null;
    target.mViewCopu = null;
    target.mViewReport = null;
    target.mViewDelete = null;

    // Removing the listeners stops the views from referencing the dialog through the anonymous
    // click handlers.
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
