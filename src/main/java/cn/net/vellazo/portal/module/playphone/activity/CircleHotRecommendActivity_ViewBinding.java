/*
 * Finds the three views of CircleHotRecommendActivity by id and assigns them to its fields,
 * failing if a view is missing or has the wrong type. The single-argument constructor uses the
 * window's decor view as the search root. unbind clears the fields and can run only once.
 */
package cn.net.vellazo.portal.module.playphone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleHotRecommendActivity_ViewBinding implements Unbinder {
  private CircleHotRecommendActivity target;

  @UiThread
  public CircleHotRecommendActivity_ViewBinding(CircleHotRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleHotRecommendActivity_ViewBinding(CircleHotRecommendActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'mLoadingView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHotRecommendActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is the reason the activity checks these views for null before using them.
    target.mRefreshLayout = null;
    target.mRecycleView = null;
    target.mLoadingView = null;
  }
}
