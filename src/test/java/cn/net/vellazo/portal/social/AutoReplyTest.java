package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.home.ChannelOrderTest;
import cn.net.vellazo.portal.nim.autoreply.AutoReplyListActivity;
import cn.net.vellazo.portal.nim.autoreply.EditAutoReplyActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The circle chat's auto-reply robot (AutoReplyList, EditAutoReply; RobotReply/*). */
@RunWith(RobolectricTestRunner.class)
public class AutoReplyTest {

    private long circle() {
        TestSupport.backend();
        TestSupport.signIn("13900002201");
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = "机器人圈";
            store.circles.put(c.id, c);
            return c.id;
        }
    }

    private AutoReplyListActivity openList(long circleId) {
        TestSupport.userPauses();
        RouterUtils.getInstance().circleAutoReply((int) circleId);
        Intent intent = TestSupport.nextStarted();
        assertEquals(AutoReplyListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AutoReplyListActivity.class, intent).setup().get();
    }

    private Store.AutoReply stored(long circleId) {
        for (Store.AutoReply a : StandInBackend.store().autoReplies.values()) {
            if (a.circleId == circleId) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void anOwnerAddsAKeywordReplyFromTheEmptyListAndSeesItListed() {
        long circleId = circle();
        AutoReplyListActivity list = openList(circleId);
        View empty = list.findViewById(R.id.nodataView);
        TestSupport.waitUntil("empty list", () -> empty.getVisibility() == View.VISIBLE);

        TestSupport.userPauses();
        list.findViewById(R.id.btn_add).performClick();
        Intent add = TestSupport.nextStarted();
        EditAutoReplyActivity edit = Robolectric.buildActivity(EditAutoReplyActivity.class, add).setup().get();
        TestSupport.userPauses();
        edit.findViewById(R.id.first_add_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText("价格");
        dialog.findViewById(R.id.btn_ensure).performClick();
        ((EditText) edit.findViewById(R.id.auto_reply)).setText("价格请看置顶帖");
        TestSupport.userPauses();
        edit.findViewById(R.id.auto_reply_bottom_delete).performClick();

        TestSupport.waitUntil("editor closes", edit::isFinishing);
        Store.AutoReply saved = stored(circleId);
        assertEquals("价格请看置顶帖", saved.content);
        assertEquals("[价格]", saved.keywords.toString());
        RecyclerView rows = list.findViewById(R.id.replyList);
        TestSupport.waitUntil("the reply listed", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void tappingAReplyOpensItForEditingAndDeletingRemovesIt() {
        long circleId = circle();
        Store.AutoReply a = new Store.AutoReply();
        synchronized (StandInBackend.store()) {
            a.id = StandInBackend.store().nextId();
            a.circleId = circleId;
            a.content = "群规见公告";
            a.keywords.add("群规");
            StandInBackend.store().autoReplies.put(a.id, a);
        }
        AutoReplyListActivity list = openList(circleId);
        RecyclerView rows = list.findViewById(R.id.replyList);
        TestSupport.waitUntil("the reply listed", () -> rows.getChildCount() == 1);
        TestSupport.userPauses();
        rows.getChildAt(0).performClick();

        EditAutoReplyActivity edit = Robolectric.buildActivity(EditAutoReplyActivity.class, TestSupport.nextStarted()).setup().get();
        assertEquals("群规见公告", ((EditText) edit.findViewById(R.id.auto_reply)).getText().toString());
        TestSupport.userPauses();
        edit.findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        TestSupport.waitUntil("editor closes", edit::isFinishing);
        assertNull(stored(circleId));
    }

    private static Store.AutoReply reply(long circleId, long parentId, String keyword, String content) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.AutoReply a = new Store.AutoReply();
            a.id = store.nextId();
            a.circleId = circleId;
            a.parentId = parentId;
            a.content = content;
            a.keywords.add(keyword);
            store.autoReplies.put(a.id, a);
            return a;
        }
    }

    /** The circle's top replies in the stored order. */
    private static String topReplies(long circleId) {
        StringBuilder out = new StringBuilder();
        synchronized (StandInBackend.store()) {
            for (Store.AutoReply a : StandInBackend.store().autoReplies.values()) {
                if (a.circleId == circleId && a.parentId == 0) out.append(a.keywords.get(0)).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void aDraggedReplyKeepsItsNewPlaceAndEachReplyListsOnlyItsOwnGuide() {
        long circleId = circle();
        Store.AutoReply rules = reply(circleId, 0, "群规", "群规见公告");
        reply(circleId, 0, "下载", "下载见置顶");
        reply(circleId, 0, "防骗", "谨防诈骗");
        reply(circleId, rules.id, "新人", "欢迎新人");   // a step of the rules reply's user guide
        AutoReplyListActivity list = openList(circleId);
        RecyclerView rows = list.findViewById(R.id.replyList);
        TestSupport.waitUntil("the three top replies", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        ChannelOrderTest.layout(rows);
        View from = rows.getChildAt(2), onto = rows.getChildAt(1);
        long down = SystemClock.uptimeMillis();
        ChannelOrderTest.touch(rows, MotionEvent.ACTION_DOWN, from, down);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ChannelOrderTest.layout(rows);   // the next frame: the held row hid its handle
        ChannelOrderTest.touch(rows, MotionEvent.ACTION_MOVE, from, down);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {   // up past the second row's top edge
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, from.getWidth() / 2f, onto.getTop() + 2, 0);
            rows.dispatchTouchEvent(e);
            e.recycle();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        TestSupport.waitUntil("the new order stored", () -> "群规 防骗 下载".equals(topReplies(circleId)));
        RecyclerView again = openList(circleId).findViewById(R.id.replyList);
        TestSupport.waitUntil("the list again", () -> again.getAdapter() != null && again.getAdapter().getItemCount() == 3);
        ChannelOrderTest.layout(again);
        assertEquals("谨防诈骗", ((TextView) again.getChildAt(1).findViewById(R.id.content)).getText().toString());

        TestSupport.userPauses();
        again.getChildAt(0).performClick();
        EditAutoReplyActivity edit = Robolectric.buildActivity(EditAutoReplyActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView guide = edit.findViewById(R.id.user_recv);
        TestSupport.waitUntil("its guide", () -> guide.getAdapter() != null && guide.getAdapter().getItemCount() == 1);
        ChannelOrderTest.layout(guide);
        assertEquals("新人", ((TextView) guide.getChildAt(0).findViewById(R.id.tv_keyword)).getText().toString());
    }

    @Test
    public void aReplySavedToAddItsGuideIsUpdatedNotAddedAgainOnFinish() {
        long circleId = circle();
        TestSupport.userPauses();
        RouterUtils.getInstance().circleAutoReplyEditOrAdd((int) circleId, null, 0, 0, false, false);
        org.robolectric.android.controller.ActivityController<EditAutoReplyActivity> screen =
                Robolectric.buildActivity(EditAutoReplyActivity.class, TestSupport.nextStarted()).setup();
        EditAutoReplyActivity edit = screen.get();
        TestSupport.userPauses();
        edit.findViewById(R.id.first_add_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText("售后");
        dialog.findViewById(R.id.btn_ensure).performClick();
        ((EditText) edit.findViewById(R.id.auto_reply)).setText("售后请私信");
        TestSupport.userPauses();
        edit.findViewById(R.id.first_add_user_guide_tv).performClick();   // 保存并添加用户引导
        TestSupport.nextStarted();   // the guide's editor, which the user leaves at once
        assertNotNull(stored(circleId));
        screen.pause().resume();

        ((EditText) edit.findViewById(R.id.auto_reply)).setText("售后请联系客服");
        TestSupport.userPauses();
        edit.findViewById(R.id.auto_reply_bottom_delete).performClick();
        TestSupport.waitUntil("editor closes", edit::isFinishing);
        int count = 0;
        for (Store.AutoReply a : StandInBackend.store().autoReplies.values()) {
            if (a.circleId == circleId) count++;
        }
        assertEquals("one reply, updated", 1, count);
        assertEquals("售后请联系客服", stored(circleId).content);
    }

    @Test
    public void aReplyWithoutContentIsRefused() {
        long circleId = circle();
        TestSupport.userPauses();
        RouterUtils.getInstance().circleAutoReplyEditOrAdd((int) circleId, null, 0, 0, false, false);
        EditAutoReplyActivity edit = Robolectric.buildActivity(EditAutoReplyActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.userPauses();
        edit.findViewById(R.id.first_add_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply)).setText("下载");
        dialog.findViewById(R.id.btn_ensure).performClick();
        ShadowLooper.idleMainLooper();
        View finish = edit.findViewById(R.id.auto_reply_bottom_delete);
        assertFalse("finish stays off without a reply", finish.isEnabled());
        TestSupport.userPauses();
        finish.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(edit.isFinishing());
        assertNull(stored(circleId));
    }
}
