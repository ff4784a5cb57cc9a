/*
 * Connects ShareDialog to its layout: it finds the share RecyclerView and the cancel view in the
 * source view, and sends debounced cancel clicks to onViewClicked. unbind clears these references
 * and the listener; a second call throws IllegalStateException because the target is already null.
 */
package cn.net.vellazo.portal.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View cancelView;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShare = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
