/*
 * Looks up the navigation bar, refresh layout, recycler view and load view in a
 * NoticeDetailActivity layout and stores them in the activity's fields. Each view is found by id
 * and checked against its expected type. unbind clears those fields and can run only once; a
 * second call throws because the stored target is already null.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when a view is missing or has another type, so the
    // layout must contain all four ids used here with the listed types.
    target.navView = Utils.findRequiredViewAsType(source, R.id.notice_nav_view, "field 'navView'", NavView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.notice_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.load_view, "field 'mLoadView'", NetLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLoadView = null;
  }
}
