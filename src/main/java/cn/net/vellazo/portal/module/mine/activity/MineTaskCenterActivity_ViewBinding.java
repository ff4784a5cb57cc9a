/*
 * Binds the task-center activity's view fields to layout views by id and wires three clicks
 * through debouncing listeners: the ranking, sign-in and income-detail handlers. The constructor
 * does all lookups and wiring. unbind nulls the fields, removes the listeners and may be called
 * only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.net.vellazo.portal.R;

public class MineTaskCenterActivity_ViewBinding implements Unbinder {
  private MineTaskCenterActivity target;

  /**
   * Kept so unbind can remove the ranking click listener; the next two fields do the same for
   * sign-in and income detail.
   */
  private View view2131299045;

  private View view2131299125;

  private View view2131297473;

  @UiThread
  public MineTaskCenterActivity_ViewBinding(final MineTaskCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view of that type with that id, and the quoted text names the field
    // in the error raised otherwise.
    target.mBackIb = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'mBackIb'", ImageButton.class);
    target.mDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'mDiamondCountTv'", TextView.class);
    target.mDiamondTV = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'mDiamondTV'", TextView.class);
    target.mDiamondGetTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_get, "field 'mDiamondGetTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_associawith, "field 'mRecyclerView'", RecyclerView.class);
    target.ivMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Views that also carry a click method are first found as plain views, then cast for the
    // field, and the view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_past_seven_days_jewel, "field 'tvPastSevenDaysJewel' and method 'onJewelRanking'");
    target.tvPastSevenDaysJewel = Utils.castView(view, R.id.tv_past_seven_days_jewel, "field 'tvPastSevenDaysJewel'", TextView.class);
    view2131299045 = view;
    // Debouncing drops a tap that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJewelRanking();
      }
    });
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onSignIn'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131299125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    // This view has a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "method 'onIncomeDetial'");
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncomeDetial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTaskCenterActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIb = null;
    target.mDiamondCountTv = null;
    target.mDiamondTV = null;
    target.mDiamondGetTv = null;
    target.mRecyclerView = null;
    target.ivMineIcon = null;
    target.tvUserName = null;
    target.tvPastSevenDaysJewel = null;
    target.tvSignDay = null;
    target.tvSign = null;
    target.rvSign = null;

    // Removing the listeners drops their references to the activity.
    view2131299045.setOnClickListener(null);
    view2131299045 = null;
    view2131299125.setOnClickListener(null);
    view2131299125 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
