package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.ALittleInfomationActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailReplyActivity;
import cn.net.vellazo.portal.module.circle.activity.PhotoTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;

import com.like.LikeButton;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Comment on, like and collect a post from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class PostInteractTest {

    static BooleanSupplier inStore(BooleanSupplier condition) {
        return () -> {
            synchronized (StandInBackend.store()) {
                return condition.getAsBoolean();
            }
        };
    }

    private static Activity openLoaded(Store.Post p) {
        Activity detail = PostReadTest.openDetail(p.tid);
        TextView title = detail.findViewById(R.id.tv_content_title);
        TestSupport.waitUntil("the post", () -> p.title.contentEquals(title.getText()));
        return detail;
    }

    @Test
    public void aCommentTypedUnderThePostIsStored() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800012001");
        Store.Post p = PostReadTest.storePost("求推荐耳机", "预算三百");
        Activity detail = openLoaded(p);
        EditText input = detail.findViewById(R.id.edit_panel_reply_et);
        input.setText("森海塞尔入门款不错");
        detail.findViewById(R.id.tv_send_reply).performClick();
        TestSupport.waitUntil("the stored reply", inStore(() -> p.replies.size() == 1));
        synchronized (StandInBackend.store()) {
            assertEquals("森海塞尔入门款不错", p.replies.get(0).content);
            assertEquals(me.getId(), p.replies.get(0).uid);
        }
        TestSupport.waitUntil("the success toast", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyCommentIsRefusedWithoutARequest() {
        TestSupport.backend();
        TestSupport.signIn("13800012002");
        Store.Post p = PostReadTest.storePost("空评论", "不能发空白");
        Activity detail = openLoaded(p);
        EditText input = detail.findViewById(R.id.edit_panel_reply_et);
        input.setText("   ");
        detail.findViewById(R.id.tv_send_reply).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入评论内容~", ShadowToast.getTextOfLatestToast());
        synchronized (StandInBackend.store()) {
            assertTrue(p.replies.isEmpty());
        }
    }

    @Test
    public void likeAndCollectToggleOnTheServer() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800012003");
        long uid = me.getId();
        Store.Post p = PostReadTest.storePost("点赞收藏", "试一试");
        Activity detail = openLoaded(p);
        TextView likeCount = detail.findViewById(R.id.tv_like_count);

        detail.findViewById(R.id.like).performClick();
        TestSupport.waitUntil("the like stored", inStore(() -> p.admirers.contains(uid)));
        assertEquals("1", likeCount.getText().toString());
        detail.findViewById(R.id.like).performClick();
        TestSupport.waitUntil("the like taken back", inStore(() -> !p.admirers.contains(uid)));

        detail.findViewById(R.id.collect).performClick();
        TestSupport.waitUntil("the collection stored", inStore(() -> p.collectors.contains(uid)));
        detail.findViewById(R.id.collect).performClick();
        TestSupport.waitUntil("the collection taken back", inStore(() -> !p.collectors.contains(uid)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentIsSentFromTheReplyBarOfTheOtherReaders() {
        TestSupport.backend();
        TestSupport.signIn("13800012005");
        int[][] ids = {{R.id.ll_post_reply, R.id.edit_panel_reply_et, R.id.send_tv},
                {R.id.ll_post_reply, R.id.et_content, R.id.ivSend}, {0, R.id.editPanelReplyET, R.id.tvSend}};
        Class<?>[] readers = {RichTextDetailActivity.class, PhotoTextDetailActivity.class, ALittleInfomationActivity.class};
        for (int i = 0; i < readers.length; i++) {
            Store.Post p = PostReadTest.storePost("读者" + i, "说两句");
            Activity reader = PostReadTest.openReader(readers[i].asSubclass(Activity.class), p);
            if (ids[i][0] != 0) {
                reader.findViewById(ids[i][0]).performClick();   // the bar opens the input panel
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            }
            EditText input = reader.findViewById(ids[i][1]);
            assertTrue(TestSupport.onScreen(input) && TestSupport.onScreen(reader.findViewById(ids[i][2])));
            input.setText("写得不错");
            TestSupport.userPauses();
            reader.findViewById(ids[i][2]).performClick();
            TestSupport.waitUntil("the stored reply", inStore(() -> p.replies.size() == 1));
        }
    }

    @Test
    public void aReplyToACommentIsStoredUnderItAndShownBelowIt() {
        TestSupport.backend();
        TestSupport.signIn("13800012004");
        Store.Post p = PostReadTest.storePost("有人吗", "来聊聊");
        Store store = StandInBackend.store();
        Store.Reply comment = new Store.Reply();
        synchronized (store) {
            comment.pid = store.nextId();
            comment.tid = p.tid;
            comment.uid = p.uid;
            comment.content = "我在";
            p.replies.add(comment);
            store.replies.put(comment.pid, comment);
        }
        Activity detail = openLoaded(p);
        RecyclerView list = detail.findViewById(R.id.reply_recycler_view);
        TestSupport.waitUntil("the comment", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) detail.findViewById(R.id.edit_panel_reply_et)).setText("你好呀");
        detail.findViewById(R.id.tv_send_reply).performClick();
        TestSupport.waitUntil("the stored reply", inStore(() -> p.replies.size() == 2));
        synchronized (store) {
            assertEquals(comment.pid, p.replies.get(1).parentPid);
        }
        TestSupport.waitUntil("the reply shown under the comment", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            TextView child = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.child_content);
            return child.getText().toString().contains("你好呀");
        });
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aLikedReplyInTheRepliesOfACommentStaysLikedWhenItsRowIsBoundAgain() {
        TestSupport.backend();
        TestSupport.signIn("13800012005");
        Store.Post p = PostReadTest.storePost("楼中楼", "来聊聊");
        Store store = StandInBackend.store();
        Store.Reply comment = new Store.Reply();
        Store.Reply answer = new Store.Reply();
        synchronized (store) {
            comment.pid = store.nextId();
            comment.tid = p.tid;
            comment.uid = p.uid;
            comment.content = "我在";
            p.replies.add(comment);
            store.replies.put(comment.pid, comment);
            answer.pid = store.nextId();
            answer.tid = p.tid;
            answer.uid = p.uid;
            answer.parentPid = comment.pid;
            answer.content = "我也在";
            p.replies.add(answer);
            store.replies.put(answer.pid, answer);
        }
        Activity detail = openLoaded(p);
        RecyclerView list = detail.findViewById(R.id.reply_recycler_view);
        TestSupport.waitUntil("the comment", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TestSupport.userPauses();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_list_layout).performClick();
        CircleDetailReplyActivity replies = Robolectric.buildActivity(CircleDetailReplyActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = replies.mRecyclerView;
        TestSupport.waitUntil("the reply", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((LikeButton) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title_star)).performClick();
        TestSupport.waitUntil("the like stored", inStore(() -> answer.admirers.size() == 1));

        rows.getAdapter().notifyItemChanged(0);   // the row bound again, as after scrolling it away and back
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((LikeButton) row.findViewById(R.id.item_title_star)).isLiked());
        assertEquals("1", ((TextView) row.findViewById(R.id.comment_reply_admire_count)).getText().toString());
    }
}
