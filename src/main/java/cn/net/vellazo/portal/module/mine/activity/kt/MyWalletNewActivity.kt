/*
 * Shows the wallet screen: diamond balances, a seven-day diamond chart and per-period profit
 * figures. initViews asks the presenter for the wallet, and showWallet, the view callback, caches
 * the four period profit beans and the two jump URLs in fields, fills the balance texts and paints
 * the Today figures. Tab clicks in onViewClicked then restyle the four tabs and redraw the seven
 * shared profit fields from those cached beans, so a tab only shows figures once showWallet has
 * stored its bean. renderChart places dated entries on the last seven days using the companion's
 * date helpers and feeds the chart oldest-first.
 */
package cn.net.vellazo.portal.module.mine.activity.kt

import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.net.vellazo.portal.R
import cn.net.vellazo.portal.base.BaseResponse
import cn.net.vellazo.portal.base.GfanBaseActivity
import cn.net.vellazo.portal.bean.MyWalletBean
import cn.net.vellazo.portal.presenter.mine.MyWalletPresenter
import cn.net.vellazo.portal.presenter.mine.MyWalletView
import cn.net.vellazo.portal.utils.Cfsp
import cn.net.vellazo.portal.utils.RouterUtils
import cn.net.vellazo.portal.utils.Utils
import cn.net.vellazo.portal.utils.dialog.PositiveNegativeDialog
import cn.net.vellazo.portal.widget.ChartView
import cn.net.vellazo.portal.widget.glide.GlideImageLoader2
import com.gyf.barlibrary.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

/**
 * 钱包
 */
class MyWalletNewActivity : GfanBaseActivity<MyWalletView, MyWalletPresenter>(), MyWalletView {
    /**
     * Period beans cached from the last showWallet call; each stays null until a response carries
     * that period, and a later response without it keeps the old value.
     */
    private var todayProfit: MyWalletBean.TodayProfitBean? = null
    private var monthProfit: MyWalletBean.MonthProfitBean? = null
    private var weekProfit: MyWalletBean.WeekProfitBean? = null
    private var totalProfit: MyWalletBean.TotalProfitBean? = null
    /**
     * Targets for the pending-diamond and expenditure-detail links, overwritten on every
     * showWallet, so they can be null before the first response or when a response leaves them
     * out.
     */
    private var waitingGetJewelJumpUrl: String? = null
    private var expensesDetailJumpUrl: String? = null
    /**
     * Chart values as strings, one per day; renderChart resets it to seven zeros before filling,
     * so days from an earlier response don't linger.
     */
    private var dailyJewels = arrayOf("0", "0", "0", "0", "0", "0", "0")

    /**
     * The !! turns an id missing from the current layout into a NullPointerException instead of
     * returning a null view.
     */
    private fun <T : View> findView(id: Int): T = findViewById<T>(id)!!

    // GfanBaseActivity's implementations win over the view interface's defaults, as in Java.
    override fun onError(msg: String?, isToast: Boolean) = super<GfanBaseActivity>.onError(msg, isToast)

