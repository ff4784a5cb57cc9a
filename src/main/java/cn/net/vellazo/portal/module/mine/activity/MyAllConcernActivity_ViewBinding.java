/*
 * Connects MyAllConcernActivity's mRecyclerView field to the view with id mRecyclerView. The base
 * binding is chained for the inherited fields, and unbind clears them all.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class MyAllConcernActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private MyAllConcernActivity target;

  @UiThread
  public MyAllConcernActivity_ViewBinding(MyAllConcernActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAllConcernActivity target = this.target;
    if (target == null) {
      // A second unbind on the same binding throws, because target was cleared by the first one.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // The subclass field is cleared first, then the base binding clears the fields it bound.
    super.unbind();
  }
}
