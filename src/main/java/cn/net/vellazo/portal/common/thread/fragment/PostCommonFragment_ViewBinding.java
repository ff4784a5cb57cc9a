/*
 * ButterKnife binding for PostCommonFragment. The constructor looks up the refresh layout and the
 * list by id in the given root view and stores them in the fragment's fields. unbind() clears
 * those fields again.
 */
package cn.net.vellazo.portal.common.thread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PostCommonFragment_ViewBinding implements Unbinder {
  private PostCommonFragment target;

  @UiThread
  public PostCommonFragment_ViewBinding(PostCommonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout must contain both ids.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRvRecommendChild = Utils.findRequiredViewAsType(source, R.id.rv_recommend_child, "field 'mRvRecommendChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind() hits the check above and throws.
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.mRvRecommendChild = null;
  }
}
