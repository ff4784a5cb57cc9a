package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.router.OpenVIPService;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Buying VIP from the mine tab's 开通会员 through /service/OpenVIPService (jewel channel on the server; WeChat Pay answers unpaid). */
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
        TestSupport.backend();
        TestSupport.signIn("13800048003");
        user = StandInBackend.store().users.get(UserSession.getUserId());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup().get();
        TextView status = main.findViewById(R.id.tv_member_status);
        TestSupport.waitUntil("the member centre", () -> "会员中心 | 未开通".equals(status.getText().toString()));
        main.findViewById(R.id.tv_open_vip).performClick();   // 开通会员: the member-centre link the server sends
        PopupWindow[] packages = new PopupWindow[1];
        OpenVIPService vip = ARouter.getInstance().navigation(OpenVIPService.class);   // the start's own pop-ups may show too
        waitFor("the VIP packages", () -> (packages[0] = ReflectionHelpers.getField(vip, "payDialog")) != null && packages[0].isShowing());
        RecyclerView rows = packages[0].getContentView().findViewById(R.id.rv_vip_package);
        assertEquals(3, rows.getChildCount());
        rows.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the tapped package is chosen", ((RadioButton) rows.getChildAt(2).findViewById(R.id.rb_vip_package)).isChecked());
        assertFalse(((RadioButton) rows.getChildAt(0).findViewById(R.id.rb_vip_package)).isChecked());
        TeamAndLotteryTest.text(packages[0].getContentView(), "立即开通").performClick();   // paid by WeChat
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
