package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.ReplyCircleDetailBean;
import cn.net.vellazo.portal.module.live.VideoLiveActivity;
import cn.net.vellazo.portal.module.live.adapter.ReplyDetailAdapter;
import cn.net.vellazo.portal.module.live.widget.LiveVideoView;
import cn.net.vellazo.portal.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.portal.module.playphone.activity.PhoneBrandListActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 40 (Youzan orders), 41 (play-phone rankings: no products on the backend) and 42 (a live: host, viewers, comments). */
@RunWith(RobolectricTestRunner.class)
public class MallPhoneLiveTest {

    @Test
    public void myOrdersWithNothingBoughtShowNoOrders() {
        TestSupport.backend();
        TestSupport.signIn("13800040001");
        Activity orders = ShopTest.open(MyOrderActivity.class, () -> RouterUtils.getInstance().intentPage("/app/my_order"));
        TestSupport.waitUntil("orders", () -> TeamAndLotteryTest.shows(orders.getWindow().getDecorView(), "暂无订单"));
    }

    @Test
    public void aPhoneRankingWithoutProductsShowsNoData() {
        TestSupport.backend();
        Activity ranking = ShopTest.open(PhoneBrandListActivity.class, () -> RouterUtils.getInstance().launchPhoneBrandList(1, "热门手机"));
        TestSupport.waitUntil("ranking", () -> TeamAndLotteryTest.shows(ranking.getWindow().getDecorView(), "暂无数据"));
    }

    @Test
    public void aLiveShowsItsHostViewersAndNewComments() {
        TestSupport.backend();
        long me = TestSupport.signIn("13800042001").getId();
        Store.Live l = new Store.Live();
        Store.User host;
        Store.Post thread = new Store.Post();
        synchronized (StandInBackend.store()) {
            host = StandInBackend.store().newUser("13800042002");
            thread.tid = StandInBackend.store().nextId();
            thread.uid = host.id;
            StandInBackend.store().posts.put(thread.tid, thread);
            l.id = StandInBackend.store().nextId();
            l.tid = thread.tid;
            l.uid = host.id;
            l.name = "新机发布会";
            l.playUrl = "rtmp://live.example/launch";
            l.viewers.add(host.id);
            StandInBackend.store().lives.put(l.id, l);
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoVideoLivePage((int) l.id);
        ActivityController<VideoLiveActivity> screen = Robolectric.buildActivity(VideoLiveActivity.class, TestSupport.nextStarted()).setup();
        Activity live = screen.get();
        TextView number = live.findViewById(R.id.tv_number);
        TestSupport.waitUntil("live", () -> host.nickName.equals(((TextView) live.findViewById(R.id.tv_name)).getText().toString())
                && "2人正在观看直播".equals(number.getText().toString()));
        LiveVideoView player = live.findViewById(R.id.videoPlayer);
        assertEquals("新机发布会", player.getTitleTextView().getText().toString());

        Store.Reply comment = new Store.Reply();   // another viewer comments from their phone
        synchronized (StandInBackend.store()) {
            comment.pid = StandInBackend.store().nextId();
            comment.tid = thread.tid;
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
