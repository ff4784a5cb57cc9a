/*
 * Looks up the feed RecyclerView and refresh layout in the inflated view and assigns them to the
 * fragment's package-visible fields, which initViews then uses. unbind nulls both fields and drops
 * the fragment reference, so a second call throws.
 */
package cn.net.vellazo.portal.module.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeConcernFragment_ViewBinding implements Unbinder {
    private HomeConcernFragment fragment;

    @UiThread
    public HomeConcernFragment_ViewBinding(HomeConcernFragment fragment, View source) {
        this.fragment = fragment;
        // A missing id or a view of another type throws, and the quoted field name appears in the
        // message.
        fragment.rvHomeConcern = Utils.findRequiredViewAsType(source, R.id.rv_home_concern, "field 'rvHomeConcern'", RecyclerView.class);
        fragment.srlHomeConcern = Utils.findRequiredViewAsType(source, R.id.srl_home_concern, "field 'srlHomeConcern'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeConcernFragment res = this.fragment;
        // A null reference means unbind already ran.
        if (res == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            res.rvHomeConcern = null;
            res.srlHomeConcern = null;
        }
    }
}
