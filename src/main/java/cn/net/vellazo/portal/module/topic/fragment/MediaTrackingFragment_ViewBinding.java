/*
 * Fills the fragment's refresh layout and list fields from the inflated view by id when
 * constructed, and nulls them on unbind. findRequiredViewAsType throws if a view is missing or has
 * the wrong type, so the layout must contain both ids.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MediaTrackingFragment_ViewBinding implements Unbinder {
  private MediaTrackingFragment target;

  @UiThread
  public MediaTrackingFragment_ViewBinding(MediaTrackingFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaTrackingFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's callbacks see null views, which is why loadCompleted and
    // refreshCompleted check for null.
    target.mRefreshLayout = null;
    target.mRecycleView = null;
  }
}
