package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.PopupWindow;

import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.portal.router.OpenVIPService;
import cn.net.vellazo.portal.utils.dialog.VipPayFailDialog;
import cn.net.vellazo.portal.utils.dialog.VipPaySuccessDialog;
import cn.net.vellazo.portal.wxapi.WXPayEntryActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 48: buying VIP through /service/OpenVIPService (jewel channel on the server; WeChat Pay answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    private Store.User user;

    /** A signed-in user holding jewels, on some screen of the app (the service shows its dialogs there). */
    private OpenVIPService onScreen(String mobile, int jewel) {
        TestSupport.backend();
        long uid = TestSupport.signIn(mobile).getId();
        synchronized (StandInBackend.store()) {
            user = StandInBackend.store().users.get(uid);
            StandInBackend.store().addJewel(user, jewel, "任务", 1, "TC1002");
        }
        Robolectric.buildActivity(MineTaskCenterActivity.class).setup();
        return ARouter.getInstance().navigation(OpenVIPService.class);
    }

    /** The service answers after a one-second pause on the main thread's clock. */
    private static void waitFor(String what, BooleanSupplier condition) {
        TestSupport.waitUntil(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    private static boolean showing(Class<? extends Dialog> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing();
    }

    private int[] state() {
        synchronized (StandInBackend.store()) {
            return new int[]{user.jewel, user.memberStatus};
        }
    }

    @Test
    public void buyingVipWithJewelsMakesAMember() {
        OpenVIPService vip = onScreen("13800048001", 1000);
        vip.payMember("jewel", "1", 1000);   // the monthly package costs 1000 jewels
        waitFor("the success dialog", () -> showing(VipPaySuccessDialog.class));
        assertArrayEquals(new int[]{0, 1}, state());
    }

    @Test
    public void notEnoughJewelsRefusesTheJewelPurchase() {
        OpenVIPService vip = onScreen("13800048002", 999);
        vip.payMember("jewel", "1", 1000);
        waitFor("the refusal", () -> "钻石余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(showing(VipPaySuccessDialog.class));
        assertArrayEquals(new int[]{999, 0}, state());
    }

    @Test
    public void aPackagePaidByWeChatButLeftUnpaidShowsTheFailureDialog() {
        OpenVIPService vip = onScreen("13800048003", 0);
        vip.showPackages(0);
        PopupWindow[] packages = new PopupWindow[1];
        waitFor("the VIP packages", () -> (packages[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && packages[0].isShowing());
        TeamAndLotteryTest.text(packages[0].getContentView(), "立即开通").performClick();   // the first package, paid by WeChat
        waitFor("WeChat Pay", () -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat reports back through its callback screen; the server still holds the order unpaid
        ActivityController<WXPayEntryActivity> callback = Robolectric.buildActivity(WXPayEntryActivity.class).create();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        callback.get().onResp(resp);
        callback.destroy();   // it finished itself
        waitFor("the failure dialog", () -> showing(VipPayFailDialog.class));
        assertArrayEquals(new int[]{0, 0}, state());
    }
}
