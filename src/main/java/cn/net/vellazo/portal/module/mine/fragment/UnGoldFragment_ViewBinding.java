/*
 * Looks up R.id.rv_order and R.id.srl_order in the given view, casts them to RecyclerView and
 * SmartRefreshLayout, and stores them in UnGoldFragment. unbind nulls both fields and the target.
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

public class UnGoldFragment_ViewBinding implements Unbinder {
    private UnGoldFragment target;

    @UiThread
    public UnGoldFragment_ViewBinding(UnGoldFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has a different view type.
        target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvAllOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnGoldFragment target = this.target;
        if (target == null) {
            // Clearing target first makes a second unbind throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAllOrder = null;
        target.refreshLayout = null;
    }
}
