/*
 * Wires PushAndMsgActivity's seven view fields to their layout ids and attaches a debounced click
 * handler to the circle-push text. unbind later releases the fields and that handler, and it must
 * not be called twice.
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

public class PushAndMsgActivity_ViewBinding implements Unbinder {
  private PushAndMsgActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View circlePushClickListenerView;

  @UiThread
  public PushAndMsgActivity_ViewBinding(PushAndMsgActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has a different type.
    target.mTake = Utils.findRequiredViewAsType(source, R.id.take, "field 'mTake'", Switch.class);
    target.mInteractPush = Utils.findRequiredViewAsType(source, R.id.interact_push, "field 'mInteractPush'", Switch.class);
    target.mNotification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mNotification'", Switch.class);
    target.mTransactionMall = Utils.findRequiredViewAsType(source, R.id.transaction_mall, "field 'mTransactionMall'", Switch.class);
    // One lookup serves both the mCirclePush field and the click binding, so the view is fetched
    // first and then cast.
    view = Utils.findRequiredView(source, R.id.sign_in_push, "field 'mCirclePush' and method 'goUserCirclePush'");
    target.mCirclePush = Utils.castView(view, R.id.sign_in_push, "field 'mCirclePush'", TextView.class);
    circlePushClickListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so goUserCirclePush does not open the
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goUserCirclePush();
      }
    });
    target.mContextPushText = Utils.findRequiredViewAsType(source, R.id.content_push, "field 'mContextPushText'", TextView.class);
    target.mMsgWarn = Utils.findRequiredViewAsType(source, R.id.msg_warn, "field 'mMsgWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushAndMsgActivity target = this.target;
    // A second unbind fails here instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTake = null;
    target.mInteractPush = null;
    target.mNotification = null;
    target.mTransactionMall = null;
    target.mCirclePush = null;
    target.mContextPushText = null;
    target.mMsgWarn = null;

    circlePushClickListenerView.setOnClickListener(null);
    circlePushClickListenerView = null;
  }
}
