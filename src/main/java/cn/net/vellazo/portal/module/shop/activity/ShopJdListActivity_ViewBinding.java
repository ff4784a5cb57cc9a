/*
 * Binds rootView, mRecyclerView and mSmartRefreshLayout of ShopJdListActivity by id through
 * ButterKnife, and nulls them again on unbind; unbind may run only once per binding.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopJdListActivity_ViewBinding implements Unbinder {
  private ShopJdListActivity target;

  @UiThread
  public ShopJdListActivity_ViewBinding(ShopJdListActivity target, View source) {
    this.target = target;

    // rootView is looked up as a plain View with no type check, so any view class with that id is
    // accepted.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopJdListActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
