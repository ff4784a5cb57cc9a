/*
 * Binds RecentIncomeActivity's chart view and its container layout from the inflated source view,
 * and clears both fields on unbind.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.ChartView;

public class RecentIncomeActivity_ViewBinding implements Unbinder {
  private RecentIncomeActivity target;

  @UiThread
  public RecentIncomeActivity_ViewBinding(RecentIncomeActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type, so a layout without
    // them fails at bind time.
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChartView'", ChartView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'chartLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentIncomeActivity target = this.target;
    // Unbinding twice throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartView = null;
    target.chartLl = null;
  }
}
