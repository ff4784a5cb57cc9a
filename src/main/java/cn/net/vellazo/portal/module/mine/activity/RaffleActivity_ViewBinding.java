/*
 * Binds RaffleActivity's RecyclerView on top of the fields that the base recycler-activity binding
 * sets up, and clears it again on unbind.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class RaffleActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private RaffleActivity target;

  @UiThread
  public RaffleActivity_ViewBinding(RaffleActivity target, View source) {
    // The superclass binds the shared base fields first, using the same target and source.
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RaffleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears this subclass's own field before super.unbind releases the inherited bindings.
    target.mRecyclerView = null;

    super.unbind();
  }
}
