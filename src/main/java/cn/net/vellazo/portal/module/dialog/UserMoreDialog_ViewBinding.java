/*
 * Looks up the tip-off and cancel views, stores them in UserMoreDialog's fields and routes both
 * clicks to one onViewClicked(View) handler. The handler receives the clicked view, so it can tell
 * the two apart. unbind clears the fields and listeners, and throws if called twice.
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

public class UserMoreDialog_ViewBinding implements Unbinder {
  private UserMoreDialog target;

  private View tipoffView;

  private View cancelView;

  @UiThread
  public UserMoreDialog_ViewBinding(final UserMoreDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tipoff, "field 'tvTipoff' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it assigns the package-private
    // field.
    target.tvTipoff = Utils.castView(view, R.id.tv_tipoff, "field 'tvTipoff'", TextView.class);
    tipoffView = view;
    // Both listeners pass the clicked view through, so the tip-off and cancel clicks reach the
    // same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is set to
    // null.
    UserMoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipoff = null;
    target.tvCancel = null;

    tipoffView.setOnClickListener(null);
    tipoffView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
