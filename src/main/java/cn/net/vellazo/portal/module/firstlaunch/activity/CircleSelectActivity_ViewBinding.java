/*
 * Connects CircleSelectActivity's middleRV and selectFinishTV fields to the views with those ids
 * and routes taps on the finish button to toSelectFinishTV. unbind reverses all of this and may
 * run only once.
 */
package cn.net.vellazo.portal.module.firstlaunch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleSelectActivity_ViewBinding implements Unbinder {
  private CircleSelectActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View selectFinishTVView;

  @UiThread
  public CircleSelectActivity_ViewBinding(CircleSelectActivity target) {
    // Searches for the ids under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSelectActivity_ViewBinding(final CircleSelectActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws, and the quoted text names the field in the error.
    target.middleRV = Utils.findRequiredViewAsType(source, R.id.middleRV, "field 'middleRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selectFinishTV, "field 'selectFinishTV' and method 'toSelectFinishTV'");
    target.selectFinishTV = Utils.castView(view, R.id.selectFinishTV, "field 'selectFinishTV'", TextView.class);
    selectFinishTVView = view;
    // The debouncing listener filters rapid repeat taps before calling toSelectFinishTV.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectFinishTV();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSelectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middleRV = null;
    target.selectFinishTV = null;

    selectFinishTVView.setOnClickListener(null);
    selectFinishTVView = null;
  }
}
