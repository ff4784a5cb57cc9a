/*
 * Connects AsGfAppActivity to its layout. It looks up the version TextView and the three clickable
 * views, and routes each click to goUpdate, goAppService or goAppPrivate. It keeps the clickable
 * views so unbind can remove the listeners and release the activity, and unbind may be called once
 * only.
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

public class AsGfAppActivity_ViewBinding implements Unbinder {
    private AsGfAppActivity target;

    private View view2131296369;
    private View view2131296368;
    private View view2131296367;

    @UiThread
    public AsGfAppActivity_ViewBinding(AsGfAppActivity target) {
        // With no explicit root view, the lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AsGfAppActivity_ViewBinding(final AsGfAppActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout, and the quoted text names
        // the member in the error message.
        target.mVer = Utils.findRequiredViewAsType(source, R.id.as_gf_app_ver, "field 'mVer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.as_gf_app_update, "method 'goUpdate'");
        view2131296369 = view;
        // DebouncingOnClickListener ignores clicks that arrive before its debounce resets, in
        // addition to any check inside the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goUpdate();
            }
        });
        view = Utils.findRequiredView(source, R.id.as_gf_app_service, "method 'goAppService'");
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goAppService();
            }
        });
        view = Utils.findRequiredView(source, R.id.as_gf_app_private, "method 'goAppPrivate'");
        view2131296367 = view;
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
        AsGfAppActivity target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVer = null;

        // Clearing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296368.setOnClickListener(null);
        view2131296368 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
