/*
 * Connects EditJoinCircleMessageActivity's edit field, counter label and finish text to views
 * under the given root. The finish text is wired to toFinish. unbind clears everything once.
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

public class EditJoinCircleMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the binding is already released.
   */
  private EditJoinCircleMessageActivity target;

  /**
   * Kept so unbind can remove the finish text's listener.
   */
  private View view2131296917;

  @UiThread
  public EditJoinCircleMessageActivity_ViewBinding(final EditJoinCircleMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.contentET = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentET'", EditText.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTV' and method 'toFinish'");
    target.finishTV = Utils.castView(view, R.id.finish_tv, "field 'finishTV'", TextView.class);
    view2131296917 = view;
    // Debounced, so a quick double tap does not post the join notice twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditJoinCircleMessageActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentET = null;
    target.textHint = null;
    target.finishTV = null;

    // Detaching the listener removes the view's reference to the activity.
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
