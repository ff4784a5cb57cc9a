/*
 * Connects EditCircleNameActivity's annotated fields and click handlers to views under the given
 * root. The constructor looks up each view by id and stores it in the activity. It also wires the
 * clear icon to toClearEditText and the finish text to toFinish. unbind undoes this once, nulling
 * the activity's view fields and detaching both listeners.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class EditCircleNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private EditCircleNameActivity target;

  /**
   * Held only so unbind can remove the clear icon's click listener.
   */
  private View view2131296654;

  private View view2131296917;

  @UiThread
  public EditCircleNameActivity_ViewBinding(final EditCircleNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout lacks this id or the view there is not
    // an EditText.
    target.circleNameET = Utils.findRequiredViewAsType(source, R.id.circleName_et, "field 'circleNameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_editText_iv, "field 'clearEditTextIV' and method 'toClearEditText'");
    target.clearEditTextIV = Utils.castView(view, R.id.clear_editText_iv, "field 'clearEditTextIV'", ImageView.class);
    view2131296654 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClearEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTV' and method 'toFinish'");
    target.finishTV = Utils.castView(view, R.id.finish_tv, "field 'finishTV'", TextView.class);
    view2131296917 = view;
    // The same debounce keeps a quick double tap from running toFinish twice at once.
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
    EditCircleNameActivity target = this.target;
    // A second call throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleNameET = null;
    target.clearEditTextIV = null;
    target.finishTV = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
