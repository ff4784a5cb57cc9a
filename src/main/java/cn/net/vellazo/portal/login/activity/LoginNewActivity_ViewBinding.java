/*
 * Connects LoginNewActivity to its layout. The constructor copies three views into the activity's
 * fields and attaches debounced click listeners to six views, all forwarding to onViewClicked,
 * which switches on the view id. unbind reverses this by clearing the fields and removing the
 * listeners; calling it a second time throws IllegalStateException.
 */
package cn.net.vellazo.portal.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class LoginNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses its null value to detect a binding that is
   * already cleared.
   */
  private LoginNewActivity target;

  /**
   * Each clickable view is kept so that unbind can detach its listener.
   */
  private View viewSkip;

  private View viewClose;

  private View viewAccountLogin;

  private View viewQqLogin;

  private View viewWechatLogin;

  private View viewWeiboLogin;

  @UiThread
  public LoginNewActivity_ViewBinding(final LoginNewActivity target, View source) {
    this.target = target;

    View view;
    // If a view id is missing or has another type, the lookup throws, and the description string
    // names the field in the error.
    target.ivScrollBg = Utils.findRequiredViewAsType(source, R.id.iv_scroll_bg, "field 'ivScrollBg'", ImageView.class);
    target.tvLoginRule = Utils.findRequiredViewAsType(source, R.id.tv_login_rule, "field 'tvLoginRule'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_skip, "method 'onViewClicked'");
    viewSkip = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // login flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_login, "method 'onViewClicked'");
    viewAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo_login, "method 'onViewClicked'");
    viewWeiboLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as spent even before the views are
    // released.
    this.target = null;

    target.ivScrollBg = null;
    target.tvLoginRule = null;
    target.mRecyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it.
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
    viewWeiboLogin.setOnClickListener(null);
    viewWeiboLogin = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
