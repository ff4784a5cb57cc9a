/*
 * Binds an UnPayFragment's rvAllOrder and refreshLayout fields to views found by id under the
 * given root view, and clears them again on unbind. Clearing the target first makes a second
 * unbind throw IllegalStateException.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnPayFragment_ViewBinding implements Unbinder {
    private UnPayFragment target;

    @UiThread
    public UnPayFragment_ViewBinding(UnPayFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type, so
        // a successful constructor leaves both fields set.
        target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAllOrder = null;
        target.refreshLayout = null;
    }
}
