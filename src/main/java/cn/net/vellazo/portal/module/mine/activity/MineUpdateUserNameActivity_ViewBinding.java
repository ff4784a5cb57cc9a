/*
 * Wires MineUpdateUserNameActivity to its layout. The constructor looks up edit_text and btn_save
 * in the source view, stores them in the activity's fields and routes btn_save clicks to save().
 * unbind undoes each of these steps.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class MineUpdateUserNameActivity_ViewBinding implements Unbinder {
  private MineUpdateUserNameActivity target;

  private View saveView;

  @UiThread
  public MineUpdateUserNameActivity_ViewBinding(MineUpdateUserNameActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'save'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    saveView = view;
    // The debouncing listener merges rapid repeated taps, so a fast double tap calls save() once
    // instead of sending two modify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUpdateUserNameActivity target = this.target;
    // A second unbind finds target already null and fails here. Clearing the fields and the
    // listener drops the binding's hold on the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mBtnSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
