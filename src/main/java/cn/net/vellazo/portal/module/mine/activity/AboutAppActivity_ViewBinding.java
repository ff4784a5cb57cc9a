/*
 * Binds AboutAppActivity's version text field and sends taps on three rows to goUpdate,
 * goAppService and goAppPrivate. The rows are kept here only so unbind can detach their listeners.
 * unbind may run once; a second call throws.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class AboutAppActivity_ViewBinding implements Unbinder {
    private AboutAppActivity target;

    private View updateView;

    private View serviceView;

    private View privacyView;

    @UiThread
    public AboutAppActivity_ViewBinding(final AboutAppActivity target, View source) {
        this.target = target;

        View view;
        // Only tvAppVerInfo is stored on the activity. The three rows below get listeners but no
        // activity field.
        target.mVer = Utils.findRequiredViewAsType(source, R.id.tvAppVerInfo, "field 'mVer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAppVer, "method 'goUpdate'");
        updateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Debounced: a tap that lands before the previous click has finished is dropped,
                // so a quick double tap usually starts one version check.
                target.goUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAppService, "method 'goAppService'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goAppService();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAppPrivacy, "method 'goAppPrivate'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goAppPrivate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutAppActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVer = null;

        // Each listener holds the activity, so clearing them stops the views from keeping it
        // reachable after unbind.
        updateView.setOnClickListener(null);
        updateView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
    }
}
