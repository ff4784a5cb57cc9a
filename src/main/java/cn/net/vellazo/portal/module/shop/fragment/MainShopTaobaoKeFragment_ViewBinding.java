/*
 * Connects a MainShopTaobaoKeFragment to its inflated layout. The constructor fills the fragment's
 * four @BindView fields from source, and unbind() nulls them again. Construct once, then unbind at
 * most once.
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

public class MainShopTaobaoKeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null by unbind(), which makes a second unbind
   * throw.
   */
  private MainShopTaobaoKeFragment target;

  @UiThread
  public MainShopTaobaoKeFragment_ViewBinding(MainShopTaobaoKeFragment target, View source) {
    this.target = target;

    // Lookups throw if an id is absent from source or, for the AsType variants, if the view has
    // the wrong class. The message names the field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_common_refresh_view, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.net_load_view, "field 'mNetLoadView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopTaobaoKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets a repeated unbind() fail fast on the check above.
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNetLoadView = null;
  }
}
