package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 17: managing a circle from its manage screen (owner-only dissolving). */
@RunWith(RobolectricTestRunner.class)
public class CircleManageTest {

    /** Puts the user into the circle with a role ("1" owner, "2" admin, "3" member). */
    static void member(Store.Circle c, long uid, String role) {
        synchronized (StandInBackend.store()) {
            if ("1".equals(role)) {
                c.members.values().removeIf(m -> "1".equals(m.role));
                c.ownerUid = uid;
            }
            Store.Member m = new Store.Member();
            m.uid = uid;
            m.leaguerId = StandInBackend.store().nextId();
            m.role = role;
            c.members.put(uid, m);
        }
    }

    /** Opens the circle page, then its manage screen through the "more" button. */
    static CircleManageMainActivity openManage(long circleId) {
        NewCircleActivity page = CirclePageTest.open(circleId);
        TestSupport.waitUntil("member view", () -> page.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        page.findViewById(R.id.ivMore).performClick();
        return Robolectric.buildActivity(CircleManageMainActivity.class, TestSupport.nextStarted()).setup().get();
    }

    @Test
    public void ownerDissolvesTheCircleFromTheManageScreen() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170001");
        Store.Circle c = CirclePageTest.circle("解散圈", "0");
        member(c, me.getId(), "1");
        CircleManageMainActivity manage = openManage(c.id);
        assertEquals("the owner has the manage settings", View.VISIBLE, manage.findViewById(R.id.manager_setting_rl).getVisibility());
        manage.findViewById(R.id.quit_circle_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_disband).performClick();
        ShadowLooper.idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("dissolved", manage::isFinishing);
        assertFalse(StandInBackend.store().circles.containsKey(c.id));
    }

    @Test
    public void aMemberIsOfferedQuittingButNotDissolving() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800170002");
        Store.Circle c = CirclePageTest.circle("成员圈", "0");
        member(c, me.getId(), "3");
        Activity manage = openManage(c.id);
        assertEquals(View.GONE, manage.findViewById(R.id.placard_rl).getVisibility());
        assertEquals(View.GONE, manage.findViewById(R.id.manager_setting_rl).getVisibility());
        manage.findViewById(R.id.quit_circle_rl).performClick();
        assertNotNull("the member's dialog offers quitting only",
                ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop_out));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disband));
    }
}
