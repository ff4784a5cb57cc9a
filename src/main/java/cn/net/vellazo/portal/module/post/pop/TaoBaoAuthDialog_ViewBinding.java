/*
 * Connects a TaoBaoAuthDialog to its inflated views. The constructor looks up the auth text and
 * the close button in source and stores the text view in the dialog's mAuthTv. It then attaches
 * debounced click listeners that call onViewClicked and clickClose. unbind undoes this once,
 * clearing the dialog field and both listeners.
 */
package cn.net.vellazo.portal.module.post.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

/**
 * 授权
 */
public class TaoBaoAuthDialog_ViewBinding implements Unbinder {
    private TaoBaoAuthDialog target;

    private View authTvView;

    private View closeView;

    @UiThread
    public TaoBaoAuthDialog_ViewBinding(final TaoBaoAuthDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.auth_tv, "field 'mAuthTv' and method 'onViewClicked'");
        target.mAuthTv = Utils.castView(view, R.id.auth_tv, "field 'mAuthTv'", TextView.class);
        // Kept apart from target.mAuthTv so unbind can still detach the listener after that field
        // is cleared.
        authTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'clickClose'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoAuthDialog target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthTv = null;

        authTvView.setOnClickListener(null);
        authTvView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
