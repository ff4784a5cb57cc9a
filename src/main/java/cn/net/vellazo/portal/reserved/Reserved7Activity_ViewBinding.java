/*
 * Wires the editor's seven view fields to the layout and attaches debounced click listeners to the
 * add, save and delete buttons, which call toShowAddDialog, toSave and toDel. Each of these three
 * views is both a field and a click target. Each is looked up once with findRequiredView, cast
 * into its field with castView, and kept in a private field so unbind can detach its listener.
 * unbind nulls the fields and listeners and throws if it is called twice.
 */
package cn.net.vellazo.portal.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class Reserved7Activity_ViewBinding implements Unbinder {
  private Reserved7Activity target;

  private View addBtnView;

  private View selectFinishTVView;

  private View delBtnView;

  @UiThread
  public Reserved7Activity_ViewBinding(Reserved7Activity target) {
    // Searches the window's decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reserved7Activity_ViewBinding(final Reserved7Activity target, View source) {
    this.target = target;

    View view;
    target.noKeywordsTv = Utils.findRequiredViewAsType(source, R.id.noKeywordsTv, "field 'noKeywordsTv'", TextView.class);
    target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.contentET, "field 'contentET'", EditText.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'toShowAddDialog'");
    // castView throws if the found view is not a TextView, so the layout must use a
    // TextView-compatible type for this id.
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowAddDialog();
      }
    });
    // A plain field binding with no listener, so no view reference is kept for it.
    target.textHint = Utils.findRequiredViewAsType(source, R.id.textHint, "field 'textHint'", TextView.class);
    // The save button's id is selectFinishTV while its field is saveBtn; the kept view is named
    // after the id.
    view = Utils.findRequiredView(source, R.id.selectFinishTV, "field 'saveBtn' and method 'toSave'");
    target.saveBtn = Utils.castView(view, R.id.selectFinishTV, "field 'saveBtn'", TextView.class);
    selectFinishTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
    // Like the add and save buttons, the delete button is looked up once and kept for unbind.
    view = Utils.findRequiredView(source, R.id.delBtn, "field 'delBtn' and method 'toDel'");
    target.delBtn = Utils.castView(view, R.id.delBtn, "field 'delBtn'", TextView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Reserved7Activity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven activity fields are cleared before the listeners are detached.
    target.noKeywordsTv = null;
    target.tagflowlayout = null;
    target.contentET = null;
    target.addBtn = null;
    target.textHint = null;
    target.saveBtn = null;
    target.delBtn = null;

    // The listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    selectFinishTVView.setOnClickListener(null);
    selectFinishTVView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
