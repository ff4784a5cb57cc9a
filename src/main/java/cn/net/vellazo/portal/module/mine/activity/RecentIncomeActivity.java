/*
 * Asks RecentIncomesPresenter for recent income records and plots them as a seven-day chart with
 * the oldest day on the left and today on the right. Records are matched to days by comparing each
 * record's day string with the generated "yyyy-MM-dd" dates. Days with no record keep "0". An
 * empty result hides the chart and shows a no-income placeholder.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.presenter.mine.RecentIncomesPresenter;
import cn.net.vellazo.portal.presenter.mine.RecentIncomesView;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.ChartView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@Route(path = "/app/recent_income")
public class RecentIncomeActivity extends GfanBaseActivity<RecentIncomesView,
    RecentIncomesPresenter> implements RecentIncomesView {

  ChartView mChartView;
  LinearLayout chartLl;

  /**
   * One value per day, indexed with today at 0 until showChart reverses the array in place to
   * match the labels.
   */
  String[] dayData = {"0", "0", "0", "0", "0", "0", "0"};

  /**
   * Reverses in place by swapping index i with length - 1 - i for the first half; {a,b,c} becomes
   * {c,b,a}, with the middle element untouched, and the same array is returned.
   */
  public static String[] reverseArray(String[] array) {
    String temp;
    for (int i = 0; i < array.length / 2; i++) {
      temp = array[array.length - i - 1];
      array[array.length - i - 1] = array[i];
      array[i] = temp;
    }
    return array;
  }

  /**
   * Index i holds the date i days before today, so the list runs from newest to oldest.
   */
  public static ArrayList<String> getRecentDates(int maxDayCount) {
    ArrayList<String> days = new ArrayList<>();
    int i = 0;
    while (i < maxDayCount) {
      String dayString = getDateString(i);
      days.add(dayString);
      i++;
    }
    return days;
  }

  public static String getDateString(int i) {
    Calendar c_calendar = Calendar.getInstance();
    int day = c_calendar.get(Calendar.DAY_OF_YEAR);
    // Calendar is lenient by default, so a DAY_OF_YEAR below 1 rolls back into the previous year
    // instead of failing.
    c_calendar.set(Calendar.DAY_OF_YEAR, day - i);
    Date date = c_calendar.getTime();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    String dayString = format.format(date);
    Log.e("lscxd", dayString);
    return dayString;
  }

  private void showChart(List<RecentIncomesBean> result) {

    String[] xData = new String[7];

    // Index 0 is today, index 6 is six days ago
    ArrayList<String> dayString = getRecentDates(7);

    for (int i = 0; i < result.size(); i++) {
      // A record whose day string is not among the seven dates gets index -1 and is skipped.
      int index = dayString.indexOf(result.get(i).getCreateDayString());
      if (index >= 0 && index < dayData.length) {
        dayData[index] = String.valueOf(result.get(i).getJewel());
      }
    }

    List<String> xdatas = new ArrayList<>();
    for (int i = 0; i < dayString.size(); i++) {
      // substring(5) drops the "yyyy-" prefix and keeps "MM-dd" as the axis label.
      xdatas.add(dayString.get(i).substring(5));
    }
    // Reversing puts the oldest day first, so the last label is today and is replaced with the
    // "今天" text.
    Collections.reverse(xdatas);
    xdatas.toArray(xData);
    xData[xData.length - 1] = "今天";

    // Reverses the values the same way so each value stays under its date label.
    reverseArray(dayData);

    mChartView.setTitle("");
    mChartView.setxLabel(xData);
    mChartView.setData(dayData);
    mChartView.refresh();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recent_income;
  }

  @Override
  protected RecentIncomesPresenter initPresenter() {
    return new RecentIncomesPresenter(this);
  }

  @Override
  protected void initViews() {
    super.initViews();
    ImmersionBar statusBar = ImmersionBar.with(mContext);
    statusBar.statusBarDarkFont(true);
    statusBar.init();
    showLoading();
    // Loading is shown before the request, and both result callbacks call showCompleted to end it.
    mPresenter.loadRecentIncomes(null);
  }

  @Override
  public void showRecentIncomes(BaseResponse<List<RecentIncomesBean>> result) {
    showCompleted();
    if (Utils.checkListNotNull(result.getResult())) {
      chartLl.setVisibility(View.VISIBLE);
      showChart(result.getResult());
    } else {
      chartLl.setVisibility(View.GONE);
      showNoData("暂时没有收益");
    }
  }

  @Override
  public void showRecentIncomesError(BaseResponse<List<RecentIncomesBean>> result) {
    // A failed load only ends the loading state; the chart area is left as it was.
    showCompleted();
  }
}
