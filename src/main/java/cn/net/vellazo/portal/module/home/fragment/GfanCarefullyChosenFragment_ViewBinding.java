/*
 * Looks up a RecyclerView, a RelativeLayout and a SmartRefreshLayout in the given root view by id,
 * checks each one's type, and stores them in the fragment's fields. unbind sets those fields back
 * to null and drops its own target reference.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GfanCarefullyChosenFragment_ViewBinding implements Unbinder {
  private GfanCarefullyChosenFragment target;

  @UiThread
  public GfanCarefullyChosenFragment_ViewBinding(GfanCarefullyChosenFragment target, View source) {
    this.target = target;

    target.homeRecommendContentRv = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rv, "field 'homeRecommendContentRv'", RecyclerView.class);
    target.homeRecommendContentRl = Utils.findRequiredViewAsType(source, R.id.home_recommend_content_rl, "field 'homeRecommendContentRl'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_recommend_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GfanCarefullyChosenFragment target = this.target;
    // The target reference is cleared on the first unbind, so a second call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecommendContentRv = null;
    target.homeRecommendContentRl = null;
    target.mSmartRefreshLayout = null;
  }
}
