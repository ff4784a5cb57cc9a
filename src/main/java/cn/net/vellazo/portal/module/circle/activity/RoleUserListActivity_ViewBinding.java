/*
 * Butter Knife binding that looks up four required views in the source view by id and stores them
 * in the activity's fields. Binding fails if any view is missing or of the wrong type. unbind
 * nulls all four fields and may run only once.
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

public class RoleUserListActivity_ViewBinding implements Unbinder {
  private RoleUserListActivity target;

  @UiThread
  public RoleUserListActivity_ViewBinding(RoleUserListActivity target, View source) {
    this.target = target;

    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'navView'", NavView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleUserListActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navView = null;
    target.mRecyclerView = null;
    target.mEtSearch = null;
    target.mRefreshLayout = null;
  }
}
