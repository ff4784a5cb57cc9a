/*
 * Connects ChangeChannelOrderActivity's mRecyclerView to the view with id rv_channel inside the
 * given source view, and clears it again on unbind. The lookup throws if that view is missing or
 * is not a RecyclerView.
 */
package cn.net.vellazo.portal.module.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ChangeChannelOrderActivity_ViewBinding implements Unbinder {
  private ChangeChannelOrderActivity target;

  @UiThread
  public ChangeChannelOrderActivity_ViewBinding(ChangeChannelOrderActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeChannelOrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
