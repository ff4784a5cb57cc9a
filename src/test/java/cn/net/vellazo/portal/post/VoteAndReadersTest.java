package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.AtlasDetailActivity;
import cn.net.vellazo.portal.module.home.fragment.HomeNewConcernFragment;
import cn.net.vellazo.portal.module.home.fragment.NewHomeFragment;
import cn.net.vellazo.portal.module.mine.activity.MineIssueActivity;
import cn.net.vellazo.portal.module.mine.fragment.PraiseFragment;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.topic.activity.NewTopicActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.nine.NineGridImageView;

import com.androidkun.xtablayout.XTabLayout;
import com.like.LikeButton;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Voting, trampling and the atlas reader: voting in a topic page's poll, trampling a post from
 * "my likes", paging through a post's pictures opened from the follow feed.
 */
@RunWith(RobolectricTestRunner.class)
public class VoteAndReadersTest {

    /** A topic with a one-pick poll of two options (item ids 1 and 2). */
    private static Store.Topic poll() {
        Store store = StandInBackend.store();
        Store.Topic t = new Store.Topic();
        synchronized (store) {
            t.id = store.nextId();
            t.name = "最好用的拍照手机";
            t.voteId = (int) store.nextId();
            t.voteTitle = "投票";
            t.voteName = "拍照";
            t.voteItems.put(1, "甲手机");
            t.voteItems.put(2, "乙手机");
            store.topics.put(t.id, t);
        }
        return t;
    }

    /** The topic page opened as the app does; returns the poll's row once its options are shown. */
    private static View openPoll(Store.Topic t) {
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoTopicMainPage((int) t.id);
        Intent intent = TestSupport.nextStarted();
        NewTopicActivity page = Robolectric.buildActivity(NewTopicActivity.class, intent).setup().get();
        RecyclerView top = page.findViewById(R.id.rv_topic);
        TestSupport.waitUntil("the poll", () -> top.getChildCount() == 1);
        RecyclerView options = top.getChildAt(0).findViewById(R.id.rv_vote_list);
        TestSupport.waitUntil("both options", () -> options.getChildCount() == 2);
        return top.getChildAt(0);
    }

    @Test
    public void aVoteOnTheTopicPageIsCountedAndTheResultShown() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900031201");
        Store store = StandInBackend.store();
        Store.Topic t = poll();
        View row = openPoll(t);
        RecyclerView options = row.findViewById(R.id.rv_vote_list);
        assertEquals("乙手机", ((TextView) options.getChildAt(1).findViewById(R.id.vote_title_txt)).getText().toString());

