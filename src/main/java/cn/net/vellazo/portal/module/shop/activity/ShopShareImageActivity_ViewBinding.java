/*
 * Binds six views of ShopShareImageActivity by id into its fields when it is built with the
 * activity and its root view, and clears those fields again on unbind. Each lookup is required, so
 * a missing id or a view of the wrong type fails during binding, and the error message names the
 * field. unbind may run only once, because the target reference is the marker for live bindings.
 */
package cn.net.vellazo.portal.module.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ShopShareImageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null so that a second call can be
     * detected.
     */
    private ShopShareImageActivity target;

    @UiThread
    public ShopShareImageActivity_ViewBinding(ShopShareImageActivity target, View source) {
        this.target = target;

        target.mShareImageTitleTv = Utils.findRequiredViewAsType(source, R.id.share_image_title_tv, "field 'mShareImageTitleTv'", TextView.class);
        target.mShareImagePayCountTv = Utils.findRequiredViewAsType(source, R.id.share_image_pay_count_tv, "field 'mShareImagePayCountTv'", TextView.class);
        target.mShareImageSourcePayTv = Utils.findRequiredViewAsType(source, R.id.share_image_source_pay_tv, "field 'mShareImageSourcePayTv'", TextView.class);
        target.mShareImageImageIv = Utils.findRequiredViewAsType(source, R.id.share_image_image_iv, "field 'mShareImageImageIv'", ImageView.class);
        target.mShareImageScanCodeIv = Utils.findRequiredViewAsType(source, R.id.share_image_scan_code_iv, "field 'mShareImageScanCodeIv'", ImageView.class);
        target.mShareImageCl = Utils.findRequiredViewAsType(source, R.id.share_image_cl, "field 'mShareImageCl'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopShareImageActivity target = this.target;
        // A second unbind throws instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity once unbind returns.
        this.target = null;

        target.mShareImageTitleTv = null;
        target.mShareImagePayCountTv = null;
        target.mShareImageSourcePayTv = null;
        target.mShareImageImageIv = null;
        target.mShareImageScanCodeIv = null;
        target.mShareImageCl = null;
    }
}
