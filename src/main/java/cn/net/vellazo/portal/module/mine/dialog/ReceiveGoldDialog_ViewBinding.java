/*
 * Binds the gold-count text view into ReceiveGoldDialog and routes both button clicks to its
 * onViewClicked through debouncing listeners. It keeps the clicked views so unbind can detach
 * them.
 */
package cn.net.vellazo.portal.module.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiveGoldDialog_ViewBinding implements Unbinder {
  private ReceiveGoldDialog target;

  private View dismissView;

  private View incomeDetailView;

  @UiThread
  public ReceiveGoldDialog_ViewBinding(final ReceiveGoldDialog target, View source) {
    this.target = target;

    View view;
    // Assigned before the listeners are set; a missing or mistyped view throws with the field name
    // in the message.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_got_it, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_income, "method 'onViewClicked'");
    incomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGoldDialog target = this.target;
    // Clearing target first makes a second unbind throw before any field is touched. The views'
    // listeners are then removed, so they no longer hold the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldNum = null;

    dismissView.setOnClickListener(null);
    dismissView = null;
    incomeDetailView.setOnClickListener(null);
    incomeDetailView = null;
  }
}
