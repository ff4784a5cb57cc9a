/*
 * Assigns LiveThreadFragment's refresh layout and RecyclerView fields from its inflated layout;
 * unbind sets both fields back to null and can run only once.
 */
package cn.net.vellazo.portal.module.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveThreadFragment_ViewBinding implements Unbinder {
  private LiveThreadFragment target;

  @UiThread
  public LiveThreadFragment_ViewBinding(LiveThreadFragment target, View source) {
    this.target = target;

    // initViews dereferences both fields, so this binding must exist before it runs; each lookup
    // throws if the id is missing or has another type.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveThreadFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
  }
}
