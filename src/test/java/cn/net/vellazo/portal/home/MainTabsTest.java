package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.home.fragment.NewHomeFragment;
import cn.net.vellazo.portal.module.main.circle.MainCircleNewFragment;
import cn.net.vellazo.portal.module.mine.activity.MineMyPhoneTypeActivity;
import cn.net.vellazo.portal.module.mine.activity.MyOrderActivity;
import cn.net.vellazo.portal.module.mine.fragment.MineFragment;
import cn.net.vellazo.portal.module.playphone.fragment.PlayPhoneFragment;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.welfare.fragment.WelfareNewFragment;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;
import cn.net.vellazo.portal.widget.header.NavView;

import com.androidkun.xtablayout.XTabLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start: MainActivity with its five tabs, the tab chosen by the launching intent; the mine tab's tiles. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    static MainActivity open(Intent intent) {
        TestSupport.backend();
        TestSupport.grantPermissions();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    static Fragment current(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.main_view_pager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void eachTabOpensWhenTapped() {
        MainActivity a = open(new Intent());
        TabLayout tabs = a.findViewById(R.id.main_tab_layout);
        assertEquals(5, tabs.getTabCount());
        assertTrue("home first", current(a) instanceof NewHomeFragment);
        assertTrue("home content shown", current(a).getView().findViewById(R.id.view_pager_home_new).isShown());
        Class<?>[] expected = {NewHomeFragment.class, MainCircleNewFragment.class, PlayPhoneFragment.class,
                WelfareNewFragment.class, MineFragment.class};
        String[] titles = {"首页", "圈子", "玩机", "福利", "我的"};
        for (int i = expected.length - 1; i >= 0; i--) {
            View tabView = tabs.getTabAt(i).getCustomView();
            assertEquals(titles[i], ((TextView) tabView.findViewById(R.id.tv_tab_title)).getText().toString());
            ((View) tabView.getParent()).performClick();
            ShadowLooper.idleMainLooper();
            Fragment f = current(a);
            assertTrue(titles[i] + " tab shows " + f, expected[i].isInstance(f));
            assertNotNull(titles[i] + " tab has its view", f.getView());
            assertTrue(titles[i] + " tab is on screen", f.getView().isShown());
        }
    }

    /** The tile of a mine-tab grid that shows this name. */
    static View tile(RecyclerView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (TeamAndLotteryTest.shows(grid.getChildAt(i), name)) return grid.getChildAt(i);
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMineTabShowsTheStoresTilesAndEachOpensItsScreen() {
        TestSupport.backend();
        TestSupport.signIn("13800001501");
        int[] counts = new int[2];
        synchronized (StandInBackend.store()) {
            for (Store.Function f : StandInBackend.store().functions) counts["我的订单".equals(f.group) ? 0 : 1]++;
        }
        MainActivity a = open(new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE));
        RecyclerView orders = a.findViewById(R.id.rv_my_order), tools = a.findViewById(R.id.rv_functions);
        TestSupport.waitUntil("both groups of tiles", () -> orders.getChildCount() == counts[0] && tools.getChildCount() == counts[1]);
        assertFalse("one 设置, the whole one of the header", TeamAndLotteryTest.shows(tools, "设置"));
        TestSupport.userPauses();
        tile(tools, "我的机型").performClick();
        assertEquals(MineMyPhoneTypeActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        TestSupport.userPauses();
        tile(orders, "待领金钻").performClick();
        Intent tab = TestSupport.nextStarted();
        assertEquals(MyOrderActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("its tab of the order screen", 4, tab.getIntExtra("index", 0));
        MyOrderActivity screen = Robolectric.buildActivity(MyOrderActivity.class, tab).setup().visible().get();
        TextView title = ((NavView) screen.findViewById(R.id.nav_view)).getTitleTV();
        assertEquals("我的订单", title.getText().toString());
        assertTrue("the title and the order query show", TestSupport.onScreen(title)
                && TestSupport.onScreen(screen.findViewById(R.id.order_query_tv)));
        XTabLayout tabs = screen.findViewById(R.id.tab_my_order);
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);   // the screen selects the asked tab after 60 ms
        assertEquals(4, tabs.getSelectedTabPosition());
        assertEquals("待领金钻", tabs.getTabAt(4).getText().toString());
    }

    @Test
    public void tabPositionExtraSelectsThatTab() {
        Intent intent = new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_TASK);
        assertTrue(current(open(intent)) instanceof WelfareNewFragment);
    }

    @Test
    public void backToHomeAfterPublishingPicksTheTabFromItsStringExtra() {
        TestSupport.backend();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup();
        MainActivity a = c.get();
        assertTrue(current(a) instanceof MineFragment);
        c.newIntent(new Intent().putExtra(Contacts.INTENT_DATA, "home").putExtra(Contacts.INTENT_DATA_TWO, "0")
                .putExtra("INTENT_DATA_THREE", "unRefresh"));
        ShadowLooper.idleMainLooper();
        assertTrue(current(a) instanceof NewHomeFragment);
    }

    @Test
    public void tabPositionOutOfRangeStaysOnHome() {
        Intent intent = new Intent().putExtra(Contacts.INTENT_DATA_POSITION, 7);
        assertTrue(current(open(intent)) instanceof NewHomeFragment);
    }
}
