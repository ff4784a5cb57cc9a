/*
 * Binds TopicListOnSetActivity's nav bar, topic list and add-topic row from the layout, with no
 * click handlers, and unbind clears the three fields. Each lookup throws if its id is missing from
 * the layout. A second unbind throws because the cleared target marks the binding as used.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;
import cn.net.vellazo.portal.widget.header.NavView;

public class TopicListOnSetActivity_ViewBinding implements Unbinder {

  private TopicListOnSetActivity target;

  @UiThread
  public TopicListOnSetActivity_ViewBinding(TopicListOnSetActivity target, View source) {
    this.target = target;


    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavView.class);
    target.topicListRV = Utils.findRequiredViewAsType(source, R.id.topic_list_rv, "field 'topicListRV'", RecyclerView.class);
    target.addTopicCLI = Utils.findRequiredViewAsType(source, R.id.add_topic_cli, "field 'addTopicCLI'", CommonListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicListOnSetActivity target = this.target;
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so any later call fails the null check above.
    this.target = null;

    target.navView = null;
    target.topicListRV = null;
    target.addTopicCLI = null;


  }
}
