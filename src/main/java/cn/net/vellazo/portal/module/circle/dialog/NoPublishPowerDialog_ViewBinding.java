/*
 * Connects NoPublishPowerDialog to its layout by filling the tvHasPower, tvConfirm and
 * tagFlowLayout fields. Taps on the confirm text go to clickDismiss through a debouncing listener.
 * unbind sets the three fields to null, detaches the listener, and can run only once.
 */
package cn.net.vellazo.portal.module.circle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class NoPublishPowerDialog_ViewBinding implements Unbinder {
  private NoPublishPowerDialog target;

  private View viewConfirm;

  @UiThread
  public NoPublishPowerDialog_ViewBinding(NoPublishPowerDialog target, View source) {
    this.target = target;

    View view;
    target.tvHasPower = Utils.findRequiredViewAsType(source, R.id.tv_has_power, "field 'tvHasPower'", TextView.class);
    // tv_confirm is both a field and a click target, so it is found once as a plain View. It is
    // then cast to TextView for the field, while that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickDismiss'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismiss();
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoPublishPowerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasPower = null;
    target.tvConfirm = null;
    target.tagFlowLayout = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
