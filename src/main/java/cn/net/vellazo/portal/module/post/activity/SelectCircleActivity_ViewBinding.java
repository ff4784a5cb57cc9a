/*
 * Binds SelectCircleActivity's two TagFlowLayout fields to views found in a source view and
 * attaches one debounced click listener to the postSelectNoTv view. unbind clears these references
 * and may be called only once.
 */
package cn.net.vellazo.portal.module.post.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout;

public class SelectCircleActivity_ViewBinding implements Unbinder {
  private SelectCircleActivity target;

  private View postSelectNoTv;

  @UiThread
  public SelectCircleActivity_ViewBinding(SelectCircleActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCircleActivity_ViewBinding(final SelectCircleActivity target, View source) {
    this.target = target;

    View view;
    target.mSelectCircleFlowLayout = Utils.findRequiredViewAsType(source, R.id.selectCircleFlowLayout, "field 'mSelectCircleFlowLayout'", TagFlowLayout.class);
    target.mSelectClassifyFl = Utils.findRequiredViewAsType(source, R.id.selectCircleClassifyFlowLayout, "field 'mSelectClassifyFl'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.postSelectNoTv, "method 'noSelect' and method 'selectNoCircle'");
    postSelectNoTv = view;
    // Both annotated methods share this id, so one click runs noSelect first, which calls
    // finish(), and then selectNoCircle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSelect();
        target.selectNoCircle();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCircleActivity target = this.target;
    // Clearing target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCircleFlowLayout = null;
    target.mSelectClassifyFl = null;

    postSelectNoTv.setOnClickListener(null);
    postSelectNoTv = null;
  }
}
