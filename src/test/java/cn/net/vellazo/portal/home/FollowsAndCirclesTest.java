package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.home.activity.MyCircleActivity;
import cn.net.vellazo.portal.module.home.activity.MyConcernActivity;
import cn.net.vellazo.portal.module.home.activity.RecommendUserActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommended users, the feed of what I follow, my circles. */
@RunWith(RobolectricTestRunner.class)
public class FollowsAndCirclesTest {

    /** Opens a screen the way the app does (navigate) and builds it from the started intent. */
    static <T extends Activity> T open(Class<T> type, Runnable navigate) {
        TestSupport.userPauses();
        navigate.run();
        Intent intent = TestSupport.nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        a.findViewById(android.R.id.content).layout(0, 0, 720, 1280);
        return a;
    }

    static View firstRow(Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.recycleView);
        TestSupport.waitUntil(text, () -> HomeFeedTest.shows(list, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeFeedTest.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    /** A user with more fans than anyone else, so the recommendations list them first. */
    static Store.User star(String mobile) {
        Store.User star = HomeFeedTest.author(mobile);
        Store store = StandInBackend.store();
        synchronized (store) {
            int most = 0;
            for (Store.User u : store.users.values()) most = Math.max(most, store.fansOf(u.id).size());
            for (int i = 0; i <= most; i++) store.newUser("138" + (store.ids.get() + 40000000L)).following.add(star.id);
        }
        return star;
    }

    @Test
    public void aRecommendedUserIsFollowedFromTheList() {
        TestSupport.backend();
        Store.User star = star("13900000901");
        UserBean me = TestSupport.signIn("13900000902");
        RecommendUserActivity a = open(RecommendUserActivity.class,
                () -> RouterUtils.getInstance().gotoRecommendUser(true, "推荐的用户"));
        firstRow(a, star.nickName).findViewById(R.id.follow).performClick();
        Store.User stored = StandInBackend.store().users.get(me.getId());
        TestSupport.waitUntil("follow stored", () -> { synchronized (StandInBackend.store()) { return stored.following.contains(star.id); } });
    }

    @Test
    public void signedOutFollowOpensTheLogIn() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        Store.User star = star("13900000903");
        RecommendUserActivity a = open(RecommendUserActivity.class,
                () -> RouterUtils.getInstance().gotoRecommendUser(true, "推荐的用户"));
        View follow = firstRow(a, star.nickName).findViewById(R.id.follow);
        TestSupport.userPauses();
        follow.performClick();
        assertTrue(TestSupport.nextStarted().getComponent().getClassName().contains("Login"));
        assertTrue(StandInBackend.store().users.get(star.id).following.isEmpty());
    }

    @Test
    public void myFollowsFeedShowsPostsOfMyCircles() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000904");
        CircleTabTest.joined(me.getId(), "我关注的圈");
        MyConcernActivity a = open(MyConcernActivity.class, () -> RouterUtils.getInstance().launchMyConcerned());
        TestSupport.waitUntil("post", () -> HomeFeedTest.shows(a.getWindow().getDecorView(), "我关注的圈里的新帖"));
    }

    @Test
    public void myCirclesListsTheCirclesIJoined() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000905");
        CircleTabTest.joined(me.getId(), "我的第一个圈");
        MyCircleActivity a = open(MyCircleActivity.class, () -> ARouter.getInstance().build("/app/my_circle").navigation());
        TestSupport.waitUntil("circle", () -> HomeFeedTest.shows(a.getWindow().getDecorView(), "我的第一个圈"));
    }
}
