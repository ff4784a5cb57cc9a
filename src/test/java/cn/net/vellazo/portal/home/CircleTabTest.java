package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.ad.AdLoader;
import cn.net.vellazo.portal.ad.MainAdDialog;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.eventbus.OnHomeChangeToCircleTabEvent;
import cn.net.vellazo.portal.module.home.fragment.HomeCircleFragment;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.CommentActivity;
import cn.net.vellazo.portal.module.main.circle.MainCircleAttentionFragment;
import cn.net.vellazo.portal.module.main.circle.MainCircleJoinFragment;
import cn.net.vellazo.portal.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.portal.module.shop.activity.ShopJdListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopListActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.iswsc.jacenrecyclerviewadapter.JacenVLayoutAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The circle tab (joined circles and their posts, the tab's pop-up ad). */
@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {

    /** A circle of another user that the given user has joined. */
    public static Store.Circle joined(long uid, String name) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User owner = store.newUser("139" + (store.ids.get() + 20000000L));
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = name;
            c.ownerUid = owner.id;
            for (long id : new long[]{owner.id, uid}) {
                Store.Member m = new Store.Member();
                m.uid = id;
                m.leaguerId = store.nextId();
                m.role = id == owner.id ? "1" : "3";
                c.members.put(id, m);
            }
            store.circles.put(c.id, c);
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = owner.id;
            p.circleId = c.id;
            p.title = name + "里的新帖";
            p.text = p.title;
            p.content = p.title;
            store.posts.put(p.tid, p);
            return c;
        }
    }

    public static ActivityController<MainActivity> openCircleTab() {
        TestSupport.grantPermissions();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_CIRCLE)).setup();
        TestSupport.waitUntil("circle tabs", () -> tabs(c.get()).getTabAt(0) != null);
        return c;
    }

    static MainCircleNewFragment circleTab(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainCircleNewFragment) return (MainCircleNewFragment) f;
        }
        throw new AssertionError("no circle tab");
    }

    static XTabLayout tabs(MainActivity a) {
        return circleTab(a).getView().findViewById(R.id.mHomeTabLayout);
    }

    public static View followPage(MainActivity a) {
        tabs(a).getTabAt(0).getTabView().performClick();
        for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
            if (f instanceof MainCircleAttentionFragment) return f.getView();
        }
        throw new AssertionError("no follow page");
    }

    @Test
    public void postsOfJoinedCirclesShowUnderFollow() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        UserBean me = TestSupport.signIn("13900001001");
        Store.Circle c = joined(me.getId(), "加入的圈子");
        MainActivity a = openCircleTab().get();
        View page = followPage(a);
        TestSupport.waitUntil("joined circle's post", () -> HomeFeedTest.shows(page, "加入的圈子里的新帖"));
        assertFalse("the play-phone page's entries are not the circle tab's",
                circleTab(a).getView().findViewById(R.id.tv_sensitive_words).isShown());
        // the row is a row: its comment control lies on the screen and opens the comments
        View row = OnboardingTest.row(page.findViewById(R.id.mRecyclerView), "加入的圈子里的新帖");
        assertTrue(TestSupport.onScreen(row.findViewById(R.id.ll_comment)));
        TestSupport.userPauses();
        row.findViewById(R.id.ll_comment).performClick();
        assertEquals(CommentActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        TestSupport.userPauses();
        row.performClick();
        Intent detail = TestSupport.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        for (Store.Post p : StandInBackend.store().posts.values()) {
            if (p.circleId == c.id) assertEquals(p.tid, detail.getIntExtra("circle_detail_id", 0));
        }
    }

    @Test
    public void theJoinedCirclesPageShowsOnTheFirstEntry() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        UserBean me = TestSupport.signIn("13900001003");
        joined(me.getId(), "进过的圈子");
        MainActivity a = openCircleTab().get();
        TestSupport.waitUntil("the 进圈 page", () -> tabs(a).getTabAt(2) != null && "进圈".contentEquals(tabs(a).getTabAt(1).getText()));
        assertEquals("广场 stays in view", 2, tabs(a).getSelectedTabPosition());
        // 广场, rebuilt with the new tab, lists the posts from the first page
        TestSupport.waitUntil("the square's posts", () -> {
            for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
                if (f instanceof HomeCircleFragment && f.getView() != null && HomeFeedTest.shows(f.getView(), "进过的圈子里的新帖")) return true;
            }
            return false;
        });
        // 进圈 shows the joined circles in one strip at its top, also after a pull to refresh
        tabs(a).getTabAt(1).getTabView().performClick();
        View join = null;
        for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
            if (f instanceof MainCircleJoinFragment) join = f.getView();
        }
        View page = join;
        TestSupport.waitUntil("the joined circle", () -> HomeFeedTest.shows(page, "进过的圈子"));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.sm_main_circle_join);
        refresh.autoRefresh();
        TestSupport.waitUntil("the refreshed page", () -> !refresh.isRefreshing());
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.home_recommend_content_rv);
        int strips = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.mCircleRv) != null) strips++;
        }
        assertEquals("one strip of joined circles", 1, strips);
    }

    @Test
    public void goingToTheSquareTwiceWhileItsNextPageLoadsShowsEachPostOnce() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        Store.User author = HomeFeedTest.author("13900001006");
        for (int i = 1; i <= 20; i++) HomeFeedTest.post(author.id, "广场上的帖" + i);
        MainActivity a = openCircleTab().get();
        HomeCircleFragment[] square = new HomeCircleFragment[1];
        TestSupport.waitUntil("the square's first page", () -> {
            for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
                if (f instanceof HomeCircleFragment && f.getView() != null && squarePosts(f).contains("广场上的帖20")) square[0] = (HomeCircleFragment) f;
            }
            return square[0] != null;
        });
        // a post's circle button goes to the square twice before the next page has come
        EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
        EventBus.getDefault().post(new OnHomeChangeToCircleTabEvent());
        TestSupport.waitUntil("the next page", () -> squarePosts(square[0]).contains("广场上的帖1"));
        TestSupport.userPauses();
        for (int i = 1; i <= 20; i++) assertEquals("广场上的帖" + i, 1, Collections.frequency(squarePosts(square[0]), "广场上的帖" + i));
    }

    @Test
    public void pullingUpWhileTheFollowPageLoadsItsNextPageShowsEachPostOnce() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        UserBean me = TestSupport.signIn("13900001007");
        DaoProvider.getInstance().getCacheDao().put("home_new_concern_add_html", "");
        Store.Circle c = joined(me.getId(), "翻页的圈子");
        List<String> titles = new ArrayList<>(Collections.singletonList("翻页的圈子里的新帖"));
        for (int i = 1; i <= 20; i++) {
            Store.Post p = HomeFeedTest.post(c.ownerUid, "翻页圈帖" + i);
            synchronized (StandInBackend.store()) {
                p.circleId = c.id;
            }
            titles.add(p.title);
        }
        MainActivity a = openCircleTab().get();
        View page = followPage(a);
        android.support.v7.widget.RecyclerView list = page.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 15);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.mSmartRefreshLayout);
        TestSupport.userPauses();
        refresh.autoRefresh();   // the user pulls the page down once
        TestSupport.waitUntil("the refreshed page", () -> !refresh.isRefreshing());
        refresh.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 720, 1280);
        list.scrollBy(0, 100000);   // near the end: the next page is asked for
        long down = android.os.SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 1000}, {android.view.MotionEvent.ACTION_MOVE, 900},
                {android.view.MotionEvent.ACTION_MOVE, 200}, {android.view.MotionEvent.ACTION_UP, 200}}) {   // and the user pulls up
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), step[0], 360, step[1], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        TestSupport.waitUntil("the next page", () -> list.getAdapter().getItemCount() >= 21);
        TestSupport.userPauses();
        List<String> shown = new ArrayList<>();
        for (PostBean p : ((JacenVLayoutAdapter<PostBean>) list.getAdapter()).getData()) shown.add(p.getTitle());
        for (String t : titles) assertEquals(t, 1, Collections.frequency(shown, t));
    }

    static List<String> squarePosts(Fragment square) {
        List<String> out = new ArrayList<>();
        JacenVLayoutAdapter<PostBean> posts = ReflectionHelpers.getField(square, "postAdapter");
        for (PostBean p : posts.getData()) out.add(p.getTitle());
        return out;
    }

    @Test
    public void theFollowPageOpensOverThePostsTheHomeFollowFeedCached() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        UserBean me = TestSupport.signIn("13900001005");
        joined(me.getId(), "首页关注过的圈子");
        MainActivity a = HomeFeedTest.openMain();
        TestSupport.waitUntil("the home follow feed cached", () -> DaoProvider.getInstance().getCacheDao()
                .getValue("home_new_concern_add_html").contains("首页关注过的圈子里的新帖"));
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.main_tab_layout)).getTabAt(RouterUtils.MAIN_TAB_CIRCLE).select();
        TestSupport.waitUntil("circle tabs", () -> tabs(a).getTabAt(0) != null);
        View page = followPage(a);
        TestSupport.waitUntil("the post under 关注", () -> HomeFeedTest.shows(page, "首页关注过的圈子里的新帖"));
    }

    @Test
    public void theCirclePagesAreShownOnlyWithTheCircleTab() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        AdLoader.getInstance().clearShown();   // a new launch (an earlier test showed the circle tab)
        HomeFeedTest.post(HomeFeedTest.author("13900001004").id, "圈子页之前的首页");
        MainActivity a = HomeFeedTest.openMain();
        View home = HomeFeedTest.home(a).getView();
        TestSupport.waitUntil("the home feed", () -> HomeFeedTest.shows(home, "圈子页之前的首页"));
        // the home tab's pop-up answered (AdLoader drops an ask while another is in flight)
        TestSupport.waitUntil("the home pop-up answered", () -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(AdLoader.getInstance(), "requesting"));
        TestSupport.userPauses();   // the circle tab's channels have been answered meanwhile
        for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
            assertFalse(f + " is not shown under the home tab", f.getUserVisibleHint());
        }
        assertFalse("no circle pop-up asked for over the home tab", adPositions().toString().contains("circle."));

        ((android.support.design.widget.TabLayout) a.findViewById(R.id.main_tab_layout)).getTabAt(RouterUtils.MAIN_TAB_CIRCLE).select();
        TestSupport.waitUntil("the 广场 page shown", () -> {
            for (Fragment f : circleTab(a).getChildFragmentManager().getFragments()) {
                if (f instanceof HomeCircleFragment && f.getUserVisibleHint()) return true;
            }
            return false;
        });
        TestSupport.waitUntil("a circle pop-up asked for", () -> adPositions().toString().contains("circle."));
    }

    /** The pop-up ad positions asked for so far (AdLoader asks each once per launch). */
    private static java.util.List<?> adPositions() {
        return org.robolectric.util.ReflectionHelpers.getField(AdLoader.getInstance(), "shownPositions");
    }

    @Test
    public void theCircleTabPopsUpItsBookedAdAndATapOpensItsPage() {
        TestSupport.backend();
        AdLoader.getInstance().clearShown();
        openCircleTab();
        Dialog[] ad = new Dialog[1];
        TestSupport.waitUntil("the circle tab's ad", () -> (ad[0] = ShadowDialog.getLatestDialog()) instanceof MainAdDialog
                && ad[0].findViewById(R.id.iv_ad_cover).getVisibility() == View.VISIBLE);
        TestSupport.userPauses();
        ad[0].findViewById(R.id.iv_ad_cover).performClick();
        assertFalse(ad[0].isShowing());
        String page = TestSupport.nextStarted().getComponent().getClassName();
        assertTrue("the square's or the follow page's ad: " + page,
                page.equals(ShopJdListActivity.class.getName()) || page.equals(ShopListActivity.class.getName()));
    }

    @Test
    public void withoutJoinedCirclesTheFollowPageIsEmpty() {
        TestSupport.backend();
        HomeFeedTest.signedOut();
        TestSupport.signIn("13900001002");
        DaoProvider.getInstance().getCacheDao().put("home_new_concern_add_html", ""); // no feed cached by an earlier user
        MainActivity a = openCircleTab().get();
        View page = followPage(a);
        TestSupport.waitUntil("empty state", () -> HomeFeedTest.shows(page, "暂无数据"));
    }
}