    override fun onRefreshFail(filterResponse: BaseResponse<*>?) = super<GfanBaseActivity>.onRefreshFail(filterResponse)

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet_new
    }

    override fun initPresenter(): MyWalletPresenter {
        return MyWalletPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        // Dark status-bar icons are set before init() applies the bar configuration.
        val c = ImmersionBar.with(mContext)
        c.statusBarDarkFont(true)
        c.init()
        enableSliding = true

        GlideImageLoader2.loadResourceImageSimple(mContext, findViewById(R.id.iv_diamond), R.drawable.diamond_wallet)
        // Wallet data reaches the screen through showWallet; a tab click before then finds a null
        // bean and changes only the tab styling.
        mPresenter.fetchWallet()

        //选中今天
        highlightTodayTab()
    }


    //点击事件
    fun onViewClicked(view: View) {
        // Each tab case restyles the four tabs first, then fills the shared profit fields from the
        // matching cached bean; a null bean leaves the fields showing whatever period was drawn
        // last.
        when (view.id) {
            R.id.btn_back -> finish()
            //收益明细
            R.id.tv_reward_details -> RouterUtils.getInstance().launchIncomeDetail()

            R.id.tv_diamonds_pending ->     //待收金钻
                RouterUtils.getInstance().intentPage(waitingGetJewelJumpUrl)

            R.id.tvGrandTotal ->     //累计
            {
                selectGrandTotal()
                showProfit(totalProfit)
            }
            R.id.tvRecentSeven -> { //最近7日
                selectRecentSeven()
                showProfit(weekProfit)
            }
            R.id.tvRecentThirty -> {  //最近30日
                selectRecentThirty()  //本月
                showProfit(monthProfit)
            }
            R.id.tvToday -> { //今天
                selectToday()
                showProfit(todayProfit)
            }
            R.id.tv_diamond_expenditure_detail ->     //金钻支出明细
                RouterUtils.getInstance().intentPage(expensesDetailJumpUrl)

            // Withdrawal needs a non-empty WeChat value in Cfsp; a null or empty value opens a
            // confirm dialog whose positive button leads to the safety settings through
            // SafetyDialogListener.
            R.id.tv_diamond_withdraw -> {
                //用户当前微信是否为空
                if (!TextUtils.isEmpty(Cfsp.getInstance().getString("wechat"))) {
                    RouterUtils.getInstance().launchDiamondWithdraw()
                } else {
                    val dialog = PositiveNegativeDialog(
                        mContext,
                        com.netease.nim.uikit.R.style.dialog,
                        "提现需要绑定微信，是否立即绑定？",
                        "", SafetyDialogListener
                    )
                    dialog.setPositiveButton("去绑定")
                    dialog.show()
                }
            }
        }
    }

    /**
     * Today uses reward_income_bac3, the two recent tabs bac2 and the total tab bac; each select
     * method gives exactly one tab its drawable and white text and clears the other three to no
     * background and color_black1.
     */
    private fun selectToday() {
        findView<TextView>(R.id.tvToday).background = resources.getDrawable(R.drawable.reward_income_bac3)
        findView<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.white))
        //最近7天
        findView<TextView>(R.id.tvRecentSeven).background = null
        findView<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.color_black1))
        //最近30日
        findView<TextView>(R.id.tvRecentThirty).background = null
        findView<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.color_black1))
        //总计
        findView<TextView>(R.id.tvGrandTotal).background = null
        findView<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.color_black1))
    }

    private fun selectRecentThirty() {
        //今天
        findView<TextView>(R.id.tvToday).background = null
        findView<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvRecentThirty).background = resources.getDrawable(R.drawable.reward_income_bac2)
        findView<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.white))

        findView<TextView>(R.id.tvRecentSeven).background = null
        findView<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvGrandTotal).background = null
        findView<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.color_black1))
    }

    private fun selectRecentSeven() {
        //今天
        findView<TextView>(R.id.tvToday).background = null
        findView<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvRecentSeven).background = resources.getDrawable(R.drawable.reward_income_bac2)
        findView<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.white))
        //最近30日
        findView<TextView>(R.id.tvRecentThirty).background = null
        findView<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.color_black1))
        //总计
        findView<TextView>(R.id.tvGrandTotal).background = null
        findView<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.color_black1))


    }

    private fun selectGrandTotal() {
        //今天
        findView<TextView>(R.id.tvToday).background = null
        findView<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvRecentSeven).background = null
        findView<TextView>(R.id.tvRecentSeven).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvRecentThirty).background = null
        findView<TextView>(R.id.tvRecentThirty).setTextColor(resources.getColor(R.color.color_black1))

        findView<TextView>(R.id.tvGrandTotal).background = resources.getDrawable(R.drawable.reward_income_bac)
        findView<TextView>(R.id.tvGrandTotal).setTextColor(resources.getColor(R.color.white))

    }


    /**
     * Paints only the Today tab without clearing the others, so it relies on the other three
     * starting unselected in the layout.
     */
    private fun highlightTodayTab() {
        findView<TextView>(R.id.tvToday).background = resources.getDrawable(R.drawable.reward_income_bac3)
        findView<TextView>(R.id.tvToday).setTextColor(resources.getColor(R.color.white))
    }

    override fun showCachedWallet(bean: MyWalletBean?) {
        TODO("not implemented")
    }

    /**
     * A null bean is ignored entirely. The chart row is hidden when dayList fails
     * checkListNotNull, otherwise shown and redrawn.
     */
    override fun showWallet(bean: MyWalletBean?) {
        if (bean != null) {
            if (Utils.checkListNotNull(bean.dayList)) {
                findView<LinearLayout>(R.id.chartLl).visibility = View.VISIBLE

                val dayList = bean.dayList
                renderChart(dayList)

            } else {
                findView<LinearLayout>(R.id.chartLl).visibility = View.GONE
            }
            //总计
            if (bean.totalProfit != null) {
                totalProfit = bean.totalProfit
            }
            // Today's figures are shown right away, and the Today tab is highlighted with them.
            if (bean.todayProfit != null) {
                todayProfit = bean.todayProfit
                selectToday()
                showProfit(todayProfit)
            }
            if (bean.weekProfit != null) {
                weekProfit = bean.weekProfit
            }
            if (bean.monthProfit != null) {
                monthProfit = bean.monthProfit
            }
            // The URLs are copied even when null, unlike the profit beans, which keep their
            // earlier values when the response has none.
            expensesDetailJumpUrl = bean.expensesDetailJumpUrl
            waitingGetJewelJumpUrl = bean.waitingGetJewelJumpUrl

            findView<TextView>(R.id.tv_name_wait_diamond).text = bean.waitingGetJewel + "金钻"
            findView<TextView>(R.id.tv_total_diamond).text = bean.jewel.toString()
            findView<TextView>(R.id.tv_withdraw_money).text = "约" + bean.money + "元"
            findView<TextView>(R.id.tv_today_jewel).text = "今日金钻  " + bean.todayJewel
            findView<TextView>(R.id.tv_total_income).text = "累计收益  " + bean.totalIncome + "元"
        }

    }


    /**
     * Four overloads exist because the four period beans are distinct types; Kotlin picks one by
     * the argument's static type, and all write the same seven TextViews, so the last call decides
     * what is shown.
     */
    private fun showProfit(bean: MyWalletBean.MonthProfitBean?) {
        if (bean == null) return
        findView<TextView>(R.id.tvSelfOrderNum).text = bean.selfOrder //自购订单
        findView<TextView>(R.id.tvSelfForecastIncomeNum).text = bean.selfPredictRevenue //自购预估收益
        findView<TextView>(R.id.tvVipSelfIncomeNum).text = bean.selfReward //VIP自购收益
        findView<TextView>(R.id.tvTeamOrderNum).text = bean.teamOrder //团队订单
        findView<TextView>(R.id.tvTeamForecastIncomeNum).text = bean.teamReward //团队预估收益
        findView<TextView>(R.id.tvShareOrderIncomeNum).text = bean.shareOrder //分享订单
        findView<TextView>(R.id.tvShareForecastOrderIncomeNum).text = bean.sharePredictRevenue //分享订单预估收益
    }

    private fun showProfit(bean: MyWalletBean.TotalProfitBean?) {
        if (bean == null) return
        findView<TextView>(R.id.tvSelfOrderNum).text = bean.selfOrder
        findView<TextView>(R.id.tvSelfForecastIncomeNum).text = bean.selfPredictRevenue //自购预估收益
        findView<TextView>(R.id.tvVipSelfIncomeNum).text = bean.selfReward //VIP自购收益
        findView<TextView>(R.id.tvTeamOrderNum).text = bean.teamOrder //团队订单
        findView<TextView>(R.id.tvTeamForecastIncomeNum).text = bean.teamReward //团队预估收益
        findView<TextView>(R.id.tvShareOrderIncomeNum).text = bean.shareOrder //分享订单
        findView<TextView>(R.id.tvShareForecastOrderIncomeNum).text = bean.sharePredictRevenue //分享订单预估收益
    }

    private fun showProfit(bean: MyWalletBean.TodayProfitBean?) {
        if (bean == null) return
        findView<TextView>(R.id.tvSelfOrderNum).text = bean.selfOrder
        findView<TextView>(R.id.tvSelfForecastIncomeNum).text = bean.selfPredictRevenue //自购预估收益
        findView<TextView>(R.id.tvVipSelfIncomeNum).text = bean.selfReward //VIP自购收益
        findView<TextView>(R.id.tvTeamOrderNum).text = bean.teamOrder //团队订单
        findView<TextView>(R.id.tvTeamForecastIncomeNum).text = bean.teamReward //团队预估收益
        findView<TextView>(R.id.tvShareOrderIncomeNum).text = bean.shareOrder //分享订单
        findView<TextView>(R.id.tvShareForecastOrderIncomeNum).text = bean.sharePredictRevenue //分享订单预估收益
    }

    private fun showProfit(bean: MyWalletBean.WeekProfitBean?) {
        if (bean == null) return
        findView<TextView>(R.id.tvSelfOrderNum).text = bean.selfOrder
        findView<TextView>(R.id.tvSelfForecastIncomeNum).text = bean.selfPredictRevenue //自购预估收益
        findView<TextView>(R.id.tvVipSelfIncomeNum).text = bean.selfReward //VIP自购收益
        findView<TextView>(R.id.tvTeamOrderNum).text = bean.teamOrder //团队订单
        findView<TextView>(R.id.tvTeamForecastIncomeNum).text = bean.teamReward //团队预估收益
        findView<TextView>(R.id.tvShareOrderIncomeNum).text = bean.shareOrder //分享订单
        findView<TextView>(R.id.tvShareForecastOrderIncomeNum).text = bean.sharePredictRevenue //分享订单预估收益
    }


    /**
     * 获取过去7天内 的时间
     */

    companion object DateUtil2 {
        /**
         * Returns days strings in yyyy-MM-dd, index 0 being today and index i being i days
         * earlier; for days = 7 the last entry is six days ago.
         */
        fun getPastDates(days: Int): ArrayList<String> {
            val dateList = ArrayList<String>()

            for (i in 0 until days) {
                val date = formatDate(i)
                dateList.add(date)
            }
            return dateList
        }
        /**
         * Swaps in place and returns the same array: for seven items it makes three swaps (0↔6,
         * 1↔5, 2↔4) and leaves index 3 untouched, while an empty or one-item array comes back
         * unchanged.
         */
        fun reverseArray(arr:Array<String>):Array<String> {
            var i = 0
            var temp = ""
            var len = arr.size
            // 一半反转
            while(i < len.div(2)){
                temp = arr[len-i-1]
                arr[len-i-1] = arr[i]
                arr[i] = temp
                ++i
            }
            return arr
        }

        fun formatDate(i: Int): String {
            val calendar = Calendar.getInstance()
            // Subtracting from DAY_OF_YEAR relies on Calendar's default lenient mode, so a result
            // below 1 rolls the date back into the previous year.
            calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - i) // 当前日期减去 i 天
            val date = calendar.time
            // renderChart matches createDayString against these strings by exact equality, so
            // entries only land on the chart if they use this same pattern.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val dateString = format.format(date)
            Log.e("lscxd",dateString)
            return dateString
        }
    }


    //安全中心
    private object SafetyDialogListener : PositiveNegativeDialog.OnCloseListener {
        /**
         * Dismisses on both buttons; only confirm navigates to the safety settings.
         */
        override fun onClick(dialog: Dialog, confirm: Boolean) {
            if (confirm) {
                RouterUtils.getInstance().settingSafety()
            }
            dialog.dismiss()
        }
    }

    /**
     * Slots run today-first while matching, then the data and date strings are reversed so the
     * chart reads oldest to newest with today last at index 6.
     */
    private fun renderChart(list: List<MyWalletBean.DayListBean>) {
        val xLabel = arrayOfNulls<String>(7)
        //获取过去七天的日期字符串
        val pastDaysDate = getPastDates(7)
        var totalJewels = 0;
        dailyJewels = arrayOf("0", "0", "0", "0", "0", "0", "0")
        for (i in 0 until list.size) {
            // A day outside the seven dates gives -1 and is skipped; two entries for one day both
            // add to the total, but the slot keeps the later entry's value.
            val index = pastDaysDate.indexOf( list.get(i).createDayString)//查找其在7天中的索引值
            if(index<0)continue
            if (index < dailyJewels.size) {
                dailyJewels[index] = list.get(i).jewel.toString()
                totalJewels+=list.get(i).jewel
            }
        }
        //处理时间
        val dateList: MutableList<String> = ArrayList()
        for (i in 0 until pastDaysDate.size) {
            val date: String= pastDaysDate.get(i)
            // substring(5) drops the year and dash of yyyy-MM-dd, leaving MM-dd for the axis.
            val substring =date.substring(5)
            dateList.add(substring)
        }

        //将日期由今天往前推进
        Collections.reverse(dateList) // 反转序列
        val reversedList = dateList.toTypedArray()
        // Only the last label is set, so the rightmost point, which holds today's value after
        // reversal, reads as today and the others carry no label.
        xLabel[6] = "今天"

        //将金钻数据反转
        dailyJewels = reverseArray(dailyJewels)
        findView<ChartView>(R.id.chart_view).setTitle("")
        findView<ChartView>(R.id.chart_view).setxLabel(xLabel)

        findView<ChartView>(R.id.chart_view).setData(dailyJewels)
        //数据显示
        findView<ChartView>(R.id.chart_view).refresh()
        // The sum counts only entries that matched one of the seven dates.
        findView<TextView>(R.id.tv_today_diamonds).text = "过去7日金钻收益："+totalJewels;

    }

}
