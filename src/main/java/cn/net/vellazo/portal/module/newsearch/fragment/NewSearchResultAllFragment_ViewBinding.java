/*
 * Binds the combined result page's RecyclerView and SmartRefreshLayout from its inflated view,
 * throwing if either id is missing, and clears both fields on unbind. No listeners are set, so
 * unbind only nulls fields, and calling it twice throws.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewSearchResultAllFragment_ViewBinding implements Unbinder {
  private NewSearchResultAllFragment target;

  @UiThread
  public NewSearchResultAllFragment_ViewBinding(NewSearchResultAllFragment target, View source) {
    this.target = target;

    target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
    target.mSrlSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrlSearchResult'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchResultAllFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSearchResult = null;
    target.mSrlSearchResult = null;
  }
}
