/*
 * Connects a SortDetailFragment to its circle list and loading view by id, failing at bind time if
 * either is missing or of the wrong type. unbind clears both fields once; a second call throws.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

public class SortDetailFragment_ViewBinding implements Unbinder {
  private SortDetailFragment target;

  @UiThread
  public SortDetailFragment_ViewBinding(SortDetailFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.right_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mLoadViewNl = Utils.findRequiredViewAsType(source, R.id.sort_detail_loading_pager, "field 'mLoadViewNl'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDetailFragment target = this.target;
    // Nulling target on the first call makes any later unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mLoadViewNl = null;
  }
}
