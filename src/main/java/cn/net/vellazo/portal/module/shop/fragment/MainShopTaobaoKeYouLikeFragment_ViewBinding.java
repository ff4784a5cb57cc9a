/*
 * Connects a MainShopTaobaoKeYouLikeFragment to its inflated layout. The constructor fills the
 * fragment's four @BindView fields from source, and unbind() nulls them so the fragment stops
 * referencing those views. Construct once, then unbind at most once.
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

public class MainShopTaobaoKeYouLikeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is null after unbind(), and that null is what the check in unbind()
   * tests.
   */
  private MainShopTaobaoKeYouLikeFragment target;

  @UiThread
  public MainShopTaobaoKeYouLikeFragment_ViewBinding(MainShopTaobaoKeYouLikeFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source; the AsType variants also throw on a
    // view of another class. The message names the field.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_common_refresh_view, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mNetLoadView = Utils.findRequiredViewAsType(source, R.id.net_load_view, "field 'mNetLoadView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainShopTaobaoKeYouLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind() call throws at
    // the check above.
    this.target = null;

    target.rootView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mNetLoadView = null;
  }
}
