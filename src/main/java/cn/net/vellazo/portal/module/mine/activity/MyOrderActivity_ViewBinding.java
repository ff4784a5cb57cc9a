/*
 * Binds MyOrderActivity's views by id and routes their clicks. The constructor looks up each
 * required view in the source view, stores it in the activity's fields, and attaches debounced
 * click listeners that call qrderQuery and toCommonQues. unbind reverses this by clearing the
 * fields and the listeners. The two view references kept here exist so that their listeners can be
 * removed.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.floatview.MyButton;
import com.androidkun.xtablayout.XTabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
    private MyOrderActivity target;

    private View viewOrderQuery;

    private View viewCommonQues;

    @UiThread
    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.tabMyOrder = Utils.findRequiredViewAsType(source, R.id.tab_my_order, "field 'tabMyOrder'", XTabLayout.class);
        target.btnCustomerService = Utils.findRequiredViewAsType(source, R.id.btn_customerService, "field 'btnCustomerService'", MyButton.class);
        target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", ViewPager.class);
        // One lookup serves both the mOrderQueryTv field and the click handler, so the view is
        // found once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.order_query_tv, "field 'mOrderQueryTv' and method 'qrderQuery'");
        target.mOrderQueryTv = Utils.castView(view, R.id.order_query_tv, "field 'mOrderQueryTv'", TextView.class);
        viewOrderQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.qrderQuery();
            }
        });
        // The common-questions view has no field in the activity; it is kept here only so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.common_ques_index, "method 'toCommonQues'");
        viewCommonQues = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCommonQues();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderActivity target = this.target;
        // A second unbind call throws, because target is set to null during the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMyOrder = null;
        target.btnCustomerService = null;
        target.vpMyOrder = null;
        target.mOrderQueryTv = null;

        viewOrderQuery.setOnClickListener(null);
        viewOrderQuery = null;
        viewCommonQues.setOnClickListener(null);
        viewCommonQues = null;
    }
}
