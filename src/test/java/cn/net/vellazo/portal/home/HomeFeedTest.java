package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.ConInsCircleBean;
import cn.net.vellazo.portal.bean.PostBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.feed.LivePostAdapter;
import cn.net.vellazo.portal.feed.ThreadLinkPostAdapter;
import cn.net.vellazo.portal.feed.ThreadPostAdapter;
import cn.net.vellazo.portal.feed.ThreadPostLinkAdapter;
import cn.net.vellazo.portal.module.live.VideoLiveActivity;
import cn.net.vellazo.portal.module.circle.activity.CircleDetailActivity;
import cn.net.vellazo.portal.module.circle.activity.VideoDetailActivity;
import cn.net.vellazo.portal.module.home.adapter.ConcernCircleAdapter;
import cn.net.vellazo.portal.module.home.adapter.NewHomeGxqAdapter;
import cn.net.vellazo.portal.module.home.adapter.NewHomeRecMultyItem;
import cn.net.vellazo.portal.module.home.adapter.NewHomeRecommondAdapter;
import cn.net.vellazo.portal.module.home.dialog.LoadAppDialog;
import cn.net.vellazo.portal.module.home.fragment.HomeNewConcernFragment;
import cn.net.vellazo.portal.module.home.fragment.HomeNewRecommendFragment;
import cn.net.vellazo.portal.module.home.fragment.NewHomeFragment;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JsonUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.iswsc.jacenrecyclerviewadapter.AbsBaseViewItem;
import com.iswsc.jacenrecyclerviewadapter.BaseViewHolder;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The home tab's feeds (recommend for everyone, follow for a signed-in user). */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    static Store.User author(String mobile) {
        Store store = StandInBackend.store();
        synchronized (store) {
            return store.newUser(mobile);
        }
    }

    static Store.Post post(long uid, String title) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = uid;
            p.title = title;
            p.text = title + " 正文";
            p.content = p.text;
            store.posts.put(p.tid, p);
            return p;
        }
    }

    /** Whether a shown TextView under root reads text (or starts with it). */
    static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /** The shown TextView under root that reads text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = text(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static NewHomeFragment home(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFragment) return (NewHomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    /** No user in the app's session (the session is static, so an earlier test may have left one). */
    static void signedOut() {
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    static MainActivity openMain() {
        TestSupport.grantPermissions();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(android.R.id.content).layout(0, 0, 720, 1280);
        return a;
    }

    @Test
    public void homeFeedShowsAPostStoredOnTheBackend() {
        TestSupport.backend();
        signedOut();
        Store.Post p = post(author("13900000701").id, "首页推荐的一条帖子");
        CircleTabTest.joined(p.uid, "首页推荐的圈");   // a circle the visitor is not in
        synchronized (StandInBackend.store()) {
            p.content = "<p>" + p.text + "</p>";   // a body kept as HTML
            Store.Topic t = new Store.Topic();
            t.id = StandInBackend.store().nextId();
            t.name = "首页热门话题";
            StandInBackend.store().topics.put(t.id, t);
        }
        MainActivity a = openMain();
        View homeView = home(a).getView();
        TestSupport.waitUntil("the post in the home feed", () -> shows(homeView, "首页推荐的一条帖子"));
        assertTrue("the body's text, no markup", shows(homeView, "首页推荐的一条帖子 正文") && !shows(homeView, "<p>"));

        // the title lies on the card, and a tap on the card opens the post
        View card = text(homeView, "首页推荐的一条帖子");
        while (card.getId() != R.id.item_ll) card = (View) card.getParent();
        // the feed takes its whole page, the load states lying over it
        View list = (View) card.getParent();
        View page = list;
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent();
        assertTrue(list.getHeight() > 0);
        assertEquals(page.getHeight(), list.getHeight());
        TestSupport.userPauses();
        card.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(p.tid, next.getIntExtra("circle_detail_id", 0));
        assertTrue("the topic card lists topics", shows(card(a, 3), "首页热门话题"));
        assertTrue("the circle card lists circles", shows(card(a, 4), "人已加入"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoInTheFeedOpensInTheVideoReaderWithItsText() {
        TestSupport.backend();
        signedOut();
        Store.Post p = post(author("13900000706").id, "首页的小视频");
        synchronized (StandInBackend.store()) {
            p.videoUrl = "http://127.0.0.1/none.mp4";
            p.videoWidth = 720;
            p.videoHeight = 1280;
        }
        MainActivity a = openMain();
        View homeView = home(a).getView();
        TestSupport.waitUntil("the video in the feed", () -> shows(homeView, "首页的小视频") && homeView.findViewById(R.id.cover_button) != null);
        View cover = homeView.findViewById(R.id.cover_button);
        assertTrue("the whole cover takes the tap", cover.getHeight() > 0 && cover.getHeight() == ((View) cover.getParent()).getHeight());
        TestSupport.userPauses();
        cover.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        RecyclerView videos = Robolectric.buildActivity(VideoDetailActivity.class, next).setup().visible().get().findViewById(R.id.video_recycler_view);
        TestSupport.waitUntil("the feed's video as the reader's first page", () -> videos.getChildCount() >= 1);
        TextView text = videos.getChildAt(0).findViewById(R.id.content);
        assertEquals("the post's text under the feed's video", p.text, text.getText().toString());
        assertTrue(TestSupport.onScreen(text));
    }

    static RecyclerView recommendList(MainActivity a) {
        for (Fragment f : home(a).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeNewRecommendFragment) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no recommend page");
    }

    /** The recommend feed's card of this item type, scrolled into view. */
    static View card(MainActivity a, int type) {
        RecyclerView list = recommendList(a);
        List<NewHomeRecMultyItem> items = ((NewHomeRecommondAdapter) list.getAdapter()).getData();
        int at = 0;
        while (items.get(at).getItemType() != type) at++;
        list.scrollToPosition(at);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** The titles of the posts the recommend feed holds, in order. */
    static List<String> recommended(MainActivity a) {
        List<String> out = new ArrayList<>();
        for (NewHomeRecMultyItem item : ((NewHomeRecommondAdapter) recommendList(a).getAdapter()).getData()) {
            if (item.getItemType() == NewHomeRecMultyItem.DETAIL_THEAD) out.add(item.getNewHomeRecommondBean().getThreadDetailDto().getTitle());
        }
        return out;
    }

    @Test
    public void scrollingToTheEndOfTheFeedLoadsTheNextPosts() {
        TestSupport.backend();
        signedOut();
        Store.User author = author("13900000707");
        for (int i = 1; i <= 15; i++) post(author.id, "翻页帖" + i);
        MainActivity a = openMain();
        TestSupport.waitUntil("the first page", () -> recommended(a).contains("翻页帖15"));
        assertFalse(recommended(a).contains("翻页帖5"));
        RecyclerView list = recommendList(a);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollBy(0, 100000);
        TestSupport.waitUntil("the next page", () -> recommended(a).contains("翻页帖1"));
        for (int i = 1; i <= 15; i++) assertEquals("翻页帖" + i, 1, Collections.frequency(recommended(a), "翻页帖" + i));
    }

    @Test
    public void aSecondTapOnARemovedCircleRemovesNoOtherCircle() {
        TestSupport.backend();
        signedOut();
        Store.User owner = author("13900000709");
        post(owner.id, "推荐圈卡片旁的帖子");
        CircleTabTest.joined(owner.id, "推荐的圈甲");
        CircleTabTest.joined(owner.id, "推荐的圈乙");
        MainActivity a = openMain();
        TestSupport.waitUntil("the feed", () -> recommended(a).contains("推荐圈卡片旁的帖子"));
        RecyclerView circles = card(a, 4).findViewById(R.id.conItemRv);
        List<?> shown = ((NewHomeGxqAdapter) circles.getAdapter()).getData();
        int count = shown.size();
        assertTrue(count >= 2);
        Object next = shown.get(1);
        View remove = circles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.concernDelIv);
        // the second tap comes while the removed row still animates out
        remove.performClick();
        remove.performClick();
        assertEquals(count - 1, shown.size());
        assertSame(next, shown.get(0));
    }

    @Test
    public void myCirclesInTheHeaderOpenTheirCircle() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000708");
        Store.Circle c = CircleTabTest.joined(me.getId(), "首页上的圈");
        MainActivity a = openMain();
        RecyclerView header = home(a).getView().findViewById(R.id.homeConMyRv);
        TestSupport.waitUntil("my circle in the header", () -> shows(header, "首页上的圈"));
        View cell = text(header, "首页上的圈");
        while (cell.getParent() != header) cell = (View) cell.getParent();
        TestSupport.userPauses();
        cell.performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(NewCircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(c.id, next.getIntExtra("circleId", 0));
    }

    @Test
    public void theSearchAndCreateCellsOfMyCirclesShowTheirOwnIcons() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        ConcernCircleAdapter adapter = new ConcernCircleAdapter(R.layout.home_concern_header_my_circle_item);
        list.setAdapter(adapter);
        ConInsCircleBean search = new ConInsCircleBean();
        search.setType(1);
        ConInsCircleBean create = new ConInsCircleBean();
        create.setType(2);
        // the cached list's search cell has no logo, and the create cell reuses that cell
        for (ConInsCircleBean cell : new ConInsCircleBean[] {search, create}) {
            adapter.setNewData(new ArrayList<>(Collections.singletonList(cell)));
            ShadowLooper.idleMainLooper();
            ImageView icon = list.getChildAt(0).findViewById(R.id.homeConMyCirItemIv);
            assertNotNull("an icon", icon.getDrawable());
            assertEquals(cell == search ? R.drawable.ic_con_search : R.drawable.ic_con_create,
                    Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theAppDownloadDialogOfAnAdShowsTheAppsIcon() throws Exception {
        String base = TestSupport.backend();
        Store.Attachment png = new Store.Attachment();
        png.data = Files.readAllBytes(Paths.get("src/main/res/drawable-xxhdpi/ic_con_create.png"));
        png.contentType = "image/png";
        synchronized (StandInBackend.store()) {
            png.aid = StandInBackend.store().nextId();
            StandInBackend.store().attachments.put(png.aid, png);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoadAppDialog dialog = new LoadAppDialog(host, base + "files/" + png.aid + ".png", "好玩的应用", "一款好玩的应用",
                base + "files/0.apk", "好玩的应用");
        dialog.show();
        ImageView icon = dialog.findViewById(R.id.iv_dialog_load_app);
        TestSupport.waitUntil("the app's icon", () -> icon.getDrawable() != null
                && Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.user_header_default_big);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // pixels are drawn
    public void theAuthorsHeadPictureInTheFollowFeedIsRound() throws Exception {
        String base = TestSupport.backend();
        Store.User followed = author("13900000711");
        UserBean me = TestSupport.signIn("13900000712");
        java.io.ByteArrayOutputStream square = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", square);   // black
        Store.Attachment png = new Store.Attachment();
        png.data = square.toByteArray();
        png.contentType = "image/png";
        synchronized (StandInBackend.store()) {
            png.aid = StandInBackend.store().nextId();
            StandInBackend.store().attachments.put(png.aid, png);
            followed.portrait = base + "files/" + png.aid + ".png";
            StandInBackend.store().users.get(me.getId()).following.add(followed.id);
        }
        post(followed.id, "圆头像作者发的帖");
        MainActivity a = openMain();
        ((XTabLayout) home(a).getView().findViewById(R.id.xtab_my_cicle_home_new)).getTabAt(0).getTabView().performClick();
        RecyclerView list = concern(a).getView().findViewById(R.id.recyclerView);
        android.graphics.Bitmap[] head = new android.graphics.Bitmap[1];
        TestSupport.waitUntil("the author's head picture", () -> {
            ImageView v = list.findViewById(R.id.iv_item_new_home_user);
            head[0] = v != null && v.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    ? ((android.graphics.drawable.BitmapDrawable) v.getDrawable()).getBitmap() : null;
            return head[0] != null && head[0].getPixel(head[0].getWidth() / 2, head[0].getHeight() / 2) == android.graphics.Color.BLACK;
        });
        assertEquals("a corner lies outside the circle", 0, android.graphics.Color.alpha(head[0].getPixel(0, 0)));
    }

    @Test
    public void signedOutThereIsNoFollowPage() {
        TestSupport.backend();
        signedOut();
        MainActivity a = openMain();
        XTabLayout tabs = home(a).getView().findViewById(R.id.xtab_my_cicle_home_new);
        assertTrue(shows(tabs, "推荐"));
        assertFalse(shows(tabs, "关注"));
    }

    @Test
    public void followFeedShowsOnlyWhatTheUserFollows() {
        TestSupport.backend();
        Store.User followed = author("13900000702");
        Store.User other = author("13900000703");
        UserBean me = TestSupport.signIn("13900000704");
        synchronized (StandInBackend.store()) {
            StandInBackend.store().users.get(me.getId()).following.add(followed.id);
        }
        post(followed.id, "关注的作者发的帖");
        post(other.id, "陌生作者发的帖");
        MainActivity a = openMain();
        XTabLayout tabs = home(a).getView().findViewById(R.id.xtab_my_cicle_home_new);
        tabs.getTabAt(0).getTabView().performClick();
        HomeNewConcernFragment concern = concern(a);
        RecyclerView list = concern.getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil("followed post", () -> shows(list, "关注的作者发的帖"));
        assertFalse(shows(list, "陌生作者发的帖"));
        // the title lies on the card, and a tap on the card opens the post
        View card = text(list, "关注的作者发的帖");
        while (card.getId() != R.id.item_ll) card = (View) card.getParent();
        assertTrue(card.getHeight() > 0);
        TestSupport.userPauses();
        card.performClick();
        assertEquals(CircleDetailActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyFollowFeedShowsTheEmptyState() {
        TestSupport.backend();
        TestSupport.signIn("13900000705");
        MainActivity a = openMain();
        ((XTabLayout) home(a).getView().findViewById(R.id.xtab_my_cicle_home_new)).getTabAt(0).getTabView().performClick();
        View load = concern(a).getView().findViewById(R.id.load_view);
        RecyclerView list = concern(a).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil("empty state", () -> load.isShown() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aFailedFollowFeedOffersTheRetryButton() {
        TestSupport.backend();
        TestSupport.signIn("13900000710");
        MainActivity a = openMain();
        ((XTabLayout) home(a).getView().findViewById(R.id.xtab_my_cicle_home_new)).getTabAt(0).getTabView().performClick();
        View load = concern(a).getView().findViewById(R.id.load_view);
        TestSupport.waitUntil("the empty first page", () -> load.findViewById(R.id.net_error_layout).isShown());
        concern(a).onGetFirstPageFailure("网络连接失败");   // what the presenter reports when the feed fails with the network down
        assertTrue(load.findViewById(R.id.net_error_button).isShown());
    }

    static HomeNewConcernFragment concern(MainActivity a) {
        for (Fragment f : home(a).getChildFragmentManager().getFragments()) {
            if (f instanceof HomeNewConcernFragment) return (HomeNewConcernFragment) f;
        }
        throw new AssertionError("no follow page");
    }

    @Test
    public void aLiveRowReusedForALivePostWithoutLiveInfoDoesNotOpenTheEarlierLive() {
        TestSupport.backend();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        PostBean live = JsonUtils.fromJson("{\"tid\":1,\"live_telecast_info\":{\"id\":\"7\",\"live_name\":\"晚间直播\"}}", PostBean.class);
        PostBean ended = JsonUtils.fromJson("{\"tid\":2}", PostBean.class);
        JacenRecyclerViewAdapter<PostBean> adapter = new JacenRecyclerViewAdapter<>(host, Collections.singletonList(live), new LivePostAdapter());
        list.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        TestSupport.userPauses();
        list.getChildAt(0).performClick();
        Intent opened = TestSupport.nextStarted();
        assertEquals(VideoLiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("liveId", 0));

        adapter.updateList(Collections.singletonList(ended));
        ShadowLooper.idleMainLooper();
        assertFalse("the earlier live's title", shows(list, "晚间直播"));
        TestSupport.userPauses();
        list.getChildAt(0).performClick();
        TestSupport.userPauses();
        assertNull("no live page opens", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tappingFollowOnALinkOrArticleRowFollowsItsAuthor() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13900000713");
        followsFrom(me, new ThreadLinkPostAdapter(), R.id.tv_is_focus, "13900000714");
        followsFrom(me, new ThreadPostAdapter(), R.id.thread_add_attention, "13900000715");
        followsFrom(me, new ThreadPostLinkAdapter(), R.id.thread_add_attention, "13900000716");
    }

    /** Shows a post by a new author in this kind of row, taps its follow button and waits for the follow to be stored. */
    static void followsFrom(UserBean me, AbsBaseViewItem<PostBean, BaseViewHolder> row, int button, String authorMobile) {
        Store.User author = author(authorMobile);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(list);
        PostBean post = JsonUtils.fromJson("{\"tid\":1,\"uid\":" + author.id + ",\"is_follow\":0}", PostBean.class);
        list.setAdapter(new JacenRecyclerViewAdapter<>(host, Collections.singletonList(post), row));
        ShadowLooper.idleMainLooper();
        TextView follow = list.getChildAt(0).findViewById(button);
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        TestSupport.waitUntil("the author followed", () -> {
            synchronized (StandInBackend.store()) {
                return StandInBackend.store().users.get(me.getId()).following.contains(author.id);
            }
        });
    }
}
