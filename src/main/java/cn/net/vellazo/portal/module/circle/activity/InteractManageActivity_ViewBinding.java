/*
 * Binds InteractManageActivity's two list items from its layout. Each item is stored in the
 * activity's field and given a click listener: the topic item calls toTopicList and the group item
 * calls toGroupList. Both views are also kept privately, so unbind can remove the listeners after
 * nulling the activity's fields. Calling unbind a second time throws.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class InteractManageActivity_ViewBinding implements Unbinder {
  private InteractManageActivity target;

  private View topicCLIView;

  private View groupCLIView;

  @UiThread
  public InteractManageActivity_ViewBinding(InteractManageActivity target, View source) {
    this.target = target;

    View view;
    // Both ids are required. A layout that lacks them, or holds views of another type, throws here
    // during binding.
    view = Utils.findRequiredView(source, R.id.topic_cli, "field 'topicCLI' and method 'toTopicList'");
    target.topicCLI = Utils.castView(view, R.id.topic_cli, "field 'topicCLI'", CommonListItem.class);
    topicCLIView = view;
    // Unlike GroupSelectUserNumActivity's items, these listeners ignore the clicked view and call
    // a method that takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTopicList();
      }
    });
    view = Utils.findRequiredView(source, R.id.group_cli, "field 'groupCLI' and method 'toGroupList'");
    target.groupCLI = Utils.castView(view, R.id.group_cli, "field 'groupCLI'", CommonListItem.class);
    groupCLIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGroupList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicCLI = null;
    target.groupCLI = null;

    // The activity's fields are already null at this point, so these saved references are the only
    // way left to detach the listeners.
    topicCLIView.setOnClickListener(null);
    topicCLIView = null;
    groupCLIView.setOnClickListener(null);
    groupCLIView = null;
  }
}
