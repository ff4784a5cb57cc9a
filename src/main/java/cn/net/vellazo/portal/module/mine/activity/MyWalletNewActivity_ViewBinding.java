/*
 * Connects MyWalletNewActivity's view fields to the views in its layout, and sends taps on nine
 * views to the activity's single onViewClicked handler. The constructor looks up each view by id
 * under source and casts it where a field receives it. It also keeps each clickable view in a
 * field of its own. unbind later uses those fields to detach the listeners, and it nulls every
 * view field on the activity. The constructor must run on the UI thread after the layout exists,
 * and unbind may run only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.ChartView;

public class MyWalletNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private MyWalletNewActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. The four period tabs
   * are also assigned to activity fields, but the five views from viewIncomeDetail onward have no
   * activity field.
   */
  private View viewTvToday;

  private View viewTvRecentSeven;

  private View viewTvRecentThirty;

  private View viewTvGrandTotal;

  private View viewIncomeDetail;

  private View viewWithdraw;

  private View viewMyWallet;

  private View viewMyTeam;

  private View viewNewHelp;

  @UiThread
  public MyWalletNewActivity_ViewBinding(final MyWalletNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout change therefore surfaces at bind time instead of as a
    // null later on.
    target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
    target.tvWaitDiamond = Utils.findRequiredViewAsType(source, R.id.tv_wait_diamond, "field 'tvWaitDiamond'", TextView.class);
    target.tvTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tv_total_diamond, "field 'tvTotalDiamond'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvTodayJewel = Utils.findRequiredViewAsType(source, R.id.tv_today_jewel, "field 'tvTodayJewel'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvTodayDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_today_diamonds, "field 'tvTodayDiamonds'", TextView.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.mychart, "field 'mChartView'", ChartView.class);
    // Each of the four period tabs needs both a field and a click handler. So the view is found
    // once, cast separately into the field, and stored for unbind before its listener is set.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    // Every listener forwards the tapped view to the same onViewClicked, which must tell the
    // targets apart by the view it receives. The debouncing base drops clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_seven, "field 'tvRecentSeven' and method 'onViewClicked'");
    target.tvRecentSeven = Utils.castView(view, R.id.tv_recent_seven, "field 'tvRecentSeven'", TextView.class);
    viewTvRecentSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recent_thirty, "field 'tvRecentThirty' and method 'onViewClicked'");
    target.tvRecentThirty = Utils.castView(view, R.id.tv_recent_thirty, "field 'tvRecentThirty'", TextView.class);
    viewTvRecentThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_grand_total, "field 'tvGrandTotal' and method 'onViewClicked'");
    target.tvGrandTotal = Utils.castView(view, R.id.tv_grand_total, "field 'tvGrandTotal'", TextView.class);
    viewTvGrandTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelfOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_self_order_num, "field 'tvSelfOrderNum'", TextView.class);
    target.tvSelfForecastIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_self_forecast_income_num, "field 'tvSelfForecastIncomeNum'", TextView.class);
    target.tvTeamForecastIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_team_forecast_income_num, "field 'tvTeamForecastIncomeNum'", TextView.class);
    target.tvVipSelfIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_self_income_num, "field 'tvVipSelfIncomeNum'", TextView.class);
    target.tvShareOrderIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_share_order_income_num, "field 'tvShareOrderIncomeNum'", TextView.class);
    target.tvShareForecastOrderIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_share_forecast_order_income_num, "field 'tvShareForecastOrderIncomeNum'", TextView.class);
    target.tvTeamOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_team_order_num, "field 'tvTeamOrderNum'", TextView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'chartLl'", LinearLayout.class);
    // These five views are only click targets, so findRequiredView is used without a cast and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.fl_income_detail, "method 'onViewClicked'");
    viewIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
    viewMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_my_team, "method 'onViewClicked'");
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_help, "method 'onViewClicked'");
    viewNewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletNewActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the method keep clearing the activity's fields after this binding has
    // been marked as spent.
    this.target = null;

    target.ivDiamondBg = null;
    target.tvWaitDiamond = null;
    target.tvTotalDiamond = null;
    target.tvWithdrawMoney = null;
    target.tvTodayJewel = null;
    target.tvTotalIncome = null;
    target.tvTodayDiamonds = null;
    target.mChartView = null;
    target.tvToday = null;
    target.tvRecentSeven = null;
    target.tvRecentThirty = null;
    target.tvGrandTotal = null;
    target.tvSelfOrderNum = null;
    target.tvSelfForecastIncomeNum = null;
    target.tvTeamForecastIncomeNum = null;
    target.tvVipSelfIncomeNum = null;
    target.tvShareOrderIncomeNum = null;
    target.tvShareForecastOrderIncomeNum = null;
    target.tvTeamOrderNum = null;
    target.chartLl = null;

    // Removing the listeners means the views no longer reference the anonymous listeners that
    // capture the activity.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvRecentSeven.setOnClickListener(null);
    viewTvRecentSeven = null;
    viewTvRecentThirty.setOnClickListener(null);
    viewTvRecentThirty = null;
    viewTvGrandTotal.setOnClickListener(null);
    viewTvGrandTotal = null;
    viewIncomeDetail.setOnClickListener(null);
    viewIncomeDetail = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewMyWallet.setOnClickListener(null);
    viewMyWallet = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewNewHelp.setOnClickListener(null);
    viewNewHelp = null;
  }
}
