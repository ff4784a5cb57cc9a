/*
 * Fills ProductFragment's recycler, side-bar hint and index bar fields from the layout by id, and
 * clears them in unbind. Every lookup is required, so a missing id makes the constructor throw
 * with the quoted field name. No click handlers are wired.
 */
package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  @UiThread
  public ProductFragment_ViewBinding(ProductFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any later use of them would throw.
    target.mRecyclerView = null;
    target.mTvSideBarHint = null;
    target.mIndexBar = null;
  }
}
