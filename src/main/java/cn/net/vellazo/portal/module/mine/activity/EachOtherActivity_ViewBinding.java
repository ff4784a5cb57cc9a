/*
 * Binds the activity's RecyclerView on top of the parent binding, and clears it on unbind before
 * the parent's own cleanup.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

public class EachOtherActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private EachOtherActivity target;

  @UiThread
  public EachOtherActivity_ViewBinding(EachOtherActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EachOtherActivity target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
