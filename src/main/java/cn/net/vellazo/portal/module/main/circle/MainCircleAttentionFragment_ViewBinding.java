/*
 * Connects MainCircleAttentionFragment to its layout: the constructor looks up the two required
 * views by id and stores them in the fragment's fields, and unbind sets them back to null.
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

public class MainCircleAttentionFragment_ViewBinding implements Unbinder {
  private MainCircleAttentionFragment target;

  @UiThread
  public MainCircleAttentionFragment_ViewBinding(MainCircleAttentionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCircleAttentionFragment target = this.target;
    // A second unbind throws, since the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
