/*
 * Binds ClipboardActivity's two text fields and three click targets from the given root view. The
 * URL field fills linkUrlEt and also calls showPop when clicked; the cancel and sure buttons call
 * cancel and sure. Views that carry listeners are held so that unbind can remove those listeners,
 * clear the activity's fields and throw on a second call.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class ClipboardActivity_ViewBinding implements Unbinder {
  private ClipboardActivity target;

  private View linkUrlView;

  private View cancelView;

  private View sureView;

  @UiThread
  public ClipboardActivity_ViewBinding(final ClipboardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.link_url_et, "field 'linkUrlEt' and method 'showPop'");
    // castView throws, naming the field, when the view found under this id is not an EditText.
    target.linkUrlEt = Utils.castView(view, R.id.link_url_et, "field 'linkUrlEt'", EditText.class);
    linkUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPop();
      }
    });
    target.linkDescEt = Utils.findRequiredViewAsType(source, R.id.link_desc_et, "field 'linkDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClipboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkUrlEt = null;
    target.linkDescEt = null;

    // The anonymous listeners hold the activity through target, so removing them drops those
    // references.
    linkUrlView.setOnClickListener(null);
    linkUrlView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
