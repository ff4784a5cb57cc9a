/*
 * Wires a NotificationFragment to its layout: the constructor finds each required view under
 * source, stores it in the fragment's fields and sends clicks on three of them to fragment
 * methods, and unbind undoes all of it. The three click views are also kept here so unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package cn.net.vellazo.portal.module.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.netempty.NetLoadView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
    private NotificationFragment target;

    private View dropDownView;

    private View noLoginView;

    private View allReadView;

    @UiThread
    public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // names the field and method in that error. One lookup serves both the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tvNotificationAllDropDown, "field 'mTvNotificationAllDropDown' and method 'getShowPopwindow'");
        target.mTvNotificationAllDropDown = Utils.castView(view, R.id.tvNotificationAllDropDown, "field 'mTvNotificationAllDropDown'", TextView.class);
        dropDownView = view;
        // The debouncing listener drops a tap that lands before the previously handled click has
        // finished, so a quick double tap usually calls getShowPopwindow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getShowPopwindow();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tvNoLoginTip, "field 'mTvNOLogin' and method 'goToLogin'");
        target.mTvNOLogin = Utils.castView(view, R.id.tvNoLoginTip, "field 'mTvNOLogin'", TextView.class);
        noLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToLogin();
            }
        });
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl_no_content, "field 'mRl'", RelativeLayout.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'mLoadView'", NetLoadView.class);
        // tvRead gets only a click handler and no fragment field, so allReadView is the only
        // reference to it here.
        view = Utils.findRequiredView(source, R.id.tvRead, "method 'getAllRead'");
        allReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getAllRead();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeat call
        // fails here instead of touching cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvNotificationAllDropDown = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTvNOLogin = null;
        target.mRl = null;
        target.mLoadView = null;

        // Each anonymous listener holds the fragment, so removing them stops views that outlive
        // the fragment from keeping it reachable.
        dropDownView.setOnClickListener(null);
        dropDownView = null;
        noLoginView.setOnClickListener(null);
        noLoginView = null;
        allReadView.setOnClickListener(null);
        allReadView = null;
    }
}
