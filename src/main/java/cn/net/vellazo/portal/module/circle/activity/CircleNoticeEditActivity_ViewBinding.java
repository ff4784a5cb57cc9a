/*
 * Butter Knife binding for CircleNoticeEditActivity: the constructor looks up the input field and
 * wires the issue button to toIssue through a debouncing listener, and unbind reverses both.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleNoticeEditActivity_ViewBinding implements Unbinder {
  private CircleNoticeEditActivity target;

  private View issueView;

  @UiThread
  public CircleNoticeEditActivity_ViewBinding(final CircleNoticeEditActivity target, View source) {
    this.target = target;

    View view;
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.et_input_introduce, "field 'mIntroduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.issue, "method 'toIssue'");
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toIssue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNoticeEditActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroduce = null;

    // Clearing the listener stops the button from calling back into an activity that has been
    // unbound.
    issueView.setOnClickListener(null);
    issueView = null;
  }
}
