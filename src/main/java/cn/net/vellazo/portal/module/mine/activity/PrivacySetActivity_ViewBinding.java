/*
 * Binds PrivacySetActivity's switch and notice text by id, and sends debounced taps on the
 * block-list row to goBlackList. The row is kept in viewBlackList only so unbind can remove its
 * listener. unbind throws if called twice; otherwise it nulls the activity's view fields.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class PrivacySetActivity_ViewBinding implements Unbinder {
  private PrivacySetActivity target;

  private View viewBlackList;

  @UiThread
  public PrivacySetActivity_ViewBinding(final PrivacySetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type throws at bind time, with the quoted field or method
    // name in the message.
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.message, "field 'mSwitch'", Switch.class);
    target.mPrivateMsgText = Utils.findRequiredViewAsType(source, R.id.private_msg_text, "field 'mPrivateMsgText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.blackListView, "method 'goBlackList'");
    viewBlackList = view;
    // The anonymous listener captures the final target, so unbind must clear the listener to drop
    // that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBlackList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySetActivity target = this.target;
    // target also serves as the flag that shows whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitch = null;
    target.mPrivateMsgText = null;

    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
  }
}
