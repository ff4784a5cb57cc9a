/*
 * Wires the product-grid fragment to its layout. It finds the refresh layout, the grid and four
 * sort tabs, stores them in the fragment's fields, and routes clicks on every tab to
 * onViewClicked. The tab views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields. unbind runs once, and calling it again throws.
 */
package cn.net.vellazo.portal.module.newsearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TBCommodityFragment_ViewBinding implements Unbinder {
    private TBCommodityFragment target;

    /**
     * Each tab view is kept so unbind can remove its click listener later.
     */
    private View view2131298978;
    private View view2131299065;
    private View view2131299126;
    private View view2131299003;

    @UiThread
    public TBCommodityFragment_ViewBinding(final TBCommodityFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description if the id is missing or the view
        // has another type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRvShop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'mRvShop'", RecyclerView.class);
        View view;
        // Each tab is found once and then cast, so one lookup serves both the field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_multiple, "field 'mTvMultiple' and method 'onViewClicked'");
        target.mTvMultiple = Utils.castView(view, R.id.tv_multiple, "field 'mTvMultiple'", TextView.class);
        view2131298978 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // On the price tab, onViewClicked toggles the price direction on every click.
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view2131299065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The sold-count tab is bound to mTvSoldNum and, like the other tabs, forwards its clicks
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_sold_count, "field 'mTvSoldNum' and method 'onViewClicked'");
        target.mTvSoldNum = Utils.castView(view, R.id.tv_sold_count, "field 'mTvSoldNum'", TextView.class);
        view2131299126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The new-product tab is the last of the four tabs and the last view bound here.
        view = Utils.findRequiredView(source, R.id.tv_new_product, "field 'mTvNewProduct' and method 'onViewClicked'");
        target.mTvNewProduct = Utils.castView(view, R.id.tv_new_product, "field 'mTvNewProduct'", TextView.class);
        view2131299003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TBCommodityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind fail at the check above.
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRvShop = null;
        target.mTvMultiple = null;
        target.mTvPrice = null;
        target.mTvSoldNum = null;
        target.mTvNewProduct = null;

        // Each listener holds the fragment through the captured target, so the listeners are
        // removed from the views as well as the fields being cleared.
        view2131298978.setOnClickListener(null);
        view2131298978 = null;
        view2131299065.setOnClickListener(null);
        view2131299065 = null;
        view2131299126.setOnClickListener(null);
        view2131299126 = null;
        view2131299003.setOnClickListener(null);
        view2131299003 = null;
    }
}
