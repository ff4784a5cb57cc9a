/*
 * Binds the activity's four views: the constructor looks each one up by id in source and assigns
 * it to the matching field. findRequiredViewAsType throws if a view is missing or has the wrong
 * type. unbind nulls those fields again.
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

public class TransCircleToUserActivity_ViewBinding implements Unbinder {
    private TransCircleToUserActivity target;

    @UiThread
    public TransCircleToUserActivity_ViewBinding(TransCircleToUserActivity target, View source) {
        this.target = target;
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransCircleToUserActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navView = null;
        target.mRecyclerView = null;
        target.mEtSearch = null;
        target.mRefreshLayout = null;

    }
}
