/*
 * Connects the dialog's edit, delete and cancel buttons to clickEditTopic, clickDeleteTopic and
 * clickCancel through ButterKnife's debounced click listeners. The constructor runs on the UI
 * thread against the inflated dialog view. It keeps a reference to each button so that unbind can
 * later remove the listeners and drop the references.
 */
package cn.net.vellazo.portal.module.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class EditTopicDialog_ViewBinding implements Unbinder {
  private EditTopicDialog target;

  private View editTopicView;

  private View deleteTopicView;

  private View cancelView;

  @UiThread
  public EditTopicDialog_ViewBinding(EditTopicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string goes
    // into the error message. DebouncingOnClickListener ignores further clicks until it re-enables
    // itself on the main thread, so a fast double tap runs the handler once.
    view = Utils.findRequiredView(source, R.id.btn_edit_topic, "method 'clickEditTopic'");
    editTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_topic, "method 'clickDeleteTopic'");
    deleteTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteTopic();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, so unbind must be called exactly once. Clearing each listener stops
    // the buttons from keeping the dialog reachable through the anonymous listeners that capture
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    editTopicView.setOnClickListener(null);
    editTopicView = null;
    deleteTopicView.setOnClickListener(null);
    deleteTopicView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
