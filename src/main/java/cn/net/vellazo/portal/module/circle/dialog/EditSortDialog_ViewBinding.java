/*
 * Wires EditSortDialog to its layout by assigning the tag flow layout field. Taps on the dismiss
 * and confirm buttons go to clickDismiss and clickConfirm through debouncing listeners. unbind
 * clears the field, removes both listeners and forgets the views, and calling it twice throws.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class EditSortDialog_ViewBinding implements Unbinder {
  private EditSortDialog target;

  private View viewDismiss;

  private View viewConfirm;

  @UiThread
  public EditSortDialog_ViewBinding(EditSortDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType requires the view and also checks that it is a TagFlowLayout, failing
    // with the given field description otherwise.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.edit_sort_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_sort_dismiss, "method 'clickDismiss'");
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable so its field can still be cleared after
    // this.target is set to null.
    EditSortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;

    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
