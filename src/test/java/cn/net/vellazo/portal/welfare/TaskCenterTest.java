package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.TaskBean;
import cn.net.vellazo.portal.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Task centre, daily sign-in and jewel rewards (MineTaskCenterActivity, /app/mine_task_center). */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    private Store.User user(long id) {
        return StandInBackend.store().users.get(id);
    }

    private Activity openTaskCenter() {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchTaskCenter(0);
        Intent intent = TestSupport.nextStarted();
        assertEquals(MineTaskCenterActivity.class.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(MineTaskCenterActivity.class, intent).setup().get();
        RecyclerView tasks = a.findViewById(R.id.rv_associawith);
        TestSupport.waitUntil("task list", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        TestSupport.waitUntil("sign-in state", () -> ((RecyclerView) a.findViewById(R.id.rv_sign)).getAdapter() != null);
        return a;
    }

    @Test
    public void signingInFromTheTaskCentrePaysTheDaysJewels() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800032001").getId();
        Activity a = openTaskCenter();
        TextView sign = a.findViewById(R.id.tv_sign);
        assertTrue("not signed in today: the button is on", sign.isEnabled());
        sign.performClick();
        TestSupport.waitUntil("sign-in reply", () -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (StandInBackend.store()) {
            assertTrue(user(uid).signDays.contains(Store.today()));
            assertEquals("the first day's reward the store holds", StandInBackend.store().signRewards.get(0).intValue(), user(uid).jewel);
            assertEquals("a row a day of the cycle", StandInBackend.store().signRewards.size(),
                    ((RecyclerView) a.findViewById(R.id.rv_sign)).getAdapter().getItemCount());
        }
        assertFalse("signed in: the button is off", sign.isEnabled());
    }

    @Test
    public void signingInTwiceOnOneDayIsRefused() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800032002").getId();
        Activity first = openTaskCenter();
        first.findViewById(R.id.tv_sign).performClick();
        TestSupport.waitUntil("first sign-in", () -> "签到成功！".equals(ShadowToast.getTextOfLatestToast()));
        first.finish();

        Activity again = openTaskCenter();
        TextView sign = again.findViewById(R.id.tv_sign);
        TextView days = again.findViewById(R.id.tv_sign_day);
        TestSupport.waitUntil("sign-in state", () -> days.getText().toString().contains("1/7"));
        assertFalse("already signed in today: the button stays off", sign.isEnabled());
        synchronized (StandInBackend.store()) {
            assertEquals(1, user(uid).signDays.size());
            assertEquals("paid once", 5, user(uid).jewel);
        }
    }

    @Test
    public void claimAllPaysEveryFinishedTaskOnce() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800032003").getId();
        synchronized (StandInBackend.store()) {
            StandInBackend.store().progress(user(uid), "TC1004");   // liked something today
        }
        Activity a = openTaskCenter();
        RecyclerView tasks = a.findViewById(R.id.rv_associawith);
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        tasks.layout(0, 0, 1080, tasks.getMeasuredHeight());
        int headers = 0;
        java.util.List<String> published = new java.util.ArrayList<>();
        synchronized (StandInBackend.store()) {
            for (Store.Task t : StandInBackend.store().tasks) published.add(t.name);
        }
        assertEquals("the store's tasks", published.size(), tasks.getChildCount());
        for (int i = 0; i < tasks.getChildCount(); i++) {   // one task's own 领取 first: the bound phone
            View row = tasks.getChildAt(i);
            assertEquals(published.get(i), ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            if (row.findViewById(R.id.remark).getVisibility() == View.VISIBLE) headers++;
            if ("绑定手机".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                row.findViewById(R.id.tv_received_btn).performClick();
            }
        }
        assertEquals("a header over each group's first task: daily, newbie", 2, headers);
        TestSupport.waitUntil("the phone task paid", () -> {
            synchronized (StandInBackend.store()) {
                return user(uid).jewel == 20;
            }
        });
        TextView getAll = a.findViewById(R.id.tv_diamond_get);
        TestSupport.waitUntil("claim button", getAll::isEnabled);
        ShadowToast.reset();
        getAll.performClick();
        TestSupport.waitUntil("claimed", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));
        synchronized (StandInBackend.store()) {
            assertEquals("a like (2) and the bound phone (20)", 22, user(uid).jewel);
        }
        assertFalse("nothing left to claim", getAll.isEnabled());
    }

    @Test
    public void returningToTheTaskCentreRefetchesTheTasksAfterJewelsToday() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800032004").getId();
        synchronized (StandInBackend.store()) {
            StandInBackend.store().addJewel(user(uid), 5, "签到第1天", 2, "TC1001");   // jewels earned today
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().launchTaskCenter(0);
        ActivityController<MineTaskCenterActivity> screen =
                Robolectric.buildActivity(MineTaskCenterActivity.class, TestSupport.nextStarted()).setup();
        Activity a = screen.get();
        TextView count = a.findViewById(R.id.tv_diamond_count);
        JacenRecyclerViewAdapter<?> tasks = (JacenRecyclerViewAdapter<?>) ((RecyclerView) a.findViewById(R.id.rv_associawith)).getAdapter();
        IntSupplier likeStatus = () -> {
            for (int i = 0; i < tasks.getItemCount(); i++) {
                TaskBean t = (TaskBean) tasks.getData(i);
                if ("TC1004".equals(t.getTaskCode())) return t.getStatus();
            }
            return 0;
        };
        TestSupport.waitUntil("today's jewels", () -> count.getVisibility() == View.VISIBLE);
        TestSupport.waitUntil("task list", () -> likeStatus.getAsInt() == 1);
        synchronized (StandInBackend.store()) {
            StandInBackend.store().progress(user(uid), "TC1004");   // liked something elsewhere
        }
        screen.pause().stop().restart().start().resume();
        TestSupport.waitUntil("the like's task claimable", () -> likeStatus.getAsInt() == 2);
    }
}
