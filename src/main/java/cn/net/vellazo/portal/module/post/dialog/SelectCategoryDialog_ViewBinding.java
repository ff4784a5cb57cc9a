/*
 * Binds a SelectCategoryDialog to its layout. The category RecyclerView goes into mRvCategory, and
 * a debounced click on the root view calls clickDismiss. unbind clears both exactly once.
 */
package cn.net.vellazo.portal.module.post.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

public class SelectCategoryDialog_ViewBinding implements Unbinder {
  private SelectCategoryDialog target;

  private View dismissView;

  @UiThread
  public SelectCategoryDialog_ViewBinding(final SelectCategoryDialog target, View source) {
    this.target = target;

    View view;
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    // The root view has no matching field, only the click handler, so dismissView alone keeps it
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.root, "method 'clickDismiss'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCategoryDialog target = this.target;
    // The first unbind nulls target, so a repeated call fails here instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;

    // The listener is removed before the reference is dropped, because afterwards this class could
    // no longer reach the view.
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
