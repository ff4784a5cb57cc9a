/*
 * Connects a ClipboardDialog to its inflated layout. The constructor finds the two text fields by
 * id and stores them in the dialog. It also attaches debounced click handlers that call showPop,
 * cancel and sure. unbind undoes this once, clearing the fields and removing each listener.
 */
package cn.net.vellazo.portal.module.post.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ClipboardDialog_ViewBinding implements Unbinder {
  private ClipboardDialog target;

  private View linkUrlView;

  private View cancelView;

  private View sureView;

  @UiThread
  public ClipboardDialog_ViewBinding(final ClipboardDialog target, View source) {
    this.target = target;

    View view;
    // The URL field is both a dialog field and the showPop click target, so the same view is cast
    // into the field and kept in linkUrlView for unbinding.
    view = Utils.findRequiredView(source, R.id.link_url_et, "field 'linkUrlEt' and method 'showPop'");
    target.linkUrlEt = Utils.castView(view, R.id.link_url_et, "field 'linkUrlEt'", EditText.class);
    linkUrlView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap calls the dialog
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPop();
      }
    });
    target.linkDescEt = Utils.findRequiredViewAsType(source, R.id.link_desc_et, "field 'linkDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipboardDialog target = this.target;
    // target is nulled on the first call, so a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkUrlEt = null;
    target.linkDescEt = null;

    // Each listener is removed so the views no longer reach the dialog once it is torn down.
    linkUrlView.setOnClickListener(null);
    linkUrlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
