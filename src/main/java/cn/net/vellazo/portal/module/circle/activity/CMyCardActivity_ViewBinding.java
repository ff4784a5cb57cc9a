/*
 * Binds CMyCardActivity's logoIv and nickNameTV fields to views found by id in a source view, and
 * clears them again in unbind. Utils.findRequiredViewAsType fails the binding when a view is
 * missing or has the wrong type.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CMyCardActivity_ViewBinding implements Unbinder {
  private CMyCardActivity target;

  @UiThread
  public CMyCardActivity_ViewBinding(CMyCardActivity target) {
    // Uses the window's decor view as the source, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMyCardActivity_ViewBinding(CMyCardActivity target, View source) {
    this.target = target;

    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logoIv, "field 'logoIv'", ImageView.class);
    target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.nickNameTV, "field 'nickNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMyCardActivity target = this.target;
    // Because target is nulled below, calling unbind a second time throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.nickNameTV = null;
  }
}
