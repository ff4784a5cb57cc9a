/*
 * Binds EditCircleDescActivity's views with ButterKnife: the content field, the remaining-count
 * label and the title bar's right-hand text. Taps on that text call toFinish through a debouncing
 * listener. unbind clears the fields and the listener, and throws if run twice.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class EditCircleDescActivity_ViewBinding implements Unbinder {
  private EditCircleDescActivity target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View finishView;

  @UiThread
  public EditCircleDescActivity_ViewBinding(final EditCircleDescActivity target, View source) {
    this.target = target;

    View view;
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", EditText.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.tv_text_hint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_text_right, "field 'finishTV' and method 'toFinish'");
    target.finishTV = Utils.castView(view, R.id.title_bar_text_right, "field 'finishTV'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCircleDescActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.textHint = null;
    target.finishTV = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
