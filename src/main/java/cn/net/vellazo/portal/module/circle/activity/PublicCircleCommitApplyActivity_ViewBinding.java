/*
 * Binds the activity's views from the inflated layout. editApply, tvNext and mRecyclerView are
 * looked up by id and must exist, and a tap on tvNext calls toCommit through a debouncing
 * listener. unbind clears those fields and the click listener, and may be called only once; a
 * second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PublicCircleCommitApplyActivity_ViewBinding implements Unbinder {
  private PublicCircleCommitApplyActivity target;

  private View tvNextView;

  @UiThread
  public PublicCircleCommitApplyActivity_ViewBinding(final PublicCircleCommitApplyActivity target,
      View source) {
    this.target = target;

    View view;
    target.editApply = Utils.findRequiredViewAsType(source, R.id.edit_apply, "field 'editApply'", EditText.class);
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'toCommit'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toCommit();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicCircleCommitApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.editApply = null;
    target.tvNext = null;
    target.mRecyclerView = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
