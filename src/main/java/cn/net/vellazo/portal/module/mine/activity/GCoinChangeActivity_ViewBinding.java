/*
 * Connects GCoinChangeActivity's fields to views in the inflated layout and sends clicks on its
 * exchange and rules buttons to onViewClicked. unbind reverses this binding once, and a second
 * call throws IllegalStateException.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GCoinChangeActivity_ViewBinding implements Unbinder {
    private GCoinChangeActivity target;

    /**
     * Both views are kept so that unbind can detach their listeners.
     */
    private View exchangeView;
    private View rulesView;

    @UiThread
    public GCoinChangeActivity_ViewBinding(final GCoinChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // a mismatched layout fails here at bind time.
        target.tvGCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_g_coin_num, "field 'tvGCoinNum'", TextView.class);
        target.tvGoldDiamondsNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_diamonds_num, "field 'tvGoldDiamondsNum'", TextView.class);
        target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        exchangeView = view;
        // DebouncingOnClickListener ignores a burst of rapid taps, which helps prevent the confirm
        // dialog from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change_rule, "method 'onViewClicked'");
        rulesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GCoinChangeActivity target = this.target;
        // This guard ensures the teardown below runs only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later unbind call hits the guard above.
        this.target = null;

        target.tvGCoinNum = null;
        target.tvGoldDiamondsNum = null;
        target.llChange = null;

        exchangeView.setOnClickListener(null);
        exchangeView = null;
        rulesView.setOnClickListener(null);
        rulesView = null;
    }
}
