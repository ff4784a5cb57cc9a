/*
 * Connects ProductPublishActivity to its layout. The constructor fills the edit text, rating bar
 * and recycler view fields by id and attaches debounced listeners that call clickPublish and
 * clickBack. unbind clears those fields, detaches both listeners and throws if called a second
 * time.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ProductPublishActivity_ViewBinding implements Unbinder {
    private ProductPublishActivity target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewPublish;
    private View viewBack;

    @UiThread
    public ProductPublishActivity_ViewBinding(final ProductPublishActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_text, "field 'editText'", EditText.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tv_public and iv_publish_back have no fields; they are looked up only as click targets.
        view = Utils.findRequiredView(source, R.id.tv_public, "method 'clickPublish'");
        viewPublish = view;
        // The debouncing listener ignores a repeated tap that arrives before the main thread has
        // moved past the first click, which limits duplicate submissions from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPublish();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_publish_back, "method 'clickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPublishActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.ratingBar = null;
        target.recyclerView = null;

        viewPublish.setOnClickListener(null);
        viewPublish = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
