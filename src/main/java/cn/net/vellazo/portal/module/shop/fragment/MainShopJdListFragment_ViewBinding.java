/*
 * Connects a MainShopJdListFragment to its inflated layout. The constructor looks up four views in
 * source and stores them in the fragment's fields, and unbind() later nulls those fields.
 * Construct once, then unbind at most once.
 */
package cn.net.vellazo.portal.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainShopJdListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null once unbind() has run, which is how a second
   * unbind is detected.
   */
  private MainShopJdListFragment target;

  @UiThread
  public MainShopJdListFragment_ViewBinding(MainShopJdListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source, and the AsType variants also throw if
    // the view is not of the given class. The message names the field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_common_refresh_view, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.net_load_view, "field 'mNetLoadView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopJdListFragment target = this.target;
    // A second call fails here rather than silently nulling fields of a fragment that may have
    // been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNetLoadView = null;
  }
}
