/*
 * Binds GroupActivity's view fields and click handlers to the inflated layout, and unbind reverses
 * this. The constructor looks up each required view by id and assigns it to the activity's field;
 * DebouncingOnClickListener sends taps to toSelectPic, toEditGroupName, toEditGroupMaxUserNum and
 * commit. unbind nulls those fields and detaches the listeners, and it may run only once.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.CommonListItem;

public class GroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private GroupActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners after the activity's fields are
   * cleared.
   */
  private View viewGroupName;

  private View viewCommit;

  private View viewGroupUserNumber;

  private View viewUpload;

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw when the id is missing from the layout, so every view here must
    // exist in activity_group.
    target.vpGroupCover = Utils.findRequiredViewAsType(source, R.id.vp_group_cover, "field 'vpGroupCover'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'toSelectPic'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    viewUpload = view;
    // Debouncing drops a tap that arrives too soon after another, which keeps commit from sending
    // duplicate requests on double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelectPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_group_name, "field 'cliGroupName' and method 'toEditGroupName'");
    target.cliGroupName = Utils.castView(view, R.id.cli_group_name, "field 'cliGroupName'", CommonListItem.class);
    viewGroupName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditGroupName();
      }
    });
    view = Utils.findRequiredView(source, R.id.cli_group_user_number, "field 'cliGroupUserNumber' and method 'toEditGroupMaxUserNum'");
    target.cliGroupUserNumber = Utils.castView(view, R.id.cli_group_user_number, "field 'cliGroupUserNumber'", CommonListItem.class);
    viewGroupUserNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditGroupMaxUserNum();
      }
    });
    target.tlGroupCover = Utils.findRequiredViewAsType(source, R.id.tl_group_cover, "field 'tlGroupCover'", TabLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    // Bound only for its click, so no activity field is assigned for tv_create.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'commit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpGroupCover = null;
    target.tvUpload = null;
    target.cliGroupName = null;
    target.cliGroupUserNumber = null;
    target.tlGroupCover = null;
    target.llSet = null;

    // Removing the listeners lets the detached views no longer reach the activity through the
    // click callbacks.
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewGroupName.setOnClickListener(null);
    viewGroupName = null;
    viewGroupUserNumber.setOnClickListener(null);
    viewGroupUserNumber = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
