/*
 * Binds the activity's middleRV field to the RecyclerView with that id under the window's decor
 * view, throwing if it is absent or of another type. unbind clears the field and throws if called
 * a second time.
 */
package cn.net.vellazo.portal.reserved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class Reserved4Activity_ViewBinding implements Unbinder {
  private Reserved4Activity target;

  @UiThread
  public Reserved4Activity_ViewBinding(Reserved4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Reserved4Activity_ViewBinding(Reserved4Activity target, View source) {
    this.target = target;

    target.middleRV = Utils.findRequiredViewAsType(source, R.id.middleRV, "field 'middleRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Reserved4Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.middleRV = null;
  }
}
