/*
 * Binds TopicListActivity's nav bar, topic list and add-topic row from the layout, and sends
 * clicks on the add-topic row to toAddTopic. unbind clears those fields and the listener, and
 * throws if it is called twice.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class TopicListActivity_ViewBinding implements Unbinder {

  private TopicListActivity target;

  /**
   * Kept here so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View addTopicView;

  @UiThread
  public TopicListActivity_ViewBinding(final TopicListActivity target, View source) {
    this.target = target;


    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
    target.topicListRV = Utils.findRequiredViewAsType(source, R.id.topic_list_rv, "field 'topicListRV'", RecyclerView.class);

    // The lookup throws if the layout lacks this id, so the failure happens at bind time and not
    // later on a null field.
    View view = Utils.findRequiredView(source, R.id.add_topic_cli, "field 'addTopicCLI' and method 'toAddTopic'");
    target.addTopicCLI = Utils.castView(view, R.id.add_topic_cli, "field 'addTopicCLI'", CommonListItem.class);

    addTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toAddTopic();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any repeated call fail the check above.
    this.target = null;

    target.navView = null;
    target.topicListRV = null;
    target.addTopicCLI = null;


    addTopicView.setOnClickListener(null);
    addTopicView = null;

  }
}
