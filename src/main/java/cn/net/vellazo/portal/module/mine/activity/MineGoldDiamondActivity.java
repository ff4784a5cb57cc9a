/*
 * Shows the user's gold-diamond balance, its cash value, ranking and a seven-day earnings chart.
 * initViews first shows the balance passed in the intent, then fires five presenter loads. Their
 * results arrive through the WalletView callbacks below, which overwrite the header, toggle rows
 * and draw the chart. The balance is reloaded on every resume and whenever a withdrawal or G-coin
 * exchange event is posted to EventBus. The activity joins EventBus in onCreate and leaves in
 * onDestroy, and onViewClicked routes clicks by view id.
 */
package cn.net.vellazo.portal.module.mine.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.DiamondsDataBean;
import cn.net.vellazo.portal.bean.JewelRankingBean;
import cn.net.vellazo.portal.bean.RecentIncomesBean;
import cn.net.vellazo.portal.bean.UserGBDataBean;
import cn.net.vellazo.portal.eventbus.GChangeMessageEvent;
import cn.net.vellazo.portal.eventbus.WithdrawMessageEvent;
import cn.net.vellazo.portal.presenter.mine.IncomeDataPresenter;
import cn.net.vellazo.portal.presenter.mine.WalletView;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog;
import cn.net.vellazo.portal.widget.ChartView;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gyf.barlibrary.ImmersionBar;

public class MineGoldDiamondActivity extends GfanBaseActivity<WalletView, IncomeDataPresenter> implements WalletView {

    /**
     * ARouter injection in initViews sets this from the intent extra of the same name. The
     * server's jewel count replaces it once showDiamondsError receives a result.
     */
    @Autowired
    String mDiamond;
    /**
     * Shown as "约…元". It comes from the intent first and from the server result later.
     */
    @Autowired
    String mMoney;

    ImageView ivDiamondBg;
    ImageView ivChangeTip;
    RecyclerView recyclerView;
    LinearLayout chartLl;
    //G币兑换
    RelativeLayout rlDuiBaGChange;
    TextView tvChangeStatus;
    TextView tvTotalIncome;
    TextView tvTodayJewel;
    //钻石总额
    TextView tvTotalDiamond;
    TextView tvWithdrawMoney;

    /**
     * Read only to decide whether the G-coin row and its divider are visible.
     */
    private int gcoin;
    /**
     * Exchange page URL, set by showDeleteResult. The click handler installed there reads this
     * field at click time.
     */
    private String gChangeUrl;
    ChartView mChartView;
    /**
     * Seven daily totals kept as strings, and slots with no income stay "0". showIncomeChart fills
     * them with index 0 as today, then reverses them in place, so afterwards index 6 is today.
     */
    String[] dailyJewels = {"0", "0", "0", "0", "0", "0", "0"};
    TextView mTvTodayDiamonds;
    RelativeLayout rlNameMyGcoin;
    View vLastLine;
    TextView tvJewelRanking;
    RelativeLayout rlNameGChange;
    private String jewelRanking;
    /**
     * Stays null until a diamond result arrives. onJewelRanking opens whatever it holds.
     */
    private String rankingsUrl;


    /**
     * Reverses in place by swapping mirrored pairs and returns the same array object. With 7
     * elements it swaps 0↔6, 1↔5 and 2↔4, and leaves index 3 alone.
     */
    public static String[] reverseArray(String[] data) {
        for (int i = 0; i < data.length / 2; i++) {
            String temp = data[data.length - i - 1];
            data[data.length - i - 1] = data[i];
            data[i] = temp;
        }
        return data;
    }

    //生成最近几天的日期
    public static ArrayList<String> getRecentDates(int n) {
        ArrayList<String> recentDates = new ArrayList<String>();
        for (int i = 0; i < n; i++) {

            recentDates.add(getDateString(i));
        }
        return recentDates;
    }

