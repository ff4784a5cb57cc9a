/*
 * Connects EditRoleNameActivity's edit field, clear icon and finish text to views under the given
 * root. The icon is wired to toClearEditText and the finish text to toFinish. unbind reverses this
 * once, clearing the fields and removing both listeners.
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

public class EditRoleNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as released.
   */
  private EditRoleNameActivity target;

  /**
   * Kept so unbind can detach the clear icon's listener.
   */
  private View view2131296654;

  private View view2131296917;

  @UiThread
  public EditRoleNameActivity_ViewBinding(final EditRoleNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or is not an EditText.
    target.roleNameET = Utils.findRequiredViewAsType(source, R.id.roleName_et, "field 'roleNameET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_editText_iv, "field 'clearEditTextIV' and method 'toClearEditText'");
    target.clearEditTextIV = Utils.castView(view, R.id.clear_editText_iv, "field 'clearEditTextIV'", ImageView.class);
    view2131296654 = view;
    // Debounced, so repeated taps before the first is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClearEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTV' and method 'toFinish'");
    target.finishTV = Utils.castView(view, R.id.finish_tv, "field 'finishTV'", TextView.class);
    view2131296917 = view;
    // The same debounce guards toFinish against a double tap.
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
    EditRoleNameActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleNameET = null;
    target.clearEditTextIV = null;
    target.finishTV = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
