/*
 * Binds the recycler view, search box, refresh layout and nav header of CRoleAddUserActivity to
 * views found by id under a root view, and sets them to null on unbind. The lookups must happen
 * after the layout is inflated, because each view is required.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CRoleAddUserActivity_ViewBinding implements Unbinder {
  private CRoleAddUserActivity target;

  @UiThread
  public CRoleAddUserActivity_ViewBinding(CRoleAddUserActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CRoleAddUserActivity_ViewBinding(CRoleAddUserActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type. The quoted field name appears
    // in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.role_nav_title, "field 'navView'", NavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CRoleAddUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the null check.
    this.target = null;

    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mRefreshLayout = null;
    target.navView = null;
  }
}
