package cn.net.vellazo.portal.post;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.CircleCategoryBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.circle.adapter.ImageWallAdapter;
import cn.net.vellazo.portal.module.home.fragment.HomeNewRecommendFragment;
import cn.net.vellazo.portal.module.like.LikeView;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JsonUtils;

import com.like.LikeButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The like button of a post in the home feed, tapped by a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    /** The feed row that shows the title, or null while it isn't there. */
    private static View row(RecyclerView list, String title) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_item_new_home_title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theLikeButtonOfAFeedPostTogglesTheLikeOnTheServer() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800017001");
        Store.Post p = PostReadTest.storePost("点个赞吧", "首页里的帖子");
        TestSupport.grantPermissions();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof HomeNewRecommendFragment) list = c.getView().findViewById(R.id.recyclerView);
            }
        }
        RecyclerView feed = list;
        View[] row = new View[1];
        TestSupport.waitUntil("the post in the feed", () -> (row[0] = row(feed, p.title)) != null);
        LikeButton like = row[0].findViewById(R.id.like_item_new_home_admire);
        TextView count = row[0].findViewById(R.id.tv_item_new_home_admire_count);
        assertFalse(like.isLiked());

        like.performClick();
        assertTrue(like.isLiked());
        assertEquals("1", count.getText().toString());
        TestSupport.waitUntil("the like stored", PostInteractTest.inStore(() -> p.admirers.contains(me.getId())));

        TestSupport.userPauses();
        like.performClick();
        assertFalse(like.isLiked());
        assertEquals(View.INVISIBLE, count.getVisibility());
        TestSupport.waitUntil("the like taken back", PostInteractTest.inStore(() -> p.admirers.isEmpty()));

        // the signed-in start (the mine tab's account and shop calls) leaves the user signed in
        TestSupport.waitUntil("the shop session", () -> me.getToken().equals(
                DaoProvider.getInstance().getCacheDao().get("SP_YOUZAN_ACCESS_TOKEN")));
        assertTrue(UserSession.isLogin());
        assertEquals(me.getId(), UserSession.getUserId());
    }

    @Test
    public void aLikedImageWallPostStaysLikedWhenItsRowIsBoundAgain() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800017002");
        Store.Post p = PostReadTest.storePost("图墙的帖子", "点赞后滚回来");
        List<List<CircleCategoryBean>> rows = new ArrayList<>();
        rows.add(Collections.singletonList(JsonUtils.fromJson("{\"tid\":" + p.tid + "}", CircleCategoryBean.class)));
        ImageWallAdapter adapter = new ImageWallAdapter(R.layout.item_image_wall, rows);
        RecyclerView wall = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get());
        wall.setLayoutManager(new LinearLayoutManager(wall.getContext()));
        wall.setAdapter(adapter);
        wall.measure(0, 0);
        wall.layout(0, 0, 720, 100000);
        wall.getChildAt(0).findViewById(R.id.item_image_wall_like_1).performClick();
        TestSupport.waitUntil("the like stored", PostInteractTest.inStore(() -> p.admirers.contains(me.getId())));
        adapter.notifyItemChanged(0);   // the row scrolled off and back on
        wall.measure(0, 0);
        wall.layout(0, 0, 720, 100000);
        assertTrue(((LikeButton) wall.getChildAt(0).findViewById(R.id.item_image_wall_like_1)).isLiked());
    }

    @Test
    public void likingAndUnlikingInTheSearchLikeViewShowsTheStartingCountAgain() {
        TestSupport.backend();
        TestSupport.signIn("13800017002");
        Store.Post p = PostReadTest.storePost("搜索里的帖子", "点赞再取消");
        LikeView view = new LikeView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setParseNum(10, 0, 0, String.valueOf(p.tid));
        LikeButton like = view.findViewById(R.id.like_button_second);
        TextView count = view.findViewById(R.id.thread_item_btn_like_text);
        like.performClick();
        assertEquals("11", count.getText().toString());
        like.performClick();
        assertEquals("10", count.getText().toString());
    }
}
