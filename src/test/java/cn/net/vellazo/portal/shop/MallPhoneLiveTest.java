package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.home.CircleTabTest;
import cn.net.vellazo.portal.module.circle.activity.ProductCircleActivity;
import cn.net.vellazo.portal.module.live.VideoLiveActivity;
import cn.net.vellazo.portal.module.live.adapter.ReplyDetailAdapter;
import cn.net.vellazo.portal.module.live.widget.LiveVideoView;
import cn.net.vellazo.portal.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.portal.module.playphone.activity.PhoneBrandListActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Orders and jewels claimed; play-phone rankings of the stored phones; a live from its thread's row (host, viewers, comments). */
@RunWith(RobolectricTestRunner.class)
public class MallPhoneLiveTest {

    private static Store.Order order(long uid, String title, int relation, int status, int jewel, int jewelStatus) {
        Store.Order x = new Store.Order();
        synchronized (StandInBackend.store()) {
            x.id = StandInBackend.store().nextId();
            x.uid = uid;
            x.title = title;
            x.relation = relation;
            x.status = status;
            x.price = 9900;
            x.jewel = jewel;
            x.jewelStatus = jewelStatus;
            StandInBackend.store().orders.add(x);
        }
        return x;
    }

    /** The list row under v that shows the text, or null. */
    static View row(View v, String text) {
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (v instanceof RecyclerView && TeamAndLotteryTest.shows(child, text)) return child;
            View inner = row(child, text);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void myOrdersListTheReportedOrdersAndTheirDueJewelsAreClaimed() {
        TestSupport.backend();
        Store.User me = StandInBackend.store().users.get(TestSupport.signIn("13800040001").getId());
        Store.Order due = order(me.id, "蓝牙耳机", 6, 3, 30, 3);
        order(me.id, "快充数据线", 3, 2, 5, 2);
        order(me.id + 1, "别人的订单", 6, 3, 8, 3);
        // the 待领金钻 tile's page: the order screen on its jewels-to-claim tab
        MyOrderActivity orders = ShopTest.open(MyOrderActivity.class, () -> RouterUtils.getInstance().intentPage("/app/my_order?index=4"));
        ViewPager tabs = orders.findViewById(R.id.vp_my_order);
        View all = ((Fragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0)).getView();
        View toClaim = ((Fragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(4)).getView();
        TestSupport.waitUntil("the orders", () -> TeamAndLotteryTest.shows(all, "快充数据线") && TeamAndLotteryTest.shows(toClaim, "蓝牙耳机"));
        assertFalse(TeamAndLotteryTest.shows(toClaim, "快充数据线"));
        assertFalse("only the user's own", TeamAndLotteryTest.shows(all, "别人的订单"));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(4, tabs.getCurrentItem());

        TestSupport.userPauses();
        row(toClaim, "蓝牙耳机").findViewById(R.id.tv_transform_goto).performClick();
        TestSupport.waitUntil("the jewels paid", () -> {
            synchronized (StandInBackend.store()) {
                return due.jewelStatus == 4 && me.jewel == 30;
            }
        });
    }

    @Test
    public void aPhoneRankingListsTheStoresPhonesBestGradedFirst() {
        TestSupport.backend();
        synchronized (StandInBackend.store()) {
            for (Store.Product p : StandInBackend.store().products.values()) {
                Store.Appraise a = new Store.Appraise();
                a.grade = p.name.equals("云岚 M2") ? 10 : 6;
                p.appraises.add(a);
            }
        }
        String banner = null;   // the recommended circles' banner that the store books for the ranking
        for (Store.Ad a : StandInBackend.store().ads) if (a.name.equals("口碑手机")) banner = a.url;
        String url = banner;
        Activity ranking = ShopTest.open(PhoneBrandListActivity.class, () -> RouterUtils.getInstance().intentPage(url));
        RecyclerView phones = ranking.findViewById(R.id.phone_brand_list_rv);
        TestSupport.waitUntil("the ranking", () -> phones.getAdapter() != null && phones.getAdapter().getItemCount() == StandInBackend.store().products.size()
                && phones.findViewHolderForAdapterPosition(0) != null);
        assertTrue(TeamAndLotteryTest.shows(phones.findViewHolderForAdapterPosition(0).itemView, "云岚 M2"));
        // each stocked phone has its product circle: its row opens the phone's page
        Activity page = ShopTest.open(ProductCircleActivity.class, () -> phones.findViewHolderForAdapterPosition(0).itemView.performClick());
        TestSupport.waitUntil("the phone's page", () -> ((TextView) page.findViewById(R.id.tv_name)).getText().toString().startsWith("云岚 M2"));
    }

    @Test
    public void theOperatorsLiveIsInAnOfficialCircleAndASearchForItsTitleOpensIt() {
        TestSupport.backend();
        TestSupport.signIn("13800042002");
        Store.Live l = StandInBackend.store().lives.values().iterator().next();
        assertEquals("玩机交流", StandInBackend.store().circles.get(StandInBackend.store().posts.get(l.tid).circleId).name);
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoNewSearchResultPage(l.name, "home", 0);
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        ViewPager tabs = result.findViewById(R.id.viewpager);
        tabs.setCurrentItem(4);   // the posts tab
        View screen = ((Fragment) ((FragmentPagerAdapter) tabs.getAdapter()).getItem(4)).getView();
        TestSupport.waitUntil("the live's row", () -> row(screen, l.name) != null);
        TestSupport.userPauses();
        row(screen, l.name).performClick();
        assertEquals(VideoLiveActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLiveThreadsRowOpensTheLiveWithItsHostViewersAndNewComments() {
        TestSupport.backend();
        long me = TestSupport.signIn("13800042001").getId();
        Store.Circle circle = CircleTabTest.joined(me, "发布会圈");
        Store.Live l = new Store.Live();
        Store.User host;
        Store.Post thread = null;
        synchronized (StandInBackend.store()) {
            for (Store.Post p : StandInBackend.store().posts.values()) if (p.circleId == circle.id) thread = p;
            host = StandInBackend.store().users.get(thread.uid);
            l.id = StandInBackend.store().nextId();
            l.tid = thread.tid;
            l.uid = host.id;
            l.name = "新机发布会";
            l.playUrl = "rtmp://live.example/launch";
            l.viewers.add(host.id);
            StandInBackend.store().lives.put(l.id, l);
        }
        View follow = CircleTabTest.followPage(CircleTabTest.openCircleTab().get());
        TestSupport.waitUntil("the live's row", () -> row(follow, "新机发布会") != null);
        TestSupport.userPauses();
        row(follow, "新机发布会").performClick();
        Intent opened = TestSupport.nextStarted();
        assertEquals(VideoLiveActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<VideoLiveActivity> screen = Robolectric.buildActivity(VideoLiveActivity.class, opened).setup();
        Activity live = screen.get();
        TextView number = live.findViewById(R.id.tv_number);
        TestSupport.waitUntil("live", () -> host.nickName.equals(((TextView) live.findViewById(R.id.tv_name)).getText().toString())
                && "2人正在观看直播".equals(number.getText().toString()));
        LiveVideoView player = live.findViewById(R.id.videoPlayer);
        assertEquals("新机发布会", player.getTitleTextView().getText().toString());

        Store.Reply comment = new Store.Reply();   // another viewer comments from their phone
        synchronized (StandInBackend.store()) {
            comment.pid = StandInBackend.store().nextId();
            comment.tid = l.tid;
            comment.uid = host.id;
            comment.content = "欢迎大家";
            thread.replies.add(comment);
            StandInBackend.store().replies.put(comment.pid, comment);
        }
        RecyclerView comments = live.findViewById(R.id.rv_comment);
        TestSupport.waitUntil("the comment", () -> contents(comments).equals(Arrays.asList("欢迎大家")));
        ((EditText) live.findViewById(R.id.et_text)).setText("主播好");
        TestSupport.userPauses();
        live.findViewById(R.id.tv_send).performClick();
        TestSupport.waitUntil("both comments, once each", () -> contents(comments).equals(Arrays.asList("欢迎大家", "主播好")));

        screen.pause().stop().destroy();   // leaving the live reports the viewer gone
        TestSupport.waitUntil("left", () -> {
            synchronized (StandInBackend.store()) {
                return !l.viewers.contains(me) && l.viewers.contains(host.id);
            }
        });
    }

    private static List<String> contents(RecyclerView comments) {
        List<String> out = new ArrayList<>();
        for (ReplyCircleDetailBean c : ((ReplyDetailAdapter) comments.getAdapter()).getData()) out.add(c.getContent());
        return out;
    }
}
