/*
 * Binds GroupListActivity's list and create-group item from the inflated layout and sends clicks
 * on that item to createGroup. unbind undoes both and can run only once.
 */
package cn.net.vellazo.portal.module.newcircle.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  private View createGroupView;

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup throws when the layout lacks this id, so the layout must define it.
    view = Utils.findRequiredView(source, R.id.cli_create_group, "field 'cliCreateGroup' and method 'createGroup'");
    target.cliCreateGroup = Utils.castView(view, R.id.cli_create_group, "field 'cliCreateGroup'", CommonListItem.class);
    createGroupView = view;
    // The debouncing listener drops a rapid second tap, so a quick burst of taps opens the edit
    // page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cliCreateGroup = null;

    // Detaches the listener so the view no longer calls into the released activity.
    createGroupView.setOnClickListener(null);
    createGroupView = null;
  }
}
