/*
 * Binds mTvBindNum and routes clicks on the result OK button to getOk through a debouncing
 * listener. The button is kept only so unbind can detach its listener. unbind clears the field and
 * works once, throwing if it is called again.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class BindPhoneReultActivity_ViewBinding implements Unbinder {
    private BindPhoneReultActivity target;

    private View view2131298802;

    @UiThread
    public BindPhoneReultActivity_ViewBinding(final BindPhoneReultActivity target, View source) {
        this.target = target;

        View view;
        target.mTvBindNum = Utils.findRequiredViewAsType(source, R.id.tv_bind_num, "field 'mTvBindNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bind_result_ok, "method 'getOk'");
        view2131298802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getOk();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneReultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvBindNum = null;

        // Removing the listener drops its reference to the activity.
        view2131298802.setOnClickListener(null);
        view2131298802 = null;
    }
}
