/*
 * Extends the base list binding with the two views that OtherMineCircleMoreActivity declares
 * itself. The base constructor binds its own views first. unbind clears these two fields and then
 * calls the base unbind, so teardown runs from subclass to base.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherMineCircleMoreActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private OtherMineCircleMoreActivity target;

  @UiThread
  public OtherMineCircleMoreActivity_ViewBinding(OtherMineCircleMoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view is of
    // another type.
    target.mNotCircle = Utils.findRequiredViewAsType(source, R.id.not_circle, "field 'mNotCircle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherMineCircleMoreActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotCircle = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
