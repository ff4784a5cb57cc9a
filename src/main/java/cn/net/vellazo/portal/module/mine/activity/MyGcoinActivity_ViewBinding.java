/*
 * Connects the tv_g_coin_num text view to MyGcoinActivity's tvGCoinNum field. There is no base
 * binding here, so unbind clears this one field directly.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class MyGcoinActivity_ViewBinding implements Unbinder {
  private MyGcoinActivity target;

  @UiThread
  public MyGcoinActivity_ViewBinding(MyGcoinActivity target, View source) {
    this.target = target;

    // Binding fails when the layout has no TextView with id tv_g_coin_num.
    target.tvGCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_g_coin_num, "field 'tvGCoinNum'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MyGcoinActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvGCoinNum = null;
  }
}
