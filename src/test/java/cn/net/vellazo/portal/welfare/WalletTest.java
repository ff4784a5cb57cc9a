package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.mine.activity.ExtractActivity;
import cn.net.vellazo.portal.module.mine.activity.MyWalletNewActivity;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 34: the wallet (/app/mine_gold_diamond) and withdrawing jewels (/app/diamond_withdraw). */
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
        TestSupport.waitUntil("withdraw packages", () -> packages.getAdapter().getItemCount() == 4);
        // the page's test layout gives the grid no height of its own: lay it out as a screen would
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1000);
        assertEquals(4, packages.getChildCount());
        return a;
    }

    @Test
    public void withdrawingFromTheWalletTakesTheJewels() {
        long uid = user("13800034001", 150, true);
        Activity a = openWithdraw(openWallet("150"));
        ((RecyclerView) a.findViewById(R.id.rv_common)).getChildAt(0).performClick();   // 100 jewels = 1 yuan
        TextView withdraw = a.findViewById(R.id.tv_withdraw_wechat);
        assertTrue(withdraw.isEnabled());
        withdraw.performClick();
        TestSupport.waitUntil("withdrawn", () -> jewels(uid) == 50);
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
    }
}
