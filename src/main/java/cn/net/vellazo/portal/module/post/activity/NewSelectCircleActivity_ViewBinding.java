/*
 * Binds NewSelectCircleActivity's root layout and circle list from the layout root into its
 * fields. Debounced taps on the back view are sent to clickBack. unbind clears those fields and
 * the listener, and a second call throws because target is already null.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class NewSelectCircleActivity_ViewBinding implements Unbinder {
  private NewSelectCircleActivity target;

  private View backView;

  @UiThread
  public NewSelectCircleActivity_ViewBinding(final NewSelectCircleActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", LinearLayout.class);
    target.mRvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'mRvCircle'", RecyclerView.class);
    // No field holds the back view; backView keeps it only so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.ll_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSelectCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRvCircle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
