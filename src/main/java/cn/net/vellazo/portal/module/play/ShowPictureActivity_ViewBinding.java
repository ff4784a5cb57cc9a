/*
 * Binds mImageView and wires the back view to clickBack for ShowPictureActivity. unbind clears
 * both and may run only once.
 */
package cn.net.vellazo.portal.module.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ShowPictureActivity_ViewBinding implements Unbinder {
  private ShowPictureActivity target;

  private View backView;

  @UiThread
  public ShowPictureActivity_ViewBinding(final ShowPictureActivity target, View source) {
    this.target = target;

    View view;
    // Both findRequired calls throw if the id is missing, and the image lookup also throws if the
    // view is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.show_picture_imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    // The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPictureActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
