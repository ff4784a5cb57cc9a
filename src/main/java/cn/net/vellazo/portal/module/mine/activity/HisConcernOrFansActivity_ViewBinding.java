/*
 * Attaches and detaches the activity's two list views. The constructor lets the base binding run
 * first, then looks up the RecyclerView and the SmartRefreshLayout by ID, failing if either is
 * absent or of another type. unbind clears them and then hands over to the base unbind.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseRecycleViewActivity_ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HisConcernOrFansActivity_ViewBinding extends BaseRecycleViewActivity_ViewBinding {
  private HisConcernOrFansActivity target;

  @UiThread
  public HisConcernOrFansActivity_ViewBinding(HisConcernOrFansActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvOtherPeopleConcern = Utils.findRequiredViewAsType(source, R.id.rv_other_people_concern, "field 'rvOtherPeopleConcern'", RecyclerView.class);
    target.srlOtherPeopleConcern = Utils.findRequiredViewAsType(source, R.id.srl_other_people_concern, "field 'srlOtherPeopleConcern'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HisConcernOrFansActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOtherPeopleConcern = null;
    target.srlOtherPeopleConcern = null;

    super.unbind();
  }
}
