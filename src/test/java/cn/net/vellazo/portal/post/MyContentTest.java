package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.mine.activity.MineIssueActivity;
import cn.net.vellazo.portal.module.mine.fragment.IssueCollectFragment;
import cn.net.vellazo.portal.module.mine.fragment.ReleaseFragment;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** My posts, made private and deleted from the "my content" screen, and listed on my own page. */
@RunWith(RobolectricTestRunner.class)
public class MyContentTest {

    private static RecyclerView myPosts(AppCompatActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReleaseFragment) return f.getView().findViewById(R.id.recycleView);
        }
        throw new AssertionError("the posts tab is shown");
    }

    /** Opens the menu of the first row of my posts and taps one of its worded items, then confirms. */
    private static void confirmMenuItem(RecyclerView list, int item) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the post menu", menu != null && menu.isShowing());
        TextView word = menu.getContentView().findViewById(item);
        ShadowLooper.idleMainLooper();
        assertTrue("the menu shows its word", word.length() > 0 && TestSupport.onScreen(word));
        word.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("the confirmation", confirm.isShowing());
        confirm.findViewById(R.id.positive_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myPostIsListedMadePrivateAndDeleted() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800030001");
        Store store = StandInBackend.store();
        Store.Post p;
        synchronized (store) {
            p = new Store.Post();
            p.tid = store.nextId();
            p.uid = me.getId();
            p.title = "我的第一篇";
            p.text = "内容";
            p.content = "内容";
            store.posts.put(p.tid, p);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/mine_issue");
        Intent next = TestSupport.nextStarted();
        AppCompatActivity screen = Robolectric.buildActivity(MineIssueActivity.class, next).setup().get();
        RecyclerView list = myPosts(screen);
        TestSupport.waitUntil("my post listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        confirmMenuItem(list, R.id.tv_more_privacy_label);
        TestSupport.waitUntil("the post made private", () -> {
            synchronized (store) {
                return p.isPrivate;
            }
        });
        TestSupport.waitUntil("the row shows it", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            return row != null && "私密".contentEquals(((TextView) row.itemView.findViewById(R.id.tv_content)).getText());
        });

        confirmMenuItem(list, R.id.tv_more_delete);
        TestSupport.waitUntil("the post deleted", () -> {
            synchronized (store) {
                return p.removed;
            }
        });
        TestSupport.waitUntil("the row removed", () -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myOwnPageListsMyPosts() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800030003");
        Store.Post mine = PostReadTest.storePost("我主页上的帖子", "正文");
        synchronized (StandInBackend.store()) {
            mine.uid = me.getId();
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().otherPeople(me.getId());
        AppCompatActivity page = Robolectric.buildActivity(cn.net.vellazo.portal.module.mine.activity.UserMainPageActivity.class,
                TestSupport.nextStarted()).setup().get();
        TestSupport.waitUntil("my post on my page", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recycleView);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1) return true;
            }
            return false;
        });
    }

    @Test
    public void theCollectionsTabListsThePostsICollected() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800030002");
        Store.Post kept = PostReadTest.storePost("收藏的攻略", "值得再看");
        PostReadTest.storePost("没收藏的", "路过");
        synchronized (StandInBackend.store()) {
            kept.collectors.add(me.getId());
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/mine_issue?tabPosition=2");
        AppCompatActivity screen = Robolectric.buildActivity(MineIssueActivity.class,
                TestSupport.nextStarted()).setup().get();
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof IssueCollectFragment) list = f.getView().findViewById(R.id.recycleView);
        }
        assertNotNull("the collections tab is shown", list);
        RecyclerView collected = list;
        TestSupport.waitUntil("the collected post", () -> collected.getAdapter() != null && collected.getAdapter().getItemCount() == 1);
    }
}
