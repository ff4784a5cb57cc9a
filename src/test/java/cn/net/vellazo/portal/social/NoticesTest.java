package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.module.message.activity.LikeAndCollectionActivity;
import cn.net.vellazo.portal.module.message.activity.NoticeActivity;
import cn.net.vellazo.portal.module.message.fragment.NotificationFragment;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.LikeManager;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Messages and notices (likes and collections, the notice list, the notification tab). */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    private static long unread(long uid, String type) {
        Store store = StandInBackend.store();
        synchronized (store) {
            return store.messages.stream().filter(m -> m.toUid == uid && type.equals(m.type) && !m.read).count();
        }
    }

    @Test
    public void aLikedReplyReachesItsAuthorsLikesAndCollections() {
        TestSupport.backend();
        UserBean author = TestSupport.signIn("13900002301");
        Store store = StandInBackend.store();
        Store.Reply reply = new Store.Reply();
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = author.getId();
            p.title = "我的新机开箱";
            store.posts.put(p.tid, p);
            reply.pid = store.nextId();
            reply.tid = p.tid;
            reply.uid = author.getId();
            reply.content = "补充几张图";
            p.replies.add(reply);
            store.replies.put(reply.pid, reply);
        }
        UserBean fan = TestSupport.signIn("13900002302");
        LikeManager.getInstance().likeReply((int) reply.pid);
        TestSupport.waitUntil("the like notice", () -> unread(author.getId(), "like") == 1);

        UserSession.saveUser(author);
        TestSupport.userPauses();
        RouterUtils.getInstance().launchMsgLikeCollection();
        LikeAndCollectionActivity likes = org.robolectric.Robolectric.buildActivity(LikeAndCollectionActivity.class,
                TestSupport.nextStarted()).setup().get();
        View screen = likes.getWindow().getDecorView();
        TestSupport.waitUntil("the like row", () -> SearchTest.hasText(screen, "赞了你")
                && SearchTest.hasText(screen, fan.getName()));
    }

    @Test
    public void aLikedPostsTitleIsReadableAndAReplyRowShowsTheReply() {
        TestSupport.backend();
        UserBean author = TestSupport.signIn("13900002307");
        UserBean fan = TestSupport.signIn("13900002308");
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = author.getId();
            p.title = "我的旧机评测";
            store.posts.put(p.tid, p);
            store.notify(author.getId(), fan.getId(), "reply", p.tid, store.nextId(), "续航真的很好");
            store.notify(author.getId(), fan.getId(), "like", p.tid, 0, fan.getName() + " 赞了你的内容");   // listed first
        }
        UserSession.saveUser(author);
        TestSupport.userPauses();
        RouterUtils.getInstance().launchMsgLikeCollection();
        LikeAndCollectionActivity likes = Robolectric.buildActivity(LikeAndCollectionActivity.class,
                TestSupport.nextStarted()).setup().get();
        View screen = likes.getWindow().getDecorView();
        TestSupport.waitUntil("the reply row", () -> SearchTest.hasText(screen, "续航真的很好"));
        int title = ((android.widget.TextView) SearchTest.textView(screen, "我的旧机评测")).getCurrentTextColor();
        assertTrue("the post title reads dark on white", android.graphics.Color.red(title) < 0x99);
    }

    @Test
    public void aNoticeIsListedAndALongPressDeletesIt() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002303");
        Store store = StandInBackend.store();
        synchronized (store) {
            store.notify(me.getId(), store.newUser("13900002304").id, "follow", 0, 0, "有人关注了你");
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().launchNotice();
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = notices.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the notice", () -> rows.getChildCount() == 1
                && SearchTest.hasText(rows, "有人关注了你"));

        rows.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("deleted", () -> unread(me.getId(), "follow") == 0 && rows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theNotificationTabAsksASignedOutUserToLogInAndListsNoticesOnceSignedIn() {
        TestSupport.backend();
        UserSession.logout(org.robolectric.RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotificationFragment tab = new NotificationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View login = host.findViewById(R.id.tvNoLoginTip);
        assertEquals(View.VISIBLE, login.getVisibility());
        TestSupport.userPauses();
        login.performClick();
        assertEquals(LoginNewActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        UserBean me = TestSupport.signIn("13900002305");
        Store store = StandInBackend.store();
        synchronized (store) {
            store.notify(me.getId(), store.newUser("13900002306").id, "notice", 0, 0, "你的帖子已通过审核");
        }
        tab.getData();
        View list = host.findViewById(R.id.recyclerView);
        TestSupport.waitUntil("the notice", () -> SearchTest.hasText(list, "你的帖子已通过审核"));
        TestSupport.userPauses();
        host.findViewById(R.id.tvRead).performClick();
        TestSupport.waitUntil("all read", () -> unread(me.getId(), "notice") == 0);
    }

    @Test
    public void theMineTabsBadgesCountEachBoxsUnread() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900002307");
        Store store = StandInBackend.store();
        synchronized (store) {
            long other = store.newUser("13900002308").id;
            for (String type : new String[]{"like", "like", "collect", "follow", "notice"}) store.notify(me.getId(), other, type, 0, 0, "");
        }
        TestSupport.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup();
        MainActivity a = main.get();
        TextView likes = a.findViewById(R.id.tv_inter_unread), notices = a.findViewById(R.id.tv_notification_unread);
        TestSupport.waitUntil("the badges", () -> likes.getVisibility() == View.VISIBLE && notices.getVisibility() == View.VISIBLE);
        assertEquals("赞和收藏: two likes and a collection", "3", likes.getText().toString());
        assertEquals("通知: a follow and a notice", "2", notices.getText().toString());

        TestSupport.userPauses();
        a.findViewById(2131297492).performClick();   // 通知
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        list.findViewById(R.id.tv_all_read).performClick();   // 全部已读
        TestSupport.waitUntil("the notices read", () -> unread(me.getId(), "follow") + unread(me.getId(), "notice") == 0);
        RecyclerView rows = list.findViewById(R.id.recycleView);
        TestSupport.waitUntil("no row marked unread", () -> rows.getChildCount() == 2
                && rows.getChildAt(0).findViewById(R.id.circle_logo).getVisibility() == View.GONE);
        main.pause().resume();   // back from the notices
        TestSupport.waitUntil("the 通知 badge cleared", () -> notices.getVisibility() == View.GONE);
    }
}
