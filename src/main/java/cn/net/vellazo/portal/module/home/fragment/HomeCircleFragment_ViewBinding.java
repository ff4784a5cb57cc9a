/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout in the given root view by id,
 * checking each type, and stores them in its fields. HomeCircleFragment's initViews reads both
 * fields. unbind nulls them, and a second unbind throws IllegalStateException because the target
 * reference is already cleared.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  @UiThread
  public HomeCircleFragment_ViewBinding(HomeCircleFragment target, View source) {
    this.target = target;

    target.mHomeCircleRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_circle_recycler_view, "field 'mHomeCircleRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeCircleRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
