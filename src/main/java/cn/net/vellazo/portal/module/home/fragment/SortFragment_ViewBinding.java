/*
 * Connects a SortFragment to its category list, detail container and loading view, failing at bind
 * time if any id is missing or of the wrong type. unbind clears those three fields exactly once; a
 * second call throws.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  @UiThread
  public SortFragment_ViewBinding(SortFragment target, View source) {
    this.target = target;

    target.mSortLeftRv = Utils.findRequiredViewAsType(source, R.id.sort_left_rv, "field 'mSortLeftRv'", RecyclerView.class);
    // The container is also used by id in SortFragment.createFragment, so this id must stay on the
    // FrameLayout that hosts the detail fragment.
    target.mSortRight = Utils.findRequiredViewAsType(source, R.id.sort_right_fragment, "field 'mSortRight'", FrameLayout.class);
    target.mLoadViewNl = Utils.findRequiredViewAsType(source, R.id.sort_loading_pager, "field 'mLoadViewNl'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortLeftRv = null;
    target.mSortRight = null;
    target.mLoadViewNl = null;
  }
}
