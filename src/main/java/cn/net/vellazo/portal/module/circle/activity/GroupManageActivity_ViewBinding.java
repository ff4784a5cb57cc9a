/*
 * Looks up three views in a GroupManageActivity's layout and stores them in that activity's fields
 * when constructed, then sets those fields back to null in unbind. Every lookup is required, so
 * the layout must already be inflated. unbind works once only.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class GroupManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is how a repeated unbind is detected.
   */
  private GroupManageActivity target;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a mismatched layout fails here instead of leaving a null field.
    target.rvGroupUser = Utils.findRequiredViewAsType(source, R.id.rv_group_user, "field 'rvGroupUser'", RecyclerView.class);
    target.cliGroupBanSend = Utils.findRequiredViewAsType(source, R.id.cli_group_ban_send, "field 'cliGroupBanSend'", CommonListItem.class);
    target.tvExitGroup = Utils.findRequiredViewAsType(source, R.id.tv_exit_group, "field 'tvExitGroup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupUser = null;
    target.cliGroupBanSend = null;
    target.tvExitGroup = null;
  }
}
