/*
 * Binds DownloadActivity's views with ButterKnife. The constructor looks up each required view by
 * id, assigns it to the activity's field, and routes taps on the download text to onViewClicked;
 * unbind reverses this. A required view missing from the layout makes the lookup throw.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.iswsc.colorarcprogressbar.CircleProgressView;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View downloadView;

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    target.downloadFileIconIV = Utils.findRequiredViewAsType(source, R.id.fl_download_file_icon, "field 'downloadFileIconIV'", ImageView.class);
    target.downloadFileNameTV = Utils.findRequiredViewAsType(source, R.id.tv_download_file_name, "field 'downloadFileNameTV'", TextView.class);
    target.downloadFileSizeTV = Utils.findRequiredViewAsType(source, R.id.tv_download_file_size, "field 'downloadFileSizeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'downloadTV' and method 'onViewClicked'");
    target.downloadTV = Utils.castView(view, R.id.tv_download, "field 'downloadTV'", TextView.class);
    downloadView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a burst of taps does
    // not call onViewClicked once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCircleProgressView = Utils.findRequiredViewAsType(source, R.id.download_progress, "field 'mCircleProgressView'", CircleProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // A second unbind throws here, because nulling target below marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener leaves the views and the activity no longer referring
    // to each other after unbind.
    target.downloadFileIconIV = null;
    target.downloadFileNameTV = null;
    target.downloadFileSizeTV = null;
    target.downloadTV = null;
    target.mCircleProgressView = null;

    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
