/*
 * Connects EditGroupNameActivity's annotated fields and clicks to views under the given root. The
 * finish text is wired to toFinish, the edit field is stored, and the clear icon is wired to
 * toClearEditText. unbind releases all of them once.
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

public class EditGroupNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private EditGroupNameActivity target;

  /**
   * Kept so unbind can detach the finish text's listener.
   */
  private View view2131298881;

  private View view2131297212;

  @UiThread
  public EditGroupNameActivity_ViewBinding(final EditGroupNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'toFinish'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view2131298881 = view;
    // Debounced, so a second tap before the first is handled does not call toFinish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish();
      }
    });
    // Fails with the quoted description if this id is missing or is not an EditText.
    target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_editview, "field 'ivClearEditview' and method 'toClearEditText'");
    target.ivClearEditview = Utils.castView(view, R.id.iv_clear_editview, "field 'ivClearEditview'", ImageView.class);
    view2131297212 = view;
    // Same debounce for the clear icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClearEditText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditGroupNameActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFinish = null;
    target.etGroupname = null;
    target.ivClearEditview = null;

    // Detaching the listeners removes the views' references to the activity.
    view2131298881.setOnClickListener(null);
    view2131298881 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;
  }
}
