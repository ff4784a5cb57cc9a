/*
 * Attaches a TopicSearchActivity to its layout. It stores the list, the search box and the cancel
 * text on the activity, and routes taps on the cancel text to clickCancel. unbind has no parent to
 * call. It clears the three fields and the listener, and a second call throws because target is
 * already null.
 */
package cn.net.vellazo.portal.module.topic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class TopicSearchActivity_ViewBinding implements Unbinder {
  private TopicSearchActivity target;

  private View cancelView;

  @UiThread
  public TopicSearchActivity_ViewBinding(final TopicSearchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    // tv_cancel is both a field and a click source, so it is found once as a plain View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.editText = null;
    target.tvCancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
