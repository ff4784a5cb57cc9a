package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.CircleBaseBean;
import cn.net.vellazo.portal.bean.MainCircleRecordBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.DaoMaster;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.dao.helper.DatabaseHelper;
import cn.net.vellazo.portal.dao.helper.MySQLiteOpenHelper;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleMainActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleManageMainActivity;
import cn.net.vellazo.portal.module.circle.fragment.ImageWallFragment;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleModuleActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.post.PostModerationTest;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The circle page (view, join, quit, categories). */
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
        TestSupport.userPauses();   // the page a moment after the tap, or the router drops a screen its replies open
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
        Store.Post newest = null;
        String colour;
        synchronized (StandInBackend.store()) {
            c.backgroundId = 3;   // the background its owner chose
            colour = StandInBackend.store().circleBackgrounds.get(2)[0];
            for (int i = 1; i <= 5; i++) {
                newest = new Store.Post();
                newest.tid = StandInBackend.store().nextId();
                newest.uid = c.ownerUid;
                newest.circleId = c.id;
                newest.title = newest.text = "街拍" + i;
                StandInBackend.store().posts.put(newest.tid, newest);
            }
        }
        NewCircleActivity a = open(c.id);
        assertEquals("摄影圈", ((TextView) a.findViewById(R.id.tvCircleName)).getText().toString());
        assertEquals("the chosen background's colour", android.graphics.Color.parseColor(colour),
                ((android.graphics.drawable.ColorDrawable) a.findViewById(R.id.rlRoot).getBackground()).getColor());
        // 最新: the newest posts, each a tile that opens it, and all five on the module's 更多 page
        RecyclerView modules = a.findViewById(R.id.rvNewCircle);
        TestSupport.waitUntil("the newest posts", () -> modules.getChildCount() == 1
                && ((RecyclerView) modules.getChildAt(0).findViewById(R.id.module_rv)).getChildCount() == 4);
        View module = modules.getChildAt(0);
        assertEquals("最新", ((TextView) module.findViewById(R.id.module_name)).getText().toString());
        TestSupport.userPauses();
        ((RecyclerView) module.findViewById(R.id.module_rv)).getChildAt(0).performClick();
        Intent post = TestSupport.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(newest.tid, post.getIntExtra("circle_detail_id", 0));
        TestSupport.userPauses();
        module.findViewById(R.id.more_tv).performClick();
        Intent more = TestSupport.nextStarted();
        assertEquals(NewCircleModuleActivity.class.getName(), more.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NewCircleModuleActivity.class, more).setup().get();
        assertEquals("最新", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView rows = page.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("all five, newest first", () -> rows.getAdapter().getItemCount() == 5
                && rows.getChildCount() > 0 && TeamAndLotteryTest.shows(rows.getChildAt(0), "街拍5"));
        TextView add = a.findViewById(R.id.tvAddCircle);
        assertEquals("加入圈子", add.getText().toString());

        join(a);
        TestSupport.waitUntil("joined", () -> c.members.containsKey(me.getId()));
        TestSupport.waitUntil("publish shown", () -> a.findViewById(R.id.rlPublish).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        a.findViewById(R.id.rlPublish).performClick();
        assertEquals("a member posts in the category", PublishActivity.class.getName(),
                TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aCircleLinkWithoutANumberOpensTheRoutedCircle() {
        TestSupport.backend();
        Store.Circle c = circle("星野圈", "0");
        Intent link = new Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("scheme://mainHost/circleMain?url=abc"));
        link.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CircleMainActivity.class).putExtra("circleId", (int) c.id);
        Activity a = Robolectric.buildActivity(CircleMainActivity.class, link).setup().get();
        TextView name = a.findViewById(R.id.circle_main_top_tv_name);
        TestSupport.waitUntil("the circle's name", () -> "星野圈".contentEquals(name.getText()));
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

    @Test
    public void stoppingNearTheImageWallsEndWhileItsNextPageLoadsAsksForItOnce() throws InterruptedException {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800150005");
        Store.Post first = PostModerationTest.postInCircle(me.getId(), "3", "TC08");   // the image wall
        synchronized (StandInBackend.store()) {
            for (int i = 1; i <= 10; i++) {   // eleven posts: a page of ten and a second page of one
                Store.Post p = new Store.Post();
                p.tid = StandInBackend.store().nextId();
                p.uid = first.uid;
                p.circleId = first.circleId;
                p.categoryIds.addAll(first.categoryIds);
                p.title = p.text = "图墙" + i;
                StandInBackend.store().posts.put(p.tid, p);
            }
        }
        NewCircleActivity a = open(first.circleId);
        ImageWallFragment[] wall = new ImageWallFragment[1];
        TestSupport.waitUntil("the image wall", () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ImageWallFragment) wall[0] = (ImageWallFragment) f;
            return wall[0] != null && wall[0].getView() != null;
        });
        RecyclerView list = wall[0].getView().findViewById(R.id.recyclerview);
        TestSupport.waitUntil("both pages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // 按点赞数量 loads the first page again, and its reply asks for the second at once
        TestSupport.userPauses();
        wall[0].getView().findViewById(R.id.tv_sort_hot).performClick();
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30_000;
        while (list.getAdapter().getItemCount() != 1 && System.currentTimeMillis() < end) {   // one task at a time, up to the first page's reply
            if (main.isIdle()) Thread.sleep(5); else main.runOneTask();
        }
        // the user stops scrolling near the end before the second page is back
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
        TestSupport.waitUntil("the second page", () -> list.getAdapter().getItemCount() >= 2);
        TestSupport.userPauses();
        assertEquals("the second page, once", 2, list.getAdapter().getItemCount());
    }

    @Test
    public void aCircleWhoseDtEntryHasANicknameGoesThroughAParcel() {
        CircleBaseBean.DtBean dt = new CircleBaseBean.DtBean();
        dt.setUid(7);
        dt.setNickName("小明");
        CircleBaseBean circle = new CircleBaseBean();
        circle.setCircleName("摄影圈");
        circle.setDt(Collections.singletonList(dt));
        Parcel parcel = Parcel.obtain();
        circle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CircleBaseBean back = CircleBaseBean.CREATOR.createFromParcel(parcel);
        assertEquals("摄影圈", back.getCircleName());
        assertEquals("小明", back.getDt().get(0).getNickName());
    }

    @Test
    public void aCircleOpenedByAnotherUserStaysInTheFirstUsersRecentCircles() {
        TestSupport.backend();
        UserBean first = TestSupport.signIn("13800150041");
        Store.Circle c = circle("旅行圈", "0");
        open(c.id);
        TestSupport.signIn("13800150042");
        open(c.id);
        List<MainCircleRecordBean> records = DaoProvider.getInstance().getMainCircleRecordDao().findRecentByUserId(first.getId());
        boolean kept = false;
        for (MainCircleRecordBean r : records) {
            kept |= r.getCircleId() == c.id;
        }
        assertTrue("the first user's record of the circle", kept);
    }

    @Test
    public void recentCirclesSurviveAnAppUpdateThatRaisesTheSchema() {
        for (DaoMaster.OpenHelper helper : new DaoMaster.OpenHelper[]{
                new DatabaseHelper(RuntimeEnvironment.getApplication(), "upgrade-a.db"),
                new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "upgrade-b.db")}) {
            Database db = helper.getWritableDb();
            new DaoMaster(db).newSession().getMainCircleRecordBeanDao()
                    .insert(new MainCircleRecordBean(null, "", "旅行圈", 3, 1L, 7, 1L));
            helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);
            List<MainCircleRecordBean> kept = new DaoMaster(db).newSession().getMainCircleRecordBeanDao().loadAll();
            assertEquals(1, kept.size());
            assertEquals("旅行圈", kept.get(0).getCircleName());
        }
    }
}
