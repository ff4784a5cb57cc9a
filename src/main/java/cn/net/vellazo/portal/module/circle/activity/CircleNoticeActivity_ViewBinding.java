/*
 * Butter Knife binding for CircleNoticeActivity. It fills mImg, mTitle, mText, mTime and mTvEdit
 * from the layout ids img, title, text, time and tv_edit. It also makes tv_edit call gotoEdit
 * through a debounced listener. Every lookup is required and throws if its id is missing. unbind
 * nulls the five fields and removes the edit listener, and throws IllegalStateException on a
 * second call.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class CircleNoticeActivity_ViewBinding implements Unbinder {
  private CircleNoticeActivity target;

  private View editView;

  @UiThread
  public CircleNoticeActivity_ViewBinding(final CircleNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'gotoEdit'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    // The same view is both the mTvEdit field and the click target, so hiding it in initData also
    // removes the way to reach gotoEdit.
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTitle = null;
    target.mText = null;
    target.mTime = null;
    target.mTvEdit = null;

    editView.setOnClickListener(null);
    editView = null;
  }
}
