/*
 * Connects the three clickable views of the save-image layout to SaveImageDialog's package-private
 * handlers, and removes those connections on unbind. The constructor runs on the UI thread with
 * the inflated layout. unbind may run only once.
 */
package cn.net.vellazo.portal.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class SaveImageDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as released.
   */
  private SaveImageDialog target;

  private View cancelView;

  private View saveView;

  private View shareView;

  @UiThread
  public SaveImageDialog_ViewBinding(SaveImageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so all three
    // ids must be present.
    view = Utils.findRequiredView(source, R.id.cancel_view, "method 'cancelDialog'");
    cancelView = view;
    // ButterKnife's debouncing listener; save and share also apply the dialog's own one-second
    // debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_view, "method 'saveImageToPhone'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveImageToPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "method 'shareImageToWeChat'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareImageToWeChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of passing silently. Clearing the listeners stops the views
    // from holding the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
