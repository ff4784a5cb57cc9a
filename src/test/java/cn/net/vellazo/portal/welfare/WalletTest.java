package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.mine.activity.ExtractActivity;
import cn.net.vellazo.portal.module.mine.activity.GCoinChangeActivity;
import cn.net.vellazo.portal.module.mine.activity.GbConvertActivity;
import cn.net.vellazo.portal.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.portal.module.mine.activity.MyGcoinActivity;
import cn.net.vellazo.portal.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.portal.module.mine.activity.MyWalletNewActivity;
import cn.net.vellazo.portal.module.mine.activity.RecentIncomeActivity;
import cn.net.vellazo.portal.module.mine.activity.WithdrawRecordActivity;
import cn.net.vellazo.portal.module.mine.fragment.GbMyGbFragment;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The wallet (/app/mine_gold_diamond), withdrawing jewels (/app/diamond_withdraw) and its record,
 * the income record (/app/recent_income) and exchanging G-coin for jewels (/app/g_coin_change).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** A signed-in user holding jewels; with a WeChat account bound (the safety page stores it) or not. */
    private long user(String mobile, int jewel, boolean wechat) {
        TestSupport.backend();
        long uid = TestSupport.signIn(mobile).getId();
        synchronized (StandInBackend.store()) {
            Store.User u = StandInBackend.store().users.get(uid);
            StandInBackend.store().addJewel(u, jewel, "任务", 1, "TC1002");
            if (wechat) u.wechat = "wx" + uid;
        }
        if (wechat) Cfsp.getInstance().putString("wechat", "wechat");
        else Cfsp.getInstance().remove("wechat");
        return uid;
    }

    private int jewels(long uid) {
        synchronized (StandInBackend.store()) {
            return StandInBackend.store().users.get(uid).jewel;
        }
    }

    private Activity openWallet(String shows) {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchGoldDiamond();
        Intent intent = TestSupport.nextStarted();
        assertEquals(MyWalletNewActivity.class.getName(), intent.getComponent().getClassName());
        Activity wallet = Robolectric.buildActivity(MyWalletNewActivity.class, intent).setup().get();
        TextView total = wallet.findViewById(R.id.tv_total_diamond);
        TestSupport.waitUntil("wallet", () -> shows.equals(total.getText().toString()));
        return wallet;
    }

    private Activity openWithdraw(Activity wallet) {
        TestSupport.userPauses();
        wallet.findViewById(R.id.fl_withdraw).performClick();
        Intent intent = TestSupport.nextStarted();
        assertEquals(ExtractActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ExtractActivity.class, intent).setup().get();
        RecyclerView packages = a.findViewById(R.id.rv_common);
        Store.WithdrawPackage tagged;
        synchronized (StandInBackend.store()) {
            tagged = StandInBackend.store().withdrawPackages.get(1);
        }
        TestSupport.waitUntil("the store's withdraw packages", () -> packages.getAdapter().getItemCount() == 4);
        // the page's test layout gives the grid no height of its own: lay it out as a screen would
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1000);
        assertEquals(4, packages.getChildCount());
        assertEquals("its label tags the package", tagged.label, ((TextView) packages.getChildAt(1).findViewById(R.id.tv_hot)).getText().toString());
        return a;
    }

    @Test
    public void withdrawingFromTheWalletTakesTheJewels() {
        long uid = user("13800034001", 150, true);
        Activity wallet = openWallet("150");
        assertEquals("in money, as the balance", "累计收益  1.50元", ((TextView) wallet.findViewById(R.id.tv_total_income)).getText().toString());
        TextView week = wallet.findViewById(R.id.tv_recent_seven);
        week.performClick();   // the period tabs: the tapped one is marked
        assertEquals(wallet.getResources().getColor(R.color.white_fffffe), week.getCurrentTextColor());
        assertEquals(wallet.getResources().getColor(R.color.wallet_tab_normal),
                ((TextView) wallet.findViewById(R.id.tv_today)).getCurrentTextColor());
        for (int link : new int[]{R.id.fl_income_detail, R.id.fl_my_team, R.id.tv_new_help}) {   // 金钻收支明细, 订单明细, 待领取金钻
            TestSupport.userPauses();
            wallet.findViewById(link).performClick();
            Intent opened = TestSupport.nextStarted();
            assertEquals((link == R.id.fl_income_detail ? RecentIncomeActivity.class : MyOrderActivity.class).getName(),
                    opened.getComponent().getClassName());
            if (link == R.id.tv_new_help) assertEquals("the tab of jewels to claim", 4, opened.getIntExtra("index", 0));
        }
        Activity a = openWithdraw(wallet);
        View hundred = ((RecyclerView) a.findViewById(R.id.rv_common)).getChildAt(0);   // 100 jewels = 1 yuan
        TextView withdraw = a.findViewById(R.id.tv_withdraw_wechat);
        hundred.performClick();   // the page opens with it ticked, so this tap unticks it
        assertFalse("nothing chosen, nothing to withdraw", withdraw.isEnabled());
        hundred.performClick();
        assertTrue(withdraw.isEnabled());
        withdraw.performClick();
        TestSupport.waitUntil("withdrawn", () -> jewels(uid) == 50);

        TestSupport.userPauses();
        ((NavView) a.findViewById(R.id.nav_diamond_withdraw)).getRightTv().performClick();   // 提现记录
        Intent intent = TestSupport.nextStarted();
        assertEquals(WithdrawRecordActivity.class.getName(), intent.getComponent().getClassName());
        Activity record = Robolectric.buildActivity(WithdrawRecordActivity.class, intent).setup().get();
        RecyclerView list = record.findViewById(R.id.withdraw_recycleview);
        TestSupport.waitUntil("withdraw record", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        assertEquals("-100", ((TextView) list.getChildAt(0).findViewById(R.id.gold_result_tv)).getText().toString());
        assertEquals("1.00元", ((TextView) list.getChildAt(0).findViewById(R.id.money_tv)).getText().toString());
    }

    @Test
    public void withdrawNeedsABoundWeChat() {
        user("13800034002", 150, false);
        Activity wallet = openWallet("150");
        TestSupport.userPauses();
        wallet.findViewById(R.id.fl_withdraw).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the bind-WeChat question", dialog);
        assertTrue(dialog.isShowing());
        assertNull("the withdraw page stays shut", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withdrawingMoreJewelsThanHeldIsRefused() {
        long uid = user("13800034003", 150, true);
        Activity a = openWithdraw(openWallet("150"));
        ((RecyclerView) a.findViewById(R.id.rv_common)).getChildAt(1).performClick();   // 500 jewels
        a.findViewById(R.id.tv_withdraw_wechat).performClick();
        TestSupport.waitUntil("refusal", () -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(150, jewels(uid));
        ((NavView) a.findViewById(R.id.nav_diamond_withdraw)).getLeftIV().performClick();   // back to the wallet
        assertTrue(a.isFinishing());
    }

    /** The texts the view draws (the income chart writes each day's jewels above its point). */
    private static String drawn(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 600);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        ShadowCanvas shadow = Shadows.shadowOf(canvas);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) sb.append(shadow.getDrawnTextEvent(i).text).append('|');
        return sb.toString();
    }

    @Test
    public void aSignInRewardShowsInTheIncomeRecord() {
        TestSupport.backend();
        TestSupport.signIn("13800034004");
        TestSupport.userPauses();
        RouterUtils.getInstance().launchTaskCenter(0);
        Activity tasks = Robolectric.buildActivity(MineTaskCenterActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.waitUntil("sign-in state", () -> ((RecyclerView) tasks.findViewById(R.id.rv_sign)).getAdapter() != null);
        tasks.findViewById(R.id.tv_sign).performClick();
        TestSupport.waitUntil("signed in", () -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()));

        TestSupport.userPauses();
        tasks.findViewById(R.id.tv_income_detail).performClick();   // 收益明细
        Intent intent = TestSupport.nextStarted();
        assertEquals(RecentIncomeActivity.class.getName(), intent.getComponent().getClassName());
        Activity income = Robolectric.buildActivity(RecentIncomeActivity.class, intent).setup().get();
        View chart = income.findViewById(R.id.chart);
        // today is the last point: the day's 5 jewels, the six days before it none
        TestSupport.waitUntil("today's income", () -> drawn(chart).endsWith("今天|5|"));
        assertTrue(drawn(chart).contains("|0|"));
    }

    private Activity openExchange(String gcoin) {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchGChange();
        Intent intent = TestSupport.nextStarted();
        assertEquals(GCoinChangeActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(GCoinChangeActivity.class, intent).setup().get();
        TextView held = a.findViewById(R.id.tv_g_coin_num);
        TestSupport.waitUntil("G-coin held", () -> gcoin.equals(held.getText().toString()));
        return a;
    }

    @Test
    public void exchangingGCoinForJewelsMovesBothBalances() {
        long uid = user("13800034005", 0, false);
        synchronized (StandInBackend.store()) {
            StandInBackend.store().users.get(uid).gcoin = 30;
        }
        Activity a = openExchange("30");
        assertEquals("jewels to be had", "30", ((TextView) a.findViewById(R.id.tv_gold_diamonds_num)).getText().toString());
        a.findViewById(R.id.tv_change).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("exchanged", () -> jewels(uid) == 30);
        synchronized (StandInBackend.store()) {
            assertEquals(0, StandInBackend.store().users.get(uid).gcoin);
        }

        TestSupport.userPauses();
        RouterUtils.getInstance().launchMyGcoin();
        Intent intent = TestSupport.nextStarted();
        assertEquals(MyGcoinActivity.class.getName(), intent.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyGcoinActivity.class, intent).setup().get();
        TestSupport.waitUntil("G-coin left", () -> "0".equals(((TextView) mine.findViewById(R.id.tv_g_coin_num)).getText().toString()));

        TestSupport.userPauses();
        RouterUtils.getInstance().goToUserGbList(2);   // G币明细
        intent = TestSupport.nextStarted();
        assertEquals(GbConvertActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity gb = Robolectric.buildActivity(GbConvertActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView log = null;
        for (Fragment f : gb.getSupportFragmentManager().getFragments()) {
            if (f instanceof GbMyGbFragment) log = f.getView().findViewById(R.id.recycleView);
        }
        RecyclerView list = log;
        TestSupport.waitUntil("G-coin log", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        assertEquals("- 30G币", ((TextView) list.getChildAt(0).findViewById(R.id.tv_credit)).getText().toString());
    }

    @Test
    public void exchangingWithoutGCoinIsRefused() {
        long uid = user("13800034006", 10, false);
        Activity a = openExchange("0");
        a.findViewById(R.id.tv_change).performClick();
        assertEquals("当前无可兑换金钻哦", ShadowToast.getTextOfLatestToast());
        assertEquals(10, jewels(uid));
    }

    @Test
    public void theGCoinLogsSecondPageFollowsTheFirst() {
        long uid = user("13800034007", 0, false);
        synchronized (StandInBackend.store()) {
            Store.User u = StandInBackend.store().users.get(uid);
            for (int i = 1; i <= 20; i++) StandInBackend.store().addJewel(u, i, "G币兑换金钻", 4, "");
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().goToUserGbList(2);   // G币明细
        FragmentActivity gb = Robolectric.buildActivity(GbConvertActivity.class, TestSupport.nextStarted()).setup().get();
        ShadowLooper.idleMainLooper();
        View log = null;
        for (Fragment f : gb.getSupportFragmentManager().getFragments()) {
            if (f instanceof GbMyGbFragment) log = f.getView();
        }
        RecyclerView list = log.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        ReflectionHelpers.callInstanceMethod(log.findViewById(R.id.refreshLayout), "startLoadMore");
        TestSupport.waitUntil("the second page appended", () -> list.getAdapter().getItemCount() == 20);
    }
}
