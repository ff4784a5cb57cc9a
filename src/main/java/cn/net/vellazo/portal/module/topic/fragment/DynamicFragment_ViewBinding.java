/*
 * Binds DynamicFragment to its inflated layout. It assigns rvPost and mRefreshLayout by id, and
 * wires the create-post button to clickPost through a debounced listener. unbind clears those
 * fragment fields and the listener.
 */
package cn.net.vellazo.portal.module.topic.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws IllegalStateException.
   */
  private DynamicFragment target;

  private View clickPostView;

  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_create_post, "method 'clickPost'");
    clickPostView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the previous one, so a
    // double tap starts only one clickPost.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPost = null;
    target.mRefreshLayout = null;

    clickPostView.setOnClickListener(null);
    clickPostView = null;
  }
}
