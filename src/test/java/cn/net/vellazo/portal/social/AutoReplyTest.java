package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.AutoReplyBean;
import cn.net.vellazo.portal.nim.autoreply.AutoReplyListActivity;
import cn.net.vellazo.portal.nim.autoreply.EditAutoReplyActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 22: the circle chat's auto-reply robot (AutoReplyList, EditAutoReply; RobotReply/*). */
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

    @Test
    public void anOwnerDragsAReplyBelowTheNextOne() {
        long circleId = circle();
        synchronized (StandInBackend.store()) {
            for (String k : new String[]{"价格", "群规"}) {
                Store.AutoReply a = new Store.AutoReply();
                a.id = StandInBackend.store().nextId();
                a.circleId = circleId;
                a.content = k + "的回复";
                a.keywords.add(k);
                StandInBackend.store().autoReplies.put(a.id, a);
            }
        }
        AutoReplyListActivity list = openList(circleId);
        RecyclerView rows = list.findViewById(R.id.replyList);
        TestSupport.waitUntil("both replies listed", () -> rows.getChildCount() == 2);
        View first = rows.getChildAt(0);
        // a long press on the first row, then a drag down past the middle of the second
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        assertEquals("the handle hides while dragging", View.GONE, first.findViewById(R.id.imgview_drag).getVisibility());
        for (int k = 1; k <= 10; k++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + first.getHeight() * 1.2f * k / 10f, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.2f, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("群规的回复", ((AutoReplyBean) ((BaseQuickAdapter) rows.getAdapter()).getItem(0)).getContent());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgview_drag).getVisibility());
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
