package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.ALittleInfomationActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.dialog.EditSortDialog;
import cn.net.vellazo.portal.module.circle.activity.PhotoTextDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.RichTextDetailActivity;
import cn.net.vellazo.portal.module.circle.dialog.PostManagerDialog;
import cn.net.vellazo.portal.module.circle.fragment.GeneralFragment;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A circle's manager moderates a post from its manage menu (PostManagerDialog). */
@RunWith(RobolectricTestRunner.class)
public class PostModerationTest {

    /** A circle where the signed-in user has the given role ("1" owner, "3" member), with one post by someone else. */
    private static Store.Post postInCircle(long me, String role) {
        return postInCircle(me, role, "TC06");   // the nine-grid list, whose rows carry the manage entry
    }

    /** The same, with the circle's posts listed in the given style. */
    public static Store.Post postInCircle(long me, String role, String viewMode) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Post p = PostReadTest.storePost("待管理的帖子", "管理员来处理");
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = "管理圈" + c.id;
            c.ownerUid = "1".equals(role) ? me : p.uid;
            Store.Category k = new Store.Category();
            k.id = (int) store.nextId();
            k.name = "综合";
            k.viewMode = viewMode;
            c.categories.add(k);
            for (long uid : new long[]{me, p.uid}) {
                Store.Member m = new Store.Member();
                m.uid = uid;
                m.leaguerId = store.nextId();
                m.role = uid == me ? role : "1".equals(role) ? "3" : "1";
                c.members.put(uid, m);
            }
            store.circles.put(c.id, c);
            p.circleId = c.id;
            p.categoryIds.add(k.id);
            return p;
        }
    }

    /** The circle page's post list, once it shows the post. */
    public static RecyclerView openCirclePosts(long circleId) {
        TestSupport.userPauses();
        RouterUtils.getInstance().circleMain((int) circleId);
        NewCircleActivity page = Robolectric.buildActivity(NewCircleActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.waitUntil("the circle's posts", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof GeneralFragment && f.getView() != null) {
                    RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
                    if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0) list[0] = rv;
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** Opens the post's manage menu and taps the action with this label. */
    public static void manage(RecyclerView list, String action) {
        manageFrom(firstRow(list).findViewById(R.id.rl_circle), action);
    }

    /** Taps the manage entry and then the action with this label. */
    private static void manageFrom(View entry, String action) {
        TestSupport.userPauses();
        assertTrue(entry.isShown());
        entry.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PostManagerDialog);
        RecyclerView grid = dialog.findViewById(R.id.recycler_view);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            if (action.contentEquals(((TextView) cell.findViewById(R.id.tv_dialog_text)).getText())) {
                cell.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        fail("no action " + action + " in the manage menu");
    }

    @Test
    public void theOwnerPinsAPostAndThenDeletesIt() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190001");
        Store.Post p = postInCircle(me.getId(), "1");
        RecyclerView list = openCirclePosts(p.circleId);

        manage(list, "全局置顶");
        TestSupport.waitUntil("pinned", () -> p.top);
        toast("设置全局置顶成功");

        manage(list, "删除");
        TestSupport.waitUntil("deleted", () -> p.removed);
        toast("删除成功");
        assertEquals("the post leaves the list", 0, list.getAdapter().getItemCount());
    }

    @Test
    public void recommendingToTheHomePageCallsThatPathNotDelete() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190002");
        Store.Post p = postInCircle(me.getId(), "1");
        RecyclerView list = openCirclePosts(p.circleId);
        manage(list, "推荐到首页");
        TestSupport.waitUntil("recommended to the home page", () -> p.indexRecommended);
        assertFalse(p.removed);
        toast("推荐到首页成功");
    }

    @Test
    public void movingAPostToAnotherCategoryStoresIt() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190004");
        Store.Post p = postInCircle(me.getId(), "1");
        Store.Category other = new Store.Category();
        synchronized (StandInBackend.store()) {
            other.id = (int) StandInBackend.store().nextId();
            other.name = "晒单";
            StandInBackend.store().circles.get(p.circleId).categories.add(other);
        }
        RecyclerView list = openCirclePosts(p.circleId);
        manage(list, "修改分类");
        Dialog sort = ShadowDialog.getLatestDialog();
        assertTrue(sort instanceof EditSortDialog);
        View tags = sort.findViewById(R.id.edit_sort_flowlayout);
        TestSupport.waitUntil("the circle's categories", () -> tag(tags, "晒单") != null);
        tag(tags, "综合").performClick();   // leave the post's category
        tag(tags, "晒单").performClick();   // for the other one
        sort.findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitUntil("the new category stored", () -> {
            synchronized (StandInBackend.store()) {
                return p.categoryIds.equals(java.util.Collections.singletonList(other.id));
            }
        });
        toast("成功修改分类");
    }

    /** The toast that the server's answer brings (it comes after the store has changed). */
    private static void toast(String text) {
        TestSupport.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The shown category tag with this name. */
    private static View tag(View v, String name) {
        if (v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = tag(((ViewGroup) v).getChildAt(i), name);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void theDefaultStylesRowAndThePostDetailOpenTheManageMenu() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190005");
        Store.Post p = postInCircle(me.getId(), "1", "TC01");
        RecyclerView list = openCirclePosts(p.circleId);
        manageFrom(firstRow(list).findViewById(R.id.rl_circle_detail_manager), "全局置顶");
        TestSupport.waitUntil("pinned", () -> p.top);

        TestSupport.userPauses();
        firstRow(list).performClick();
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, TestSupport.nextStarted()).setup().get();
        View entry = detail.findViewById(R.id.rl_circle_detail_manager);
        TestSupport.waitUntil("the detail's manage entry", entry::isShown);
        manageFrom(entry, "删除");
        TestSupport.waitUntil("deleted, and the detail of a deleted post closes", () -> p.removed && detail.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOtherReadersOpenTheManageMenuFromTheirTopBar() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190005");
        for (Class<?> type : new Class<?>[]{RichTextDetailActivity.class, PhotoTextDetailActivity.class,
                ALittleInfomationActivity.class}) {
            Store.Post p = postInCircle(me.getId(), "1");
            Activity reader = PostReadTest.openReader(type.asSubclass(Activity.class), p);
            View entry = reader.findViewById(R.id.rl_circle_detail_manager);
            assertTrue(TestSupport.onScreen(entry));
            manageFrom(entry, "全局置顶");
            TestSupport.waitUntil("pinned", () -> p.top);
        }
    }

    @Test
    public void aPlainMemberGetsNoManageMenu() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190003");
        Store.Post p = postInCircle(me.getId(), "3");
        RecyclerView list = openCirclePosts(p.circleId);
        assertEquals(View.GONE, firstRow(list).findViewById(R.id.rl_circle).getVisibility());
    }

    /** A reply's manage menu, opened by a long press in the rich-text reader. */
    private static Dialog replyMenu(Store.Post p) {
        Activity reader = PostReadTest.openReader(RichTextDetailActivity.class, p);
        RecyclerView replies = reader.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("the reply", () -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        replies.measure(0, 0);
        replies.layout(0, 0, 720, 1280);
        replies.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOwnerMayDeleteAnothersReplyAPlainMemberMayOnlyCopyOrReportIt() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800190006");
        Store.Post p = postInCircle(me.getId(), "1");
        PostReadTest.reply(p, "楼下说得对");
        Dialog menu = replyMenu(p);
        for (int id : new int[]{R.id.tv_copy, R.id.tv_report, R.id.tv_delete}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        assertEquals("删除", ((TextView) menu.findViewById(R.id.tv_delete)).getText().toString());

        UserBean member = TestSupport.signIn("13800190007");
        Store.Post q = postInCircle(member.getId(), "3");
        PostReadTest.reply(q, "路过");
        menu = replyMenu(q);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_report).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_delete).getVisibility());
    }
}
