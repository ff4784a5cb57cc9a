/*
 * Looks up the refresh layout under R.id.srl_other_people_concern after the base binding has run,
 * failing if it is missing or not a SmartRefreshLayout. unbind clears it, rejects a second call,
 * and then defers to the base unbind.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisConcernOrFansMoreActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private HisConcernOrFansMoreActivity target;

  @UiThread
  public HisConcernOrFansMoreActivity_ViewBinding(HisConcernOrFansMoreActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_other_people_concern, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HisConcernOrFansMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;

    super.unbind();
  }
}