        TestSupport.userPauses();
        options.getChildAt(1).performClick();
        TextView count = row.findViewById(R.id.tv_vote_count);
        TestSupport.waitUntil("the count after the vote", () -> "共1票".contentEquals(count.getText()));
        synchronized (store) {
            assertEquals(Collections.singletonList(2), t.votes.get(me.getId()));
        }
        assertFalse(options.getChildAt(1).isEnabled());
    }

    @Test
    public void afterVotingThePollShowsItsCountsAndTakesNoOtherVote() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900031207");
        Store.Topic t = poll();
        synchronized (StandInBackend.store()) {
            t.votes.put(me.getId(), Collections.singletonList(1));
            t.votes.put(StandInBackend.store().newUser("13900031208").id, Collections.singletonList(1));
        }
        View row = openPoll(t);
        RecyclerView options = row.findViewById(R.id.rv_vote_list);
        assertEquals("2人", ((TextView) options.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("0人", ((TextView) options.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("共2票", ((TextView) row.findViewById(R.id.tv_vote_count)).getText().toString());
        assertFalse(options.getChildAt(1).isEnabled());
    }

    @Test
    public void tramplingALikedPostFromMyLikesIsKept() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900031202");
        Store.Post p = PostReadTest.storePost("被赞过的帖子", "内容");
        synchronized (StandInBackend.store()) {
            p.admirers.add(me.getId());
            p.admirers.add(StandInBackend.store().newUser("13900031203").id);
            p.admirers.add(StandInBackend.store().newUser("13900031204").id);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/mine_issue?tabPosition=4");
        AppCompatActivity screen = Robolectric.buildActivity(MineIssueActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView list = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PraiseFragment) list = f.getView().findViewById(R.id.recycleView);
        }
        assertNotNull("the likes tab is shown", list);
        RecyclerView liked = list;
        TestSupport.waitUntil("the liked post", () -> liked.getChildCount() == 1);
        View row = liked.getChildAt(0);
        TextView count = row.findViewById(R.id.zan_count_tv);
        LikeButton like = row.findViewById(R.id.zan_count_lb);
        assertEquals("3", count.getText().toString());
        assertTrue(like.isLiked());

        TestSupport.userPauses();
        row.findViewById(R.id.cai_count_lb).performClick();
        TestSupport.waitUntil("the trample kept", () -> {
            synchronized (StandInBackend.store()) {
                return p.tramplers.contains(me.getId());
            }
        });
        assertFalse(p.admirers.contains(me.getId()));
        assertFalse(like.isLiked());
        assertEquals("1", count.getText().toString());
    }

    /** The first view of the given class under root, depth first. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aPictureTappedInTheFollowFeedOpensTheAtlasAtThatPictureAndPages() {
        String base = TestSupport.backend();
        UserBean me = TestSupport.signIn("13900031205");
        Store store = StandInBackend.store();
        Store.Post p = PostReadTest.storePost("三张夜景", "城市夜景");
        synchronized (store) {
            Store.User author = store.newUser("13900031206");
            store.users.get(me.getId()).following.add(author.id);
            p.uid = author.id;
            for (int i = 1; i <= 3; i++) {
                Store.Image image = new Store.Image();
                image.url = base + "files/night" + i + ".jpg";
                image.thumb = image.url;
                p.images.add(image);
            }
        }
        TestSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(android.R.id.content).layout(0, 0, 720, 1280);
        NewHomeFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) home = (NewHomeFragment) f;
        }
        ((XTabLayout) home.getView().findViewById(R.id.xtab_my_cicle_home_new)).getTabAt(0).getTabView().performClick();
        View follow = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeNewConcernFragment) follow = f.getView();
        }
        View feed = follow;
        NineGridImageView<?>[] grid = new NineGridImageView<?>[1];
        TestSupport.waitUntil("the post's pictures", () -> (grid[0] = find(feed, NineGridImageView.class)) != null
                && grid[0].getChildCount() == 3);

        TestSupport.userPauses();
        grid[0].getChildAt(1).performClick();
        Intent intent = TestSupport.nextStarted();
        assertEquals(AtlasDetailActivity.class.getName(), intent.getComponent().getClassName());
        AtlasDetailActivity atlas = Robolectric.buildActivity(AtlasDetailActivity.class, intent).setup().get();
        RecyclerView pages = atlas.findViewById(R.id.rv_video_detail);
        TextView position = atlas.findViewById(R.id.image_save_tv_image_position);
        TextView total = atlas.findViewById(R.id.image_save_tv_image_total);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals("三张夜景", ((TextView) atlas.findViewById(R.id.image_save_tv_title)).getText().toString());
        assertEquals("2", position.getText().toString());
        assertEquals("3", total.getText().toString());

        pages.smoothScrollToPosition(2);
        TestSupport.waitUntil("the third picture", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return "3".contentEquals(position.getText());
        });

        TestSupport.userPauses();
        atlas.findViewById(R.id.image_save_like_like).performClick();
        TestSupport.waitUntil("the like kept", () -> {
            synchronized (store) {
                return p.admirers.contains(me.getId());
            }
        });
        assertFalse(p.collectors.contains(me.getId()));
    }
    @Test
    public void anAtlasOpenedByItsIdAloneShowsItsFirstPictureAndShares() {
        String base = TestSupport.backend();
        TestSupport.signIn("13900031207");
        Store.Post p = PostReadTest.storePost("两张街景", "老街");
        synchronized (StandInBackend.store()) {
            for (int i = 1; i <= 2; i++) {
                Store.Image image = new Store.Image();
                image.url = base + "files/street" + i + ".jpg";
                image.thumb = image.url;
                p.images.add(image);
            }
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/atlas_detail_page?tid=" + p.tid);   // a url the server sends
        Intent intent = TestSupport.nextStarted();
        assertEquals(AtlasDetailActivity.class.getName(), intent.getComponent().getClassName());
        AtlasDetailActivity atlas = Robolectric.buildActivity(AtlasDetailActivity.class, intent).setup().get();
        RecyclerView pages = atlas.findViewById(R.id.rv_video_detail);
        TestSupport.waitUntil("the post's pictures", () -> pages.getAdapter().getItemCount() == 2);
        assertEquals("两张街景", ((TextView) atlas.findViewById(R.id.image_save_tv_title)).getText().toString());
        assertEquals("1", ((TextView) atlas.findViewById(R.id.image_save_tv_image_position)).getText().toString());
        assertEquals("2", ((TextView) atlas.findViewById(R.id.image_save_tv_image_total)).getText().toString());

        TestSupport.userPauses();
        atlas.findViewById(R.id.image_save_iv_share).performClick();
        android.app.Dialog share = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the share dialog is shown", share != null && share.isShowing());
    }
}
