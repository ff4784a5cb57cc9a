/*
 * Connects MyFansActivity's mRecyclerView field to the view with id mRecyclerView. The base
 * binding is chained for inherited fields, and unbind clears them in reverse order.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class MyFansActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    super(target, source);

    this.target = target;

    // Binding fails immediately when the layout does not have a RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFansActivity target = this.target;
    if (target == null) {
      // Unbinding twice throws, because target is nulled after the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    // The base binding is released after the subclass field.
    super.unbind();
  }
}
