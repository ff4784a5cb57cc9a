/*
 * Connects GroupOrderFragment's list and refresh-layout fields to the views with those ids under
 * the given root, and nulls them again in unbind. The constructor must finish before initViews
 * uses the fields. A second unbind throws IllegalStateException because the target was already
 * cleared.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupOrderFragment_ViewBinding implements Unbinder {
  private GroupOrderFragment target;

  @UiThread public GroupOrderFragment_ViewBinding(GroupOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, and names the field it
    // was meant for.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override @CallSuper public void unbind() {
    GroupOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the null check above catches repeated unbinding.
    this.target = null;

    target.rvAllOrder = null;
    target.refreshLayout = null;
  }
}
