/*
 * Binds the fragment's views: the constructor looks up the RecyclerView and the refresh layout by
 * id in the source view and stores them in the fragment's package-visible fields. unbind sets
 * those fields and its own target to null, so calling it again throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainCircleJoinFragment_ViewBinding implements Unbinder {
  private MainCircleJoinFragment target;

  @UiThread
  public MainCircleJoinFragment_ViewBinding(MainCircleJoinFragment target, View source) {
    this.target = target;

    target.homeRecommendContentRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rv, "field 'homeRecommendContentRv'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sm_main_circle_join, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCircleJoinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecommendContentRv = null;
    target.mSmartRefreshLayout = null;
  }
}
