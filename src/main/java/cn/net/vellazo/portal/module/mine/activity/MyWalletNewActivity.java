/*
 * Shows the user's wallet: diamond balances, the withdrawable amount, a seven-day diamond chart
 * and income figures for four periods chosen by tabs. initViews asks the presenter for the cached
 * wallet and then for a fresh one. Both results reach showWalletData, which keeps the latest
 * non-null bean for each period and renders only the selected tab's figures. onViewClicked
 * dispatches clicks on views by id: it opens pages at the URLs from the last wallet shown, checks
 * for a stored wechat value before withdrawing, and switches tabs. The profit beans, URLs and
 * selectedTab are state shared across these steps.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.MyWalletBean;
import cn.net.vellazo.portal.presenter.mine.MyWalletPresenter;
import cn.net.vellazo.portal.presenter.mine.MyWalletView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.ChartView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Description：新版我的钱包
 */
@Route(path = "/app/mine_gold_diamond")
public class MyWalletNewActivity
    extends GfanBaseActivity<MyWalletView, MyWalletPresenter>
    implements MyWalletView {

  TextView tvWaitDiamond;
  TextView tvTotalDiamond;
  TextView tvWithdrawMoney;
  TextView tvTodayJewel;
  TextView tvTotalIncome;
  ChartView mChartView;
  TextView tvTodayDiamonds;
  LinearLayout chartLl;
  ImageView ivDiamondBg;

  //累计收益tab
  TextView tvToday;
  TextView tvRecentSeven;
  TextView tvRecentThirty;
  TextView tvGrandTotal;

  //预估数字
  TextView tvSelfOrderNum;
  TextView tvSelfForecastIncomeNum;
  TextView tvVipSelfIncomeNum;
  TextView tvTeamOrderNum;
  TextView tvTeamForecastIncomeNum;
  TextView tvShareOrderIncomeNum;
  TextView tvShareForecastOrderIncomeNum;

  /**
   * Latest non-null bean for each period, or null until a wallet containing that period is shown;
   * clicking a tab while its bean is null leaves the figures from before.
   */
  private MyWalletBean.MonthProfitBean monthProfit;
  private MyWalletBean.TotalProfitBean totalProfit;
  private MyWalletBean.WeekProfitBean weekProfit;
  private MyWalletBean.TodayProfitBean todayProfit;
  /**
   * These stay null until the first wallet is shown, and each later wallet replaces them even when
   * its value is null.
   */
  private String orderListUrl;
  private String expensesDetailUrl;
  private String waitingJewelUrl;
  /**
   * Holds the view id of the selected tab, not an index; it starts on today and decides which
   * period showWalletData renders.
   */
  private int selectedTab = R.id.tv_today;


  @Override
  protected MyWalletPresenter initPresenter() {

    return new MyWalletPresenter(this);
  }

  @Override
  protected int getLayoutId() {

    return R.layout.activity_my_wallet_layout;
  }

  @Override
  protected void initViews() {
    super.initViews();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    enableSliding = true;

    GlideImageLoader2.loadResourceImageSimple(mContext, ivDiamondBg, R.drawable.bg_wallet_diamond);
    // The cached and fresh wallets both go through showWalletData, so whichever arrives last sets
    // the labels and URLs it replaces unconditionally.
    mPresenter.loadCachedWallet();
    mPresenter.fetchWallet();
    // Only styles today's tab, which matches the default value of selectedTab; the other tabs keep
    // their layout styling.
    highlightTodayTab();
  }

  @Override
  public void showCachedWallet(MyWalletBean wallet) {
    if (wallet != null) {
      showWalletData(wallet);
    }
  }

  @Override
  public void showWallet(MyWalletBean walletData) {

    if (walletData != null) {
      showWalletData(walletData);
    }
  }

  public void onViewClicked(View view) {
    // Views whose ids are not listed here do nothing.
    switch (view.getId()) {
      case R.id.tv_my_wallet:
        finish();
        break;
      case R.id.fl_income_detail:
        RouterUtils.getInstance().intentPage(expensesDetailUrl);
        break;
      case R.id.fl_withdraw: {
        // Withdrawal goes ahead only when Cfsp holds a non-empty "wechat" string; otherwise a
        // dialog offers to open the security settings, and it is dismissed whichever button is
        // pressed.
        if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
          RouterUtils.getInstance().launchDiamondWithdraw();
        } else {
          PositiveNegativeDialog dialog =
              new PositiveNegativeDialog(mContext, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "", (dialog1, confirm) -> {
                if (confirm) {
                  RouterUtils.getInstance().settingSafety();
                }
                dialog1.dismiss();
              });
          dialog.setPositiveButton("去绑定");
          dialog.show();
        }
      }
      break;
      case R.id.fl_my_team:
        RouterUtils.getInstance().intentPage(orderListUrl);
        break;
      case R.id.tv_new_help: {//待领取
        Bundle bundle = new Bundle();
        bundle.putInt("index", 4);
        RouterUtils.getInstance().intentPage(waitingJewelUrl, bundle, false);
        break;
      }
      case R.id.tv_today: {
        // Each tab case stores the id before rendering, so a later wallet refresh renders the same
        // period again.
        selectedTab = view.getId();
        selectTodayTab();//选中tab以后展示底部数据
        showTodayProfit(todayProfit);
        break;
      }
      case R.id.tv_recent_seven: {
        selectedTab = view.getId();
        selectSevenDayTab();
        showWeekProfit(weekProfit);
        break;
      }
      case R.id.tv_recent_thirty: {
        selectedTab = view.getId();
        selectThirtyDayTab();
        showMonthProfit(monthProfit);
        break;
      }
      case R.id.tv_grand_total: {
        selectedTab = view.getId();
        selectTotalTab();
        showTotalProfit(totalProfit);
        break;
      }
    }
  }

  /**
   * 我的钻石数据
   *
   * @param myWalletBean my data
   */
  private void showWalletData(MyWalletBean myWalletBean) {
    // The chart section is hidden when Utils.checkListNotNull rejects the day list, and shown and
    // redrawn otherwise.
    boolean hasDayList = Utils.checkListNotNull(myWalletBean.getDayList());
    if (hasDayList) {
      chartLl.setVisibility(View.VISIBLE);
      showChart(myWalletBean.getDayList());
    } else {
      chartLl.setVisibility(View.GONE);
    }
    // Each period is replaced only when present, so a response missing one keeps the earlier
    // value. Only the figures of the selected tab are rendered here; the other periods are rendered
    // when their tab is clicked.
    if (myWalletBean.getTotalProfit() != null) {
      totalProfit = myWalletBean.getTotalProfit();
    }
    if (myWalletBean.getTodayProfit() != null) {
      todayProfit = myWalletBean.getTodayProfit();
    }
    if (myWalletBean.getWeekProfit() != null) {
      weekProfit = myWalletBean.getWeekProfit();
    }
    if (myWalletBean.getMonthProfit() != null) {
      monthProfit = myWalletBean.getMonthProfit();
    }
    // Any id other than the three checked here, including the default, renders today's figures.
    if (selectedTab == R.id.tv_recent_seven) {
      showWeekProfit(weekProfit);
    } else if (selectedTab == R.id.tv_recent_thirty) {
      showMonthProfit(monthProfit);
    } else if (selectedTab == R.id.tv_grand_total) {
      showTotalProfit(totalProfit);
    } else {
      showTodayProfit(todayProfit);
    }
    orderListUrl = myWalletBean.getOrderListJumpUrl();
    expensesDetailUrl = myWalletBean.getExpensesDetailJumpUrl(); // 消费明细
    waitingJewelUrl = myWalletBean.getWaitingGetJewelJumpUrl();//待领金钻

    // Balance labels join fixed text with the raw values; for example, a money value of 12.5 shows
    // as "约12.5元".
    tvWaitDiamond.setText(myWalletBean.getWaitingGetJewel() + "金钻");
    tvTotalDiamond.setText(String.valueOf(myWalletBean.getJewel()));
    tvWithdrawMoney.setText("约" + myWalletBean.getMoney() + "元");
    tvTodayJewel.setText("今日金钻  " + myWalletBean.getTodayJewel());
    tvTotalIncome.setText("累计收益  " + myWalletBean.getTotalIncome() + "元");
  }

  /*
   * showMonthProfit
   * @param bean MonthProfitBean
   */
  private void showMonthProfit(MyWalletBean.MonthProfitBean bean) {
    if (bean != null) {
      tvSelfOrderNum.setText(bean.getSelfOrder());
      tvSelfForecastIncomeNum.setText(bean.getSelfPredictRevenue());
      tvVipSelfIncomeNum.setText(bean.getSelfReward());
      tvTeamOrderNum.setText(bean.getTeamOrder());
      tvTeamForecastIncomeNum.setText(bean.getTeamReward());
      tvShareOrderIncomeNum.setText(bean.getShareOrder());
      tvShareForecastOrderIncomeNum.setText(bean.getSharePredictRevenue());
    }
  }

  private void showTodayProfit(MyWalletBean.TodayProfitBean bean) {
    if (bean != null) {
      tvSelfOrderNum.setText(bean.getSelfOrder());
      tvSelfForecastIncomeNum.setText(bean.getSelfPredictRevenue());
      tvVipSelfIncomeNum.setText(bean.getSelfReward());
      tvTeamOrderNum.setText(bean.getTeamOrder());
      tvTeamForecastIncomeNum.setText(bean.getTeamReward());
      tvShareOrderIncomeNum.setText(bean.getShareOrder());
      tvShareForecastOrderIncomeNum.setText(bean.getSharePredictRevenue());
    }
  }

  private void showTotalProfit(MyWalletBean.TotalProfitBean bean) {
    if (bean != null) {
      tvSelfOrderNum.setText(bean.getSelfOrder());
      tvSelfForecastIncomeNum.setText(bean.getSelfPredictRevenue());
      tvVipSelfIncomeNum.setText(bean.getSelfReward());
      tvTeamOrderNum.setText(bean.getTeamOrder());
      tvTeamForecastIncomeNum.setText(bean.getTeamReward());
      tvShareOrderIncomeNum.setText(bean.getShareOrder());
      tvShareForecastOrderIncomeNum.setText(bean.getSharePredictRevenue());
    }
  }

  private void showWeekProfit(MyWalletBean.WeekProfitBean bean) {
    if (bean != null) {
      tvSelfOrderNum.setText(bean.getSelfOrder());
      tvSelfForecastIncomeNum.setText(bean.getSelfPredictRevenue());
      tvVipSelfIncomeNum.setText(bean.getSelfReward());
      tvTeamOrderNum.setText(bean.getTeamOrder());
      tvTeamForecastIncomeNum.setText(bean.getTeamReward());
      tvShareOrderIncomeNum.setText(bean.getShareOrder());
      tvShareForecastOrderIncomeNum.setText(bean.getSharePredictRevenue());
    }
  }

  private void selectTodayTab() {
    // Each select method gives one tab its selected background and white text and resets the other
    // three; the left, middle and right drawables match each tab's position in the row.
    tvToday.setBackground(getResources().getDrawable(R.drawable.wallet_tab_left_selected));
    tvToday.setTextColor(getResources().getColor(R.color.white_fffffe));

    tvRecentSeven.setBackground(null);
    tvRecentSeven.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvRecentThirty.setBackground(null);
    tvRecentThirty.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvGrandTotal.setBackground(null);
    tvGrandTotal.setTextColor(getResources().getColor(R.color.wallet_tab_normal));
  }

  private void selectSevenDayTab() {
    tvToday.setBackground(null);
    tvToday.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvRecentSeven.setBackground(getResources().getDrawable(R.drawable.wallet_tab_middle_selected));
    tvRecentSeven.setTextColor(getResources().getColor(R.color.white_fffffe));

    tvRecentThirty.setBackground(null);
    tvRecentThirty.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvGrandTotal.setBackground(null);
    tvGrandTotal.setTextColor(getResources().getColor(R.color.wallet_tab_normal));
  }

  private void selectThirtyDayTab() {
    tvToday.setBackground(null);
    tvToday.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvRecentThirty.setBackground(getResources().getDrawable(R.drawable.wallet_tab_middle_selected));
    tvRecentThirty.setTextColor(getResources().getColor(R.color.white_fffffe));

    tvRecentSeven.setBackground(null);
    tvRecentSeven.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvGrandTotal.setBackground(null);
    tvGrandTotal.setTextColor(getResources().getColor(R.color.wallet_tab_normal));
  }

  private void selectTotalTab() {
    tvToday.setBackground(null);
    tvToday.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvRecentSeven.setBackground(null);
    tvRecentSeven.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvRecentThirty.setBackground(null);
    tvRecentThirty.setTextColor(getResources().getColor(R.color.wallet_tab_normal));

    tvGrandTotal.setBackground(getResources().getDrawable(R.drawable.wallet_tab_right_selected));
    tvGrandTotal.setTextColor(getResources().getColor(R.color.white_fffffe));
  }

  private void highlightTodayTab() {
    // Sets today's style without resetting the other tabs, so it is only meant for the initial
    // state.
    tvToday.setBackground(getResources().getDrawable(R.drawable.wallet_tab_left_selected));
    tvToday.setTextColor(getResources().getColor(R.color.white_fffffe));
  }

  private void showChart(List<MyWalletBean.DayListBean> dayList) {
    // Slots start as "0", so days missing from dayList plot as zero.
    String[] chartDataList = new String[]{"0", "0", "0", "0", "0", "0", "0"};
    String[] reverseChart;

    String[] dataList = new String[]{"", "", "", "", "", "", ""};

    // Index 0 is today and index 6 is six days ago.
    ArrayList<String> dateList = buildDateList(7);
    int total = 0;

    for (int i = 0; i < dayList.size(); i++) {
      // A day string is matched against "yyyy-MM-dd" exactly; entries outside the seven-day window
      // get -1, are skipped and are not added to total. Two entries for the same day share one
      // slot, the later one overwriting it, but both are added to total.
      int index = dateList.indexOf(dayList.get(i).getCreateDayString());
      if (index >= 0 && index < chartDataList.length) {
        chartDataList[index] = String.valueOf(dayList.get(i).getJewel());
        total += dayList.get(i).getJewel();
      }
    }

    List<String> dayLabels = new ArrayList<>();
    for (int i = 0; i < dateList.size(); i++) {
      // substring(5) removes the "yyyy-" prefix and leaves "MM-dd".
      dayLabels.add(dateList.get(i).substring(5));
    }
    // After reversal the labels run from the oldest day to today, and the last one is then
    // replaced with "今天".
    Collections.reverse(dayLabels);
    // The list has exactly seven entries, so toArray fills dataList in place.
    dayLabels.toArray(dataList);
    dataList[dataList.length - 1] = "今天";
    // reverseArray works in place, so chartDataList itself is reversed to match the label order.
    // For example, yesterday's value moves from slot 1 to slot 5 of 0 to 6.
    reverseChart = reverseArray(chartDataList);
    mChartView.setTitle("");
    mChartView.setxLabel(dataList);
    mChartView.setData(reverseChart);
    mChartView.refresh();

    // total counts only entries whose date falls inside the seven-day window.
    tvTodayDiamonds.setText("过去7日金钻收益：" + total);
  }

  /**
   * Swaps elements from both ends inward and returns the same array. The middle element of an
   * odd-length array stays where it is, and an empty array comes back unchanged.
   */
  public static String[] reverseArray(String[] array) {

    for (int i = 0; i < array.length / 2; i++) {
      String temp = array[array.length - i - 1];
      array[array.length - i - 1] = array[i];
      array[i] = temp;
    }
    return array;
  }

  /**
   * Element i is the date i days before now, formatted by formatDate.
   */
  public static ArrayList<String> buildDateList(int count) {
    ArrayList<String> dateList = new ArrayList<>();

    for (int i = 0; i < count; i++) {
      dateList.add(formatDate(i));
    }

    return dateList;
  }

  /**
   * 获取day天之前的日期
   */
  public static String formatDate(int day) {
    // A fresh Calendar is created on each call. Calendar is lenient by default, so a day-of-year
    // below 1 rolls back into the previous year; for example, day 3 minus 5 becomes a
    // late-December date.
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - day);
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Date d = calendar.getTime();
    String dateString = format.format(d);
    Log.e("lscxd", dateString);
    return dateString;
  }
}
