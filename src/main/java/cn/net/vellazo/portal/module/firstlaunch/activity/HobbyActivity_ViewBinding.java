/*
 * Connects HobbyActivity's middleRV and selectFinishTV fields to the views with those ids and
 * sends taps on the finish button to toSelectFinishTV. unbind clears those fields and the
 * listener, and may run only once.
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

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View selectFinishTVView;

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    // Looks up the ids under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbyActivity_ViewBinding(final HobbyActivity target, View source) {
    this.target = target;

    View view;
    // Throws when a required view is absent or of the wrong type, naming the field in the error.
    target.middleRV = Utils.findRequiredViewAsType(source, R.id.middleRV, "field 'middleRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selectFinishTV, "field 'selectFinishTV' and method 'toSelectFinishTV'");
    target.selectFinishTV = Utils.castView(view, R.id.selectFinishTV, "field 'selectFinishTV'", TextView.class);
    selectFinishTVView = view;
    // The debouncing listener filters rapid repeat taps before forwarding them.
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
    HobbyActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middleRV = null;
    target.selectFinishTV = null;

    selectFinishTVView.setOnClickListener(null);
    selectFinishTVView = null;
  }
}
