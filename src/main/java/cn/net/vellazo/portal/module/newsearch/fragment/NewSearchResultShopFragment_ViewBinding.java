/*
 * Binds a commodity search fragment to its views. The constructor finds the result list and the
 * refresh layout by id under the root view and assigns them to the fragment's fields. unbind
 * clears both fields. The fragment's initViews uses both fields, so they must hold views first.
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

public class NewSearchResultShopFragment_ViewBinding implements Unbinder {
    private NewSearchResultShopFragment target;

    @UiThread
    public NewSearchResultShopFragment_ViewBinding(NewSearchResultShopFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is not found or the view is
        // of another class. The string names the field in that message.
        target.mRvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'mRvSearchResult'", RecyclerView.class);
        target.mSrlSearchResult = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'mSrlSearchResult'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSearchResultShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target up front means a repeated unbind throws rather than clearing twice.
        this.target = null;

        target.mRvSearchResult = null;
        target.mSrlSearchResult = null;
    }
}
