/*
 * Finds the required R.id.camera view in a root view and stores it as the fragment's
 * CameraVideoView; the lookup throws if the view is missing or has the wrong type. unbind clears
 * that field and allows only one call.
 */
package cn.net.vellazo.portal.module.post.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.camera.CameraVideoView;

public class CameraFragment_ViewBinding implements Unbinder {
    private CameraFragment target;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCameraView'", CameraVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraFragment target = this.target;
        // The target is nulled before the field is cleared, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCameraView = null;
    }
}
