/*
 * Looks up the fragment's refresh layout and its two lists by id in the given root view, casts
 * each to its type and assigns it to the matching field. unbind later sets those fields back to
 * null.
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

public class HomeRecommendChildVideoPostFragment_ViewBinding implements Unbinder {
  private HomeRecommendChildVideoPostFragment target;

  @UiThread
  public HomeRecommendChildVideoPostFragment_ViewBinding(HomeRecommendChildVideoPostFragment target,
      View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
    target.mRvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'mRvTheme'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendChildVideoPostFragment target = this.target;
    // Unbinding works once: it clears target, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
    target.mRvTheme = null;
  }
}
