/*
 * Binds the two views of HomeNewRecommendFragment. The constructor finds the required RecyclerView
 * and NetLoadView in the source view and assigns them to the target. unbind clears both fields and
 * drops the target.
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

public class HomeNewRecommendFragment_ViewBinding implements Unbinder {
    private HomeNewRecommendFragment target;

    @UiThread
    public HomeNewRecommendFragment_ViewBinding(HomeNewRecommendFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading_pager, "field 'mLoadView'", NetLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewRecommendFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadView = null;
    }
}
