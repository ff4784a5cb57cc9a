/*
 * Binds MediaShootActivity's views from a layout root. It looks up the two capture buttons and the
 * camera view by id, stores them in the activity's fields, and routes button taps to openCamera
 * and openMedia through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching the listeners.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.camera.CameraVideoView;

public class MediaShootActivity_ViewBinding implements Unbinder {
  private MediaShootActivity target;

  private View shootCameraView;

  private View shootMediaView;

  @UiThread
  public MediaShootActivity_ViewBinding(final MediaShootActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.shoot_camera, "field 'mShootCamera' and method 'openCamera'");
    target.mShootCamera = Utils.castView(view, R.id.shoot_camera, "field 'mShootCamera'", Button.class);
    // The button views are kept only so unbind can detach their click listeners.
    shootCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.shoot_media, "field 'mShootMedia' and method 'openMedia'");
    target.mShootMedia = Utils.castView(view, R.id.shoot_media, "field 'mShootMedia'", Button.class);
    shootMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openMedia();
      }
    });
    target.mCameraVideoView = Utils.findRequiredViewAsType(source, R.id.cameraVideoView, "field 'mCameraVideoView'", CameraVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaShootActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShootCamera = null;
    target.mShootMedia = null;
    target.mCameraVideoView = null;

    shootCameraView.setOnClickListener(null);
    shootCameraView = null;
    shootMediaView.setOnClickListener(null);
    shootMediaView = null;
  }
}
