/*
 * Finds the required R.id.media view in a root view and stores it as the fragment's MediaView; the
 * lookup throws if the view is missing or has the wrong type. unbind clears that field and allows
 * only one call.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.media.MediaView;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    @UiThread
    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        this.target = target;

        target.mMediaView = Utils.findRequiredViewAsType(source, R.id.media, "field 'mMediaView'", MediaView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // The target is nulled before the field is cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaView = null;
    }
}
