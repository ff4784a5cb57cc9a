package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.home.adapter.CircleAdapter;
import cn.net.vellazo.portal.home.adapter.TopicAdapter;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.publish.PublishActivity;
import cn.net.vellazo.portal.module.search.activity.SearchActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.portal.module.newsearch.fragment.NewSearchResultAllFragment;
import cn.net.vellazo.portal.module.search.activity.SearchResultActivity;
import cn.net.vellazo.portal.post.PostPublishTest;
import cn.net.vellazo.portal.search.SearchHistoryStore;
import cn.net.vellazo.portal.search.fragment.PostSearchFragment;
import cn.net.vellazo.portal.service.PostUploadSerVice;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Site-wide search (NewSearchMain -> NewSearchResult tabs, search history). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void typingAKeywordOpensTheResultsWithTheMatchingCircleAndKeepsItInTheHistory() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = "星空摄影圈";
            store.circles.put(c.id, c);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
        Intent open = TestSupport.nextStarted();
        assertEquals(NewSearchMainActivity.class.getName(), open.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, open).setup().get();

        EditText box = main.findViewById(R.id.et_new_search_main);
        box.setText("星空");
        TestSupport.userPauses();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertTrue(SearchHistoryStore.getSearchHistory().contains("星空"));
        Intent results = TestSupport.nextStarted();
        assertEquals(NewSearchResultActivity.class.getName(), results.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, results).setup().get();
        TestSupport.waitUntil("the circle among the results", () -> hasText(result.getWindow().getDecorView(), "星空摄影圈"));
    }

    @Test
    public void aPostJustPublishedIsFoundByAWordOfItsTitle() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800026001");
        PublishActivity publish = PostPublishTest.openPublish();
        ((EditText) publish.findViewById(R.id.publish_title_et)).setText("银河延时qz摄影");
        ((EditText) publish.findViewById(R.id.publish_content_et)).setText("昨晚山顶拍的");
        TestSupport.userPauses();
        publish.findViewById(R.id.nav_right_text_view).performClick();
        Intent upload = Shadows.shadowOf(publish).getNextStartedService();
        assertNotNull("the upload service was started", upload);
        Robolectric.buildService(PostUploadSerVice.class, upload).create().startCommand(0, 1);
        Store store = StandInBackend.store();
        TestSupport.waitUntil("the published post", () -> {
            synchronized (store) {
                return store.posts.values().stream().anyMatch(p -> p.uid == me.getId());
            }
        });

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, TestSupport.nextStarted()).setup().get();
        EditText box = main.findViewById(R.id.et_new_search_main);
        box.setText("延时qz");
        TestSupport.userPauses();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = TestSupport.nextStarted();
        assertEquals(NewSearchResultActivity.class.getName(), results.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, results).setup().get();
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(4); // the posts tab
        TestSupport.waitUntil("the post among the results", () -> hasText(result.getWindow().getDecorView(), "银河延时qz摄影"));
    }

    @Test
    public void theGoodsTabListsMatchingGoodsWithTheirOwnRebates() {
        TestSupport.backend();
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage("耳机", "home", 0);
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(5);   // 商城
        View page = result.getWindow().getDecorView();
        TestSupport.waitUntil("the two earphones, each with its rebate in jewels", () -> hasText(page, "头戴式降噪耳机")
                && hasText(page, "无线蓝牙耳机") && hasText(page, "2500") && hasText(page, "1200"));
    }

    @Test
    public void theTopicTabShowsAPostCountAndAReadCountApart() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Topic t = new Store.Topic();
            t.id = store.nextId();
            t.name = "星轨qzt话题";
            t.views = 37;
            store.topics.put(t.id, t);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage("星轨qzt", "home", 0);
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(2);   // 话题
        TestSupport.waitUntil("the topic with its counts", () -> hasText(result.getWindow().getDecorView(), "0内容 · 37阅读"));
    }

    @Test
    public void aKeywordWithNoMatchShowsTheEmptyStateOnTheCircleTab() {
        TestSupport.backend();
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage("无此内容qqzz", "home", 0);
        Intent results = TestSupport.nextStarted();
        assertEquals(NewSearchResultActivity.class.getName(), results.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, results).setup().get();
        android.support.v4.view.ViewPager pager = result.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        TestSupport.waitUntil("the empty state", () -> hasText(result.getWindow().getDecorView(), "暂无结果"));
    }

    @Test
    public void aFailedSearchOffersTheRetryButtonInsteadOfTheLoadingView() {
        TestSupport.backend();
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage("无此内容qqzy", "home", 0);
        android.support.v4.app.FragmentActivity result = (android.support.v4.app.FragmentActivity) Robolectric
                .buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        NewSearchResultAllFragment all = (NewSearchResultAllFragment) result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultAllFragment).findFirst().get();   // 综合
        TestSupport.waitUntil("the search reply", () -> all.getView().findViewById(R.id.load_view).getVisibility() == View.GONE);
        all.showSearchResultError("网络连接失败");   // what the presenter reports when the search fails with the network down
        assertTrue(all.getView().findViewById(R.id.load_view).findViewById(R.id.net_error_button).isShown());
    }

    @Test
    public void theSearchHistoryIsListedOnTheSearchScreenAndCanBeCleared() {
        TestSupport.backend();
        SearchHistoryStore.saveSearchRecord("历史词qq");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, TestSupport.nextStarted()).setup().get();
        View screen = main.getWindow().getDecorView();
        TestSupport.waitUntil("the history", () -> hasText(screen, "历史词qq"));

        main.findViewById(R.id.btn_remove).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(SearchHistoryStore.getSearchHistory());
        assertFalse(hasText(screen, "历史词qq"));
    }

    @Test
    public void clearingTheHistoryLeavesOneAddCircleTile() {
        TestSupport.backend();
        SearchHistoryStore.saveSearchRecord("历史词qa");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, TestSupport.nextStarted()).setup().get();
        View screen = main.getWindow().getDecorView();
        TestSupport.waitUntil("the circle section", () -> adapter(screen, CircleAdapter.class) != null);
        main.findViewById(R.id.btn_remove).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter(screen, CircleAdapter.class).getData().stream().filter(c -> c.getCircle_id() == -1).count());
    }

    @Test
    public void clearingTheHistoryLeavesOneTopicSquareTile() {
        TestSupport.backend();
        SearchHistoryStore.saveSearchRecord("历史词qb");
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchMain("home", 0);
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, TestSupport.nextStarted()).setup().get();
        View screen = main.getWindow().getDecorView();
        android.support.v7.widget.RecyclerView sections = main.findViewById(R.id.rv_new_search_main_hot);
        TestSupport.waitUntil("the topic section", () -> {
            sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
            return adapter(screen, TopicAdapter.class) != null;
        });
        sections.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_remove).performClick();
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter(screen, TopicAdapter.class).getData().stream().filter(t -> t.getTopic_id() == -1).count());
    }

    @Test
    public void aHotCircleRowOnTheHomeSearchPageOpensTheCircle() {
        TestSupport.backend();
        TestSupport.userPauses();
        RouterUtils.getInstance().launchSearch(null, null, null);
        Activity search = Robolectric.buildActivity(SearchActivity.class, TestSupport.nextStarted()).setup().get();
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the hot circles", () -> hasText(list, "热门圈子"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        TextView name = row.findViewById(R.id.tv_circle_name);
        View target = row.findViewById(R.id.constraint_layout);
        assertTrue("the row is what a user taps", name.length() > 0 && target.getHeight() > name.getHeight());
        TestSupport.userPauses();
        target.performClick();
        assertEquals(NewCircleActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOverviewTabShowsATopicACircleAndAUserOnItsFirstScreen() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Topic t = new Store.Topic();
            t.id = store.nextId();
            t.name = "银河qzz话题";
            store.topics.put(t.id, t);
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = "银河qzz圈";
            store.circles.put(c.id, c);
            Store.User u = store.newUser("13800026099");
            u.nickName = "银河qzz君";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().launchSearchResult(Robolectric.buildActivity(Activity.class).setup().get(), "银河qzz", 0);
        Activity result = Robolectric.buildActivity(SearchResultActivity.class, TestSupport.nextStarted()).setup().visible().get();
        View screen = result.getWindow().getDecorView();
        TestSupport.waitUntil("the user among the results", () -> hasText(screen, "银河qzz君"));
        for (String shown : new String[]{"银河qzz话题", "银河qzz圈", "银河qzz君"}) {
            assertTrue(shown + " on the first screen", TestSupport.onScreen(textView(screen, shown)));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void thePostsTabShowsThreeMatchingPostsOnItsFirstScreen() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User author = store.newUser("13800026098");
            author.nickName = "夜拍君";
            for (String title : new String[]{"极光qzy第一夜", "极光qzy第二夜", "极光qzy第三夜"}) {
                Store.Post p = new Store.Post();
                p.tid = store.nextId();
                p.uid = author.id;
                p.title = title;
                store.posts.put(p.tid, p);
            }
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().launchSearchResult(Robolectric.buildActivity(Activity.class).setup().get(), "极光qzy", 0);
        Activity result = Robolectric.buildActivity(SearchResultActivity.class, TestSupport.nextStarted()).setup().visible().get();
        ((android.support.v4.view.ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(4); // 文章
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);   // the pager settles
        View tab = ((android.support.v4.app.FragmentActivity) result).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PostSearchFragment).findFirst().get().getView();
        TestSupport.waitUntil("the posts", () -> hasText(tab, "极光qzy第三夜"));
        for (String shown : new String[]{"极光qzy第一夜", "极光qzy第二夜", "极光qzy第三夜"}) {
            assertTrue(shown + " on the first screen", TestSupport.onScreen(textView(tab, shown)));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")   // the three sections on one screen
    public void searchingAgainKeepsOneDividerInEachSectionOfTheOverview() {
        View screen = overviewSearchedAgain("极昼a");
        for (Class<?> rows : new Class<?>[]{cn.net.vellazo.portal.home.adapter.search.CircleAdapter.class,
                cn.net.vellazo.portal.home.adapter.search.TopicAdapter.class, cn.net.vellazo.portal.home.adapter.search.UserHorizontalAdapter.class}) {
            assertEquals(rows.getSimpleName(), 1, ((android.support.v7.widget.RecyclerView) sectionList(screen, rows)).getItemDecorationCount());
        }
    }

    /**
     * The overview tab once a topic, a circle and a user were found by key + "x", and then found again,
     * with one circle more, by key: the user searches again on the results screen and each section is bound anew.
     */
    static View overviewSearchedAgain(String key) {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            for (String name : new String[]{key + "x圈", key + "圈"}) {
                Store.Circle c = new Store.Circle();
                c.id = store.nextId();
                c.name = name;
                store.circles.put(c.id, c);
            }
            Store.Topic t = new Store.Topic();
            t.id = store.nextId();
            t.name = key + "x话题";
            store.topics.put(t.id, t);
            store.newUser("1380002" + (6100 + key.charAt(key.length() - 1))).nickName = key + "x君";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage(key + "x", "home", 0);
        android.support.v4.app.FragmentActivity result = (android.support.v4.app.FragmentActivity) Robolectric
                .buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        View screen = result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewSearchResultAllFragment).findFirst().get().getView();   // 综合
        TestSupport.waitUntil("the three sections", () -> hasText(screen, key + "x话题") && hasText(screen, key + "x圈")
                && hasText(screen, key + "x君") && !hasText(screen, key + "圈"));
        EditText box = result.findViewById(R.id.et);
        box.setText(key);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil("the circle found by the new search", () -> hasText(screen, key + "圈"));
        return screen;
    }

    /** The list of the overview section whose rows the given adapter type draws. */
    static View sectionList(View v, Class<?> type) {
        if (v instanceof android.support.v7.widget.RecyclerView && type.isInstance(((android.support.v7.widget.RecyclerView) v).getAdapter())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = sectionList(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The adapter of the given type on a list under v, or null. */
    static <A> A adapter(View v, Class<A> type) {
        if (v instanceof android.support.v7.widget.RecyclerView && type.isInstance(((android.support.v7.widget.RecyclerView) v).getAdapter())) {
            return type.cast(((android.support.v7.widget.RecyclerView) v).getAdapter());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                A found = adapter(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View textView(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the activity starts for a result, skipping ones started before. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity a, Class<?> screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult[] found = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        TestSupport.waitUntil(screen.getSimpleName(), () -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult r;
            while ((r = Shadows.shadowOf(a).getNextStartedActivityForResult()) != null) {
                if (screen.getName().equals(r.intent.getComponent().getClassName())) {
                    found[0] = r;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static boolean hasText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