    //指定日期转换成 yyyy-MM-dd格式 是多少
    public static String getDateString(int dayBefore) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Subtracting from DAY_OF_YEAR relies on Calendar's default lenient mode: a result below 1
        // rolls back into the previous year instead of failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - dayBefore);
        Date date = calendar.getTime();
        String dateString = format.format(date);
        // Logs every generated date at error level under the tag "lscxd".
        Log.e("lscxd", dateString);
        return dateString;
    }

    /**
     * Shows the intent-supplied values straight away, so the header has content before the server
     * reply replaces it.
     */
    private void updateHeaderText() {
        tvTotalDiamond.setText(mDiamond);
        tvWithdrawMoney.setText("约" + mMoney + "元");
    }

    //显示过去7天的金钻收益曲线
    private void showIncomeChart(List<RecentIncomesBean> list) {
        String weekday[] = new String[7];
        //生成过去7天的yyyy-MM-dd格式的date String，下标0为今天
        ArrayList<String> recentDates = getRecentDates(7);

        // The sum counts only incomes whose day falls inside the seven-day window. A day listed
        // twice is added twice, but its slot keeps the later value.
        int sum = 0;
        for (int i = 0; i < list.size(); i++) {
            // indexOf returns -1 for a day outside the window, and the range check then skips it.
            // Matching is exact string equality, so the day string must also be in yyyy-MM-dd
            // form.
            int index = recentDates.indexOf(list.get(i).getCreateDayString());
            if (index >= 0 && index < dailyJewels.length) {
                dailyJewels[index] = String.valueOf(list.get(i).getJewel());
                sum += list.get(i).getJewel();
            }
        }

        List<String> stringList = new ArrayList<>();
        //取 MM-dd 作为横坐标
        for (int i = 0; i < recentDates.size(); i++) {
            // substring(5) drops the "yyyy-" prefix and leaves "MM-dd" as the axis label.
            stringList.add(recentDates.get(i).substring(5));
        }
        //翻转为从早到晚的顺序，今天在最后
        Collections.reverse(stringList);
        stringList.toArray(weekday);
        // After the reversal the last label is today's, so it is replaced with "今天".
        weekday[6] = "今天";
        //收益数据同样翻转为从早到晚的顺序
        String[] dailyJewels = reverseArray(this.dailyJewels);
        this.dailyJewels = dailyJewels;
        // 标题
        mChartView.setTitle("");
        // X坐标数据
        mChartView.setxLabel(weekday);
        // Y坐标数据
        mChartView.setData(dailyJewels);
        // 开始画曲线
        mChartView.drawChart();

        // The caption shows the seven-day total summed above, not today's figure.
        mTvTodayDiamonds.setText("过去7日金钻收益：" + sum);
    }

    @Override
    public void showUserGbData(BaseResponse<UserGBDataBean> diamondsBaseResponse) {
        // A null result leaves the G-coin row and divider as they were.
        if (diamondsBaseResponse.getResult() != null) {
            gcoin = diamondsBaseResponse.getResult().getGcoin();
            rlNameMyGcoin.setVisibility(gcoin > 0 ? View.VISIBLE : View.GONE);
            vLastLine.setVisibility(gcoin > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_gold_diamond;
    }

    @Override
    protected IncomeDataPresenter initPresenter() {
        return new IncomeDataPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Injection must run before updateHeaderText at the end, which reads the injected mDiamond
        // and mMoney.
        ARouter.getInstance().inject(this);
        ImmersionBar statusBar = ImmersionBar.with(mContext);
        statusBar.statusBarDarkFont(true);
        statusBar.init();
        enableSliding = true;

        GlideImageLoader2.loadResourceImageSimple(mContext, ivDiamondBg, R.drawable.mine_gold_diamond_bg);

        // Each of these results comes back through a WalletView callback in this class.
        mPresenter.loadDiamondsData();
        mPresenter.loadUserGbData();
        mPresenter.loadUserBalance();
        mPresenter.loadRecentIncomes(null);
        mPresenter.loadJewelRanking();

        updateHeaderText();
    }


    /**
     * Empty; the header and ranking are filled in showDiamondsError instead.
     */
    @Override
    public void showDiamonds(BaseResponse<DiamondsDataBean> diamondsBaseResponse) {
    }


    @Override
    public void showDiamondsError(BaseResponse<DiamondsDataBean> diamondsBaseResponse) {
        // With a null result, the fields and header keep their earlier values.
        if (diamondsBaseResponse.getResult() != null) {
            DiamondsDataBean diamondInfo = diamondsBaseResponse.getResult();
            mDiamond = String.valueOf(diamondInfo.getJewel());
            mMoney = diamondInfo.getMoney();
            tvTotalDiamond.setText(mDiamond);//现有金钻
            jewelRanking = diamondInfo.getJewelRanking();
            tvWithdrawMoney.setText("约" + mMoney + "元");//约合金额
            tvTodayJewel.setText("今日金钻  " + diamondInfo.getTodayJewel());
            tvTotalIncome.setText("累计收益  " + diamondInfo.getTotalIncome());
            tvJewelRanking.setText("您的排名是第" + jewelRanking + "名");
            rankingsUrl = diamondInfo.getRankingsUrl();
        }
    }

    @Override
    public void showJewelRankingError(String result) {

    }

    @Override
    public void showUserGbError(BaseResponse<UserGBDataBean> result) {

    }

    @Override
    public void showSaveResult(BaseResponse baseResponse) {

    }

    @Override
    public void showLoadError(BaseResponse baseResponse) {

    }

    @Override
    public void showDeleteResult(BaseResponse baseResponse) {
        // The response result is cast to String and used as the exchange URL. Any other result
        // type throws ClassCastException here.
        gChangeUrl = (String) baseResponse.getResult();
        if (TextUtils.isEmpty(gChangeUrl)) {
            tvChangeStatus.setText("敬请期待");
            tvChangeStatus.setVisibility(View.VISIBLE);
            // mutate() gives this arrow its own drawable state, so the grey tint does not spread
            // to other views that use the same resource.
            Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.mine_icon_arrow_right).mutate());
            DrawableCompat.setTint(wrap, ContextCompat.getColor(this, R.color.color_9b9b9b));
            ivChangeTip.setImageDrawable(wrap);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
            // shift.
            tvChangeStatus.setVisibility(View.INVISIBLE);
            Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.mine_icon_arrow_right));
            ivChangeTip.setImageDrawable(wrap);
            // The listener reads gChangeUrl when clicked, so a later response changes where it
            // navigates.
            rlDuiBaGChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.getInstance().launchWebView("", gChangeUrl);
                }
            });
        }
    }

    @Override
    public void showUpdateResult(BaseResponse baseResponse) {
        // Disables the exchange row and greys its arrow, the same way as the empty-URL case above.
        rlDuiBaGChange.setClickable(false);
        tvChangeStatus.setText("敬请期待");
        tvChangeStatus.setVisibility(View.VISIBLE);
        Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.mine_icon_arrow_right).mutate());
        DrawableCompat.setTint(wrap, ContextCompat.getColor(this, R.color.color_9b9b9b));

        ivChangeTip.setImageDrawable(wrap);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the activity's
        // lifetime. The two @Subscribe methods below depend on this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The binding class calls this for every clickable view except the ranking row. It dispatches
     * on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_name_income_detail://收益明细
                RouterUtils.getInstance().launchIncomeDetail();
                break;
            case R.id.rl_name_g_change_rules:
                RouterUtils.getInstance().launchWebView("金钻规则","https://portal.example/JF_activity/jf_web_2019_agreement/gold_drill_desc.html");
                break;
            case R.id.rl_name_g_change://G币兑换
                RouterUtils.getInstance().launchGChange();
                break;

            case R.id.rl_name_my_gcoin://我的G币
                // There is no break here, so control falls through to default, which breaks, and
                // nothing else runs.
                RouterUtils.getInstance().launchMyGcoin();
                default:
                    break;

            case R.id.tv_diamond_withdraw://金钻提现
                // 未绑定微信时先提示去绑定
                if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
                    RouterUtils.getInstance().launchDiamondWithdraw();
                    return;
                }
                PositiveNegativeDialog ownerDialog = new PositiveNegativeDialog(mContext, R.style.dialog, "提现需要绑定微信，是否立即绑定？", "",
                        new PositiveNegativeDialog.OnDialogListener() {
                            @Override public void onOperate(Dialog dialog, boolean isPositive) {
                                // Only the positive button goes to the security settings, and
                                // either button dismisses the dialog.
                                if (isPositive) {
                                    RouterUtils.getInstance().settingSafety();
                                }
                                dialog.dismiss();
                            }
                        });
                ownerDialog.setPositiveButton("去绑定");
                ownerDialog.show();


                break;

            case R.id.tv_withdraw_record://提现记录
                RouterUtils.getInstance().launchWithdrawRecord();
                break;

        }
    }

    /**
     * Opens the stored rankingsUrl, which is null until showDiamondsError has received a result.
     */
    void onJewelRanking() {
        RouterUtils.getInstance().intentPage(rankingsUrl);
    }

    /**
     * Runs on the main thread, so the reload and any view updates it triggers start there. It
     * reloads the balance after a withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WithdrawMessageEvent event) {
        mPresenter.loadDiamondsData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GChangeMessageEvent event) {
        mPresenter.loadDiamondsData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header when the user returns from withdraw or
        // exchange pages. On first start this repeats the load already issued in initViews.
        mPresenter.loadDiamondsData();
    }

    @Override
    public void showJewelRanking(List<JewelRankingBean> result) {
        Utils.checkListNotNull(result);
    }

    @Override
    public void showRecentIncomes(BaseResponse<List<RecentIncomesBean>> result) {
        // Ends the loading state before choosing between the chart and the empty message.
        showCompleted();
        // If the list check fails, the chart block is hidden and a no-income message is shown
        // instead.
        if (Utils.checkListNotNull(result.getResult())) {
            chartLl.setVisibility(View.VISIBLE);
            showIncomeChart(result.getResult());
        } else {
            chartLl.setVisibility(View.GONE);
            showNoData("暂时没有收益");
        }
    }

    @Override
    public void showRecentIncomesError(BaseResponse<List<RecentIncomesBean>> result) {
        // Only ends the loading state; chart visibility stays as it was.
        showCompleted();
    }
}
