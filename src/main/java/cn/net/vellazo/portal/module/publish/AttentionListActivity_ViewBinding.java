/*
 * Assigns AttentionListActivity's four view fields from the inflated layout by id, and sets them
 * back to null on unbind so the activity stops referencing those views.
 */
package cn.net.vellazo.portal.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionListActivity_ViewBinding implements Unbinder {
  private AttentionListActivity activity;

  @UiThread
  public AttentionListActivity_ViewBinding(AttentionListActivity activity, View source) {
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    activity.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    activity.mAttentionCountTV = Utils.findRequiredViewAsType(source, R.id.attention_count_tv, "field 'mAttentionCountTV'", TextView.class);
    activity.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionListActivity target = activity;
    // Clearing activity first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mAttentionCountTV = null;
    target.mLoadingView = null;
  }
}
