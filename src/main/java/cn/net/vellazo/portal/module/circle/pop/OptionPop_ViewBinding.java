/*
 * Binds an OptionPop to a view hierarchy. The constructor looks up each required view under
 * source, stores it in the target's field and hooks the commit view's click to
 * target.onViewClicked. unbind reverses all of this and can succeed only once.
 */
package cn.net.vellazo.portal.module.circle.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class OptionPop_ViewBinding implements Unbinder {
    private OptionPop target;

    /**
     * Kept so that unbind can detach the click listener after the target's own field has been
     * cleared.
     */
    private View viewLayoutPopOptionCommit;

    @UiThread
    public OptionPop_ViewBinding(final OptionPop target, View source) {
        this.target = target;

        View view;
        // These lookups throw IllegalStateException naming the quoted field if the id is missing
        // or the view has another class.
        target.layoutPopOptionEt = Utils.findRequiredViewAsType(source, R.id.layout_pop_option_et, "field 'layoutPopOptionEt'", EditText.class);
        target.layoutPopOptionRv = Utils.findRequiredViewAsType(source, R.id.layout_pop_option_rv, "field 'layoutPopOptionRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_pop_option_commit, "field 'layoutPopOptionCommit' and method 'onViewClicked'");
        target.layoutPopOptionCommit = Utils.castView(view, R.id.layout_pop_option_commit, "field 'layoutPopOptionCommit'", TextView.class);
        viewLayoutPopOptionCommit = view;
        // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
        // runs, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutPopOptionEt = null;
        target.layoutPopOptionRv = null;
        target.layoutPopOptionCommit = null;

        viewLayoutPopOptionCommit.setOnClickListener(null);
        viewLayoutPopOptionCommit = null;
    }
}
