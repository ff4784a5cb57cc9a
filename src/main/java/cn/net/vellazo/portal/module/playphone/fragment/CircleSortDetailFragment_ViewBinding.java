package cn.net.vellazo.portal.module.playphone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleSortDetailFragment_ViewBinding implements Unbinder {
  private CircleSortDetailFragment target;

  @UiThread
  public CircleSortDetailFragment_ViewBinding(CircleSortDetailFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.sort_detail_recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLoadViewNl = Utils.findRequiredViewAsType(source, R.id.sort_detail_loading_pager, "field 'mLoadViewNl'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSortDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.mLoadViewNl = null;
  }
}
