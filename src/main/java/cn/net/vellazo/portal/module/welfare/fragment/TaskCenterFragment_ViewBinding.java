/*
 * Finds the task center fragment's views in the inflated source view and assigns them to the
 * fragment's fields. Three of those views also get click listeners: the diamond label calls
 * onIncomeDetial, the sign-in label calls onSignIn and the ranking row calls gotoRanking. unbind
 * reverses all of this by clearing the fragment fields and detaching the listeners. The
 * constructor has to run first, on the UI thread, and unbind works only once per instance.
 */
package cn.net.vellazo.portal.module.welfare.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared, which
   * is how a second unbind call is detected.
   */
  private TaskCenterFragment target;

  /**
   * Keeps the clickable diamond label so unbind can still remove its listener after the fragment's
   * own field has been nulled.
   */
  private View view2131297597;

  private View view2131299125;

  private View view2131298386;

  @UiThread
  public TaskCenterFragment_ViewBinding(final TaskCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted text names the field in that error.
    target.mDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_count, "field 'mDiamondCountTv'", TextView.class);
    // The local view is reused for each clickable view: it is looked up once, cast for the
    // fragment field, stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_diamond, "field 'mDiamondTV' and method 'onIncomeDetial'");
    target.mDiamondTV = Utils.castView(view, R.id.tv_diamond, "field 'mDiamondTV'", TextView.class);
    view2131297597 = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open the
    // income detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIncomeDetial();
      }
    });
    target.mDiamondGetTv = Utils.findRequiredViewAsType(source, R.id.tv_diamond_get, "field 'mDiamondGetTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onSignIn'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    view2131299125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignIn();
      }
    });
    target.rvSign = Utils.findRequiredViewAsType(source, R.id.rv_signin, "field 'rvSign'", RecyclerView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sing_day, "field 'tvSignDay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_new_task, "field 'recyclerView'", RecyclerView.class);
    target.tvJewelRanking = Utils.findRequiredViewAsType(source, R.id.tv_jewel_ranking, "field 'tvJewelRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_welfare_ranking_jewel, "field 'rl_welfare_ranking_jewel' and method 'gotoRanking'");
    target.rl_welfare_ranking_jewel = Utils.castView(view, R.id.rl_welfare_ranking_jewel, "field 'rl_welfare_ranking_jewel'", RelativeLayout.class);
    view2131298386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoRanking();
      }
    });
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterFragment target = this.target;
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call fails here instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiamondCountTv = null;
    target.mDiamondTV = null;
    target.mDiamondGetTv = null;
    target.mRecyclerView = null;
    target.tvSign = null;
    target.rvSign = null;
    target.tvSignDay = null;
    target.recyclerView = null;
    target.tvJewelRanking = null;
    target.rl_welfare_ranking_jewel = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed through the stored views because the fragment's fields for the same
    // views were already set to null above.
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131299125.setOnClickListener(null);
    view2131299125 = null;
    view2131298386.setOnClickListener(null);
    view2131298386 = null;
  }
}
