/*
 * Binds the views of a PublishLinkActivity layout to the activity's fields and sends clicks on
 * three of them to its onViewClicked, using ButterKnife's Unbinder contract. The constructor looks
 * up each view in the given source view, failing if a required one is missing. It keeps the three
 * clickable views so unbind can detach their listeners later. unbind may be called only once; it
 * nulls the target's fields and listeners so the views stop referring back to the activity.
 */
package cn.net.vellazo.portal.module.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class PublishLinkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind and used as the "already unbound" marker.
     */
    private PublishLinkActivity target;

    /**
     * Kept only so unbind can remove the click listeners they were given.
     */
    private View copyCloseView;
    private View copyLayout;
    private View footerView;

    @UiThread
    public PublishLinkActivity_ViewBinding(PublishLinkActivity target, View source) {
        this.target = target;

        target.mPublishLinkInputEt = Utils.findRequiredViewAsType(source, R.id.publish_link_input_et, "field 'mPublishLinkInputEt'", EditText.class);
        target.mPublishLinkCopyTv = Utils.findRequiredViewAsType(source, R.id.publish_link_copy_tv, "field 'mPublishLinkCopyTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.publish_link_copy_close_tv, "field 'mPublishLinkCopyCloseTv' and method 'onViewClicked'");
        target.mPublishLinkCopyCloseTv = Utils.castView(view, R.id.publish_link_copy_close_tv, "field 'mPublishLinkCopyCloseTv'", ImageButton.class);
        copyCloseView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_link_copy_ll, "field 'mPublishLinkCopyLl' and method 'onViewClicked'");
        target.mPublishLinkCopyLl = Utils.castView(view, R.id.publish_link_copy_ll, "field 'mPublishLinkCopyLl'", LinearLayout.class);
        copyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPublishLinkCopyUpIv = Utils.findRequiredViewAsType(source, R.id.publish_link_copy_up_iv, "field 'mPublishLinkCopyUpIv'", ImageView.class);
        // The confirm view has no activity field, only a click handler, so it is held here purely
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        footerView = view;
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
        // Reading and nulling target first makes a second unbind throw instead of clearing the
        // views twice.
        PublishLinkActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mPublishLinkInputEt = null;
        target.mPublishLinkCopyTv = null;
        target.mPublishLinkCopyCloseTv = null;
        target.mPublishLinkCopyLl = null;
        target.mPublishLinkCopyUpIv = null;

        // The anonymous listeners capture the activity, so dropping them releases the activity
        // from the view tree.
        copyCloseView.setOnClickListener(null);
        copyCloseView = null;
        copyLayout.setOnClickListener(null);
        copyLayout = null;
        footerView.setOnClickListener(null);
        footerView = null;
    }
}
