/*
 * Connects the activity's layout views to its fields by id and routes clicks on four of them to
 * onViewClicked. unbind reverses both steps. The constructor keeps each click-wired view in its
 * own field only so that unbind can later detach its listener.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class RetrievePwdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is also how a second unbind call is detected.
   */
  private RetrievePwdActivity target;

  /**
   * The four click-wired views: account link, code button, Next and back, held only so their
   * listeners can be removed.
   */
  private View view2131297533;

  private View view2131297539;

  private View view2131299017;

  private View view2131297193;

  @UiThread
  public RetrievePwdActivity_ViewBinding(final RetrievePwdActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, ButterKnife throws and names this description string
    // in the message.
    view = Utils.findRequiredView(source, R.id.tv_login_account, "field 'tvLoginAccount' and method 'onViewClicked'");
    target.tvLoginAccount = Utils.castView(view, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    view2131297533 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", LoginClearEditText.class);
    target.etLoginVerity = Utils.findRequiredViewAsType(source, R.id.et_login_verity, "field 'etLoginVerity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_verity, "field 'tvLoginVerity' and method 'onViewClicked'");
    target.tvLoginVerity = Utils.castView(view, R.id.tv_login_verity, "field 'tvLoginVerity'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSentPhone = Utils.findRequiredViewAsType(source, R.id.tv_sent_phone, "field 'tvSentPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131299017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    // Back is wired only for clicks and has no activity field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePwdActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // After these fields are nulled, the ResendTimer guard on tvLoginVerity returns early instead
    // of touching a released view.
    target.tvLoginAccount = null;
    target.etLoginPhone = null;
    target.etLoginVerity = null;
    target.tvLoginVerity = null;
    target.tvSentPhone = null;
    target.tvNext = null;
    target.tvLoginRule = null;

    // Removing the listeners stops these views from holding onto the activity through their click
    // handlers.
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131299017.setOnClickListener(null);
    view2131299017 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
  }
}
