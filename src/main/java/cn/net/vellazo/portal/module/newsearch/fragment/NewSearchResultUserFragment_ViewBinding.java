/*
 * Binds the user-result fragment's list and refresh layout from the inflated view, and clears both
 * fields again on unbind. unbind may run only once; a second call throws.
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

public class NewSearchResultUserFragment_ViewBinding implements Unbinder {
    private NewSearchResultUserFragment target;

    @UiThread
    public NewSearchResultUserFragment_ViewBinding(NewSearchResultUserFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view has another type.
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mSrlSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrlSearchResult'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchResultUserFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mRvSearchResult = null;
        target.mSrlSearchResult = null;
    }
}
