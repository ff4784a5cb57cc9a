/*
 * Binds MineGoldDiamondActivity's view fields to layout ids and wires its click handlers, in
 * ButterKnife style. The constructor looks up each required view in source and assigns the typed
 * fields. Clickable views get a DebouncingOnClickListener that calls onViewClicked, or
 * onJewelRanking for the ranking row. Each clicked view is kept in its own field so unbind can
 * detach the listener. unbind clears the activity's fields and those listeners, and it may run
 * only once.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.widget.ChartView;

public class MineGoldDiamondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineGoldDiamondActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove the listeners set on
   * them.
   */
  private View rlNameMyGcoinView;

  private View rlNameGChangeView;

  private View backView;

  private View incomeDetailView;

  private View gChangeRulesView;

  private View withdrawView;

  private View withdrawRecordView;

  private View jewelRankingView;

  @UiThread
  public MineGoldDiamondActivity_ViewBinding(final MineGoldDiamondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error.
    target.tvTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tv_total_diamond, "field 'tvTotalDiamond'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    target.tvChangeStatus = Utils.findRequiredViewAsType(source, R.id.tvName_changeStatus, "field 'tvChangeStatus'", TextView.class);
    target.ivDiamondBg = Utils.findRequiredViewAsType(source, R.id.iv_diamond_bg, "field 'ivDiamondBg'", ImageView.class);
    target.ivChangeTip = Utils.findRequiredViewAsType(source, R.id.ivName_changeTip, "field 'ivChangeTip'", ImageView.class);
    // rl_name_my_gcoin is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_name_my_gcoin, "field 'rlNameMyGcoin' and method 'onViewClicked'");
    target.rlNameMyGcoin = Utils.castView(view, R.id.rl_name_my_gcoin, "field 'rlNameMyGcoin'", RelativeLayout.class);
    rlNameMyGcoinView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a rapid
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_g_change, "field 'rlNameGChange' and method 'onViewClicked'");
    target.rlNameGChange = Utils.castView(view, R.id.rl_name_g_change, "field 'rlNameGChange'", RelativeLayout.class);
    rlNameGChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here. The activity's showDeleteResult installs this row's click handler.
    target.rlDuiBaGChange = Utils.findRequiredViewAsType(source, R.id.rl_name_du_ba_g_change, "field 'rlDuiBaGChange'", RelativeLayout.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.vLastLine = Utils.findRequiredView(source, R.id.item_last_line, "field 'vLastLine'");
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.chart_View, "field 'mChartView'", ChartView.class);
    target.mTvTodayDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_today_diamond_content, "field 'mTvTodayDiamonds'", TextView.class);
    target.chartLl = Utils.findRequiredViewAsType(source, R.id.chart_ll, "field 'chartLl'", LinearLayout.class);
    target.tvTodayJewel = Utils.findRequiredViewAsType(source, R.id.tv_today_diamond, "field 'tvTodayJewel'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recent_income, "field 'recyclerView'", RecyclerView.class);
    target.tvJewelRanking = Utils.findRequiredViewAsType(source, R.id.tv_jewel_ranking, "field 'tvJewelRanking'", TextView.class);
    // From here the views are click-only: no activity field is assigned, only the reference kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_income_detail, "method 'onViewClicked'");
    incomeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_name_g_change_rules, "method 'onViewClicked'");
    gChangeRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diamond_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onViewClicked'");
    withdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ranking row calls onJewelRanking, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.rl_jewel_ranking, "method 'onJewelRanking'");
    jewelRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJewelRanking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGoldDiamondActivity target = this.target;
    // A second call fails here, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalDiamond = null;
    target.tvWithdrawMoney = null;
    target.tvChangeStatus = null;
    target.ivDiamondBg = null;
    target.ivChangeTip = null;
    target.rlNameMyGcoin = null;
    target.rlNameGChange = null;
    target.rlDuiBaGChange = null;
    target.vLastLine = null;
    target.mChartView = null;
    target.mTvTodayDiamonds = null;
    target.chartLl = null;
    target.tvTodayJewel = null;
    target.tvTotalIncome = null;
    target.recyclerView = null;
    target.tvJewelRanking = null;

    // Detaching each listener drops the reference it holds to the activity.
    rlNameMyGcoinView.setOnClickListener(null);
    rlNameMyGcoinView = null;
    rlNameGChangeView.setOnClickListener(null);
    rlNameGChangeView = null;
    backView.setOnClickListener(null);
    backView = null;
    incomeDetailView.setOnClickListener(null);
    incomeDetailView = null;
    gChangeRulesView.setOnClickListener(null);
    gChangeRulesView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawRecordView.setOnClickListener(null);
    withdrawRecordView = null;
    jewelRankingView.setOnClickListener(null);
    jewelRankingView = null;
  }
}
