/*
 * Binds MainAdDialog's cover and close views from the dialog's layout and routes close taps to
 * clickClose. The constructor finds both views and fails if either is missing. unbind reverses all
 * of it exactly once. BaseAlphaDialog creates this binding in onCreate and calls unbind from
 * dismiss.
 */
package cn.net.vellazo.portal.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class MainAdDialog_ViewBinding implements Unbinder {
  private MainAdDialog target;

  private View closeView;

  @UiThread
  public MainAdDialog_ViewBinding(MainAdDialog target, View source) {
    this.target = target;
    target.mIvAdCover = Utils.findRequiredViewAsType(source, R.id.iv_ad_cover, "field 'mIvAdCover'", ImageView.class);
    View closeView = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'clickClose'");
    target.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The close view is kept so that unbind can remove its listener after the target reference is
    // gone.
    this.closeView = closeView;
    // The debouncing listener drops rapid repeat taps, so a double tap calls clickClose once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainAdDialog target = this.target;
    // A second unbind throws, and BaseAlphaDialog.dismiss catches this when a dialog is dismissed
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields is what later null checks in MainAdDialog's image callback rely on.
    target.mIvAdCover = null;
    target.mIvClose = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
