/*
 * Binds the four address text views and the nav bar of a ReceiptActivity layout into the
 * activity's fields. It routes clicks on the action view to onViewClicked through a debounced
 * listener. The action view is kept in viewTvAction so that unbind can remove its listener. unbind
 * also sets the activity's view fields to null and may be called only once.
 */
package cn.net.vellazo.portal.module.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.header.NavView;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  private View viewTvAction;

  @UiThread
  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.tvReceipter = Utils.findRequiredViewAsType(source, R.id.tv_receipter, "field 'tvReceipter'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.receipt_nav_view, "field 'navView'", NavView.class);
    // Here only a click listener is attached, so the untyped findRequiredView lookup is enough and
    // any View type works.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptActivity target = this.target;
    // The first unbind clears target, so any later call throws before a field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceipter = null;
    target.tvPhoneNum = null;
    target.tvDetailAddress = null;
    target.tvRemark = null;
    target.navView = null;

    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
  }
}
