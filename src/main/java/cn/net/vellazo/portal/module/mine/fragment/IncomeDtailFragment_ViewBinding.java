/*
 * Connects IncomeDtailFragment's list, refresh layout and loading pager fields to the views with
 * matching ids under a root view, and sets them back to null in unbind. Because unbind nulls them,
 * the fragment's completion helpers check mRefreshLayout and mLoadingPager before use. unbind may
 * run only once, and a second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeDtailFragment_ViewBinding implements Unbinder {
  private IncomeDtailFragment target;

  @UiThread public IncomeDtailFragment_ViewBinding(IncomeDtailFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // NetLoadView is required as well, so a layout without loading_pager makes binding throw.
    target.mLoadingPager = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'mLoadingPager'", NetLoadView.class);
  }

  @Override @CallSuper public void unbind() {
    IncomeDtailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a repeated unbind fails the check above.
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mLoadingPager = null;
  }
}
