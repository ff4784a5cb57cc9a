package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.module.live.VideoLiveActivity;
import cn.net.vellazo.portal.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.portal.module.playphone.activity.PhoneBrandListActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 40 (Youzan orders), 41 (play-phone rankings: no products on the backend) and 42 (live: none running). */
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
    public void aLiveThatIsNotOnShowsNoBroadcast() {
        TestSupport.backend();
        TestSupport.signIn("13800042001");
        Activity live = ShopTest.open(VideoLiveActivity.class, () -> RouterUtils.getInstance().gotoVideoLivePage(1));
        View state = live.findViewById(R.id.nll_load_view);
        TestSupport.waitUntil("live state", () -> state.getVisibility() == View.VISIBLE);
        assertEquals("no broadcaster shown", "", ((TextView) live.findViewById(R.id.tv_name)).getText().toString());
    }
}
