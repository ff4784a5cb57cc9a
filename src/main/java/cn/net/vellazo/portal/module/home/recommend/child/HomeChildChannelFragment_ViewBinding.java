/*
 * Binds the fragment's refresh layout, post list and sub-tab list from the inflated view by id,
 * and fails if any view is missing or of the wrong type. unbind clears the same three fields and
 * may run only once per binding; a second call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.home.recommend.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeChildChannelFragment_ViewBinding implements Unbinder {
  private HomeChildChannelFragment target;

  @UiThread public HomeChildChannelFragment_ViewBinding(HomeChildChannelFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_sub_tab, "field 'mRvTheme'", RecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    HomeChildChannelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail its null check.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
    target.mRvTheme = null;
  }
}
