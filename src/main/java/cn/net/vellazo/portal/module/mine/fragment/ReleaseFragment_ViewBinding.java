/*
 * Attaches ReleaseFragment's sort label on top of the base binding: it finds R.id.tv_sort, stores
 * it in mSort, and routes its clicks to getShowPopwindow. unbind reverses these steps before the
 * base unbinds.
 */
package cn.net.vellazo.portal.module.mine.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewFragment_ViewBinding;

/**
 * 发布
 */
public class ReleaseFragment_ViewBinding extends BaseRecycleViewFragment_ViewBinding {
    private ReleaseFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View sortClickView;

    @UiThread
    public ReleaseFragment_ViewBinding(ReleaseFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mSort' and method 'getShowPopwindow'");
        target.mSort = Utils.castView(view, R.id.tv_sort, "field 'mSort'", TextView.class);
        sortClickView = view;
        // DebouncingOnClickListener ignores quick repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getShowPopwindow();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseFragment target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSort = null;

        sortClickView.setOnClickListener(null);
        sortClickView = null;

        // The base unbinds last, after this class's own fields are cleared.
        super.unbind();
    }
}
