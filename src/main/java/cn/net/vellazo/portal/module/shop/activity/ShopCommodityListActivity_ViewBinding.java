/*
 * Binds the four views of ShopCommodityListActivity by id into its fields through ButterKnife and
 * clears them again on unbind. The constructor must run before the activity uses those fields.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCommodityListActivity_ViewBinding implements Unbinder {
  private ShopCommodityListActivity target;

  @UiThread
  public ShopCommodityListActivity_ViewBinding(ShopCommodityListActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or the view is not of the named class,
    // naming the field in the message.
    target.navTitle = Utils.findRequiredViewAsType(source, R.id.navTitle, "field 'navTitle'", NavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.rootView = null;
  }
}
