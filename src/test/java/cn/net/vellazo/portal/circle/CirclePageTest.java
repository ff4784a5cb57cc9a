package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the circle page (view, join, quit, categories). */
@RunWith(RobolectricTestRunner.class)
public class CirclePageTest {

    /** A circle owned by another user, with the given join type (0 open, 1 approval). */
    static Store.Circle circle(String name, String joinType) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User owner = store.newUser("139" + (store.ids.get() + 10000000L));
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = name;
            c.ownerUid = owner.id;
            c.joinType = joinType;
            Store.Category k = new Store.Category();
            k.id = (int) store.nextId();
            k.name = "综合";
            c.categories.add(k);
            Store.Member m = new Store.Member();
            m.uid = owner.id;
            m.leaguerId = store.nextId();
            m.role = "1";
            c.members.put(owner.id, m);
            store.circles.put(c.id, c);
            return c;
        }
    }

    /** Opens the circle page the way the app does (RouterUtils -> ARouter -> /app/circle_main). */
    static NewCircleActivity open(long circleId) {
        TestSupport.userPauses();
        RouterUtils.getInstance().circleMain((int) circleId);
        Intent intent = TestSupport.nextStarted();
        assertEquals(NewCircleActivity.class.getName(), intent.getComponent().getClassName());
        NewCircleActivity a = Robolectric.buildActivity(NewCircleActivity.class, intent).setup().get();
        TextView name = a.findViewById(R.id.tvCircleName);
        TestSupport.waitUntil("circle header", () -> name.getText().length() > 0);
        return a;
    }

    /** Taps "join", picks the first identity in the dialog and confirms. */
    static void join(NewCircleActivity a) {
        TestSupport.userPauses();
        a.findViewById(R.id.tvAddCircle).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View first = d.findViewById(R.id.rl_1);
        TestSupport.waitUntil("identities", () -> first.getVisibility() == View.VISIBLE);
        first.performClick();
        TestSupport.userPauses();
        d.findViewById(R.id.tv_complete).performClick();
    }

    @Test
    public void userOpensACircleAndJoinsIt() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800150001");
        Store.Circle c = circle("摄影圈", "0");
        NewCircleActivity a = open(c.id);
        assertEquals("摄影圈", ((TextView) a.findViewById(R.id.tvCircleName)).getText().toString());
        TextView add = a.findViewById(R.id.tvAddCircle);
        assertEquals("加入圈子", add.getText().toString());

        join(a);
        TestSupport.waitUntil("joined", () -> c.members.containsKey(me.getId()));
        TestSupport.waitUntil("publish shown", () -> a.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void joiningACircleThatNeedsApprovalLeavesAPendingRequest() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800150002");
        Store.Circle c = circle("审核圈", "1");
        NewCircleActivity a = open(c.id);
        join(a);
        TextView add = a.findViewById(R.id.tvAddCircle);
        TestSupport.waitUntil("pending shown", () -> "审核中".contentEquals(add.getText()));
        assertFalse(add.isEnabled());
        assertTrue(c.pending.contains(me.getId()));
        assertFalse("not a member before approval", c.members.containsKey(me.getId()));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.rlPublish).getVisibility());
    }

    @Test
    public void quittingFromTheManageScreenRemovesTheCircleFromMyCircles() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800150003");
        Store.Circle c = circle("退出圈", "0");
        synchronized (StandInBackend.store()) {
            Store.Member m = new Store.Member();
            m.uid = me.getId();
            m.leaguerId = StandInBackend.store().nextId();
            c.members.put(me.getId(), m);
        }
        NewCircleActivity a = open(c.id);
        TestSupport.waitUntil("member view", () -> a.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        a.findViewById(R.id.ivMore).performClick();
        Activity manage = Robolectric.buildActivity(CircleManageMainActivity.class, TestSupport.nextStarted()).setup().get();
        manage.findViewById(R.id.quit_circle_rl).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_drop_out).performClick();
        TestSupport.waitUntil("quit", manage::isFinishing);
        assertEquals("成功退出", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInBackend.store().circlesOf(me.getId()).contains(c));
    }
}
