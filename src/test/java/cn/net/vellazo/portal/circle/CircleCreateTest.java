package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.module.circle.activity.CircleCreateActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.playphone.activity.CircleHotRecommendActivity;
import cn.net.vellazo.portal.module.playphone.activity.CircleSortActivity;
import cn.net.vellazo.portal.module.playphone.fragment.MainCircleFragment;
import cn.net.vellazo.portal.module.playphone.fragment.PlayPhoneFragment;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TeamAndLotteryTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Create a circle (logo, name, background) and land on its page as its owner. */
@RunWith(RobolectricTestRunner.class)
public class CircleCreateTest {

    private static CircleCreateActivity openCreate() {
        TestSupport.userPauses();
        RouterUtils.getInstance().circleCreate();
        CircleCreateActivity a = Robolectric.buildActivity(CircleCreateActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.waitUntil("backgrounds", () -> a.findViewById(R.id.commitBtn).isEnabled()
                && ((cn.net.vellazo.portal.widget.flowlayout.TagFlowLayout) a.findViewById(R.id.bgTagFlowLayout)).getChildCount() > 0);
        return a;
    }

    /** Taps the logo and picks an image file in the album. */
    private static void pickLogo(CircleCreateActivity a) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper();   // ButterKnife ignores a second tap in the same frame
        a.findViewById(R.id.logoIV4).performClick();
        ShadowActivity sa = Shadows.shadowOf(a);
        ShadowActivity.IntentForResult album = sa.getNextStartedActivityForResult();
        assertNotNull("album opened", album);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File png = new File(a.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sa.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void userCreatesACircleAndOwnsIt() throws Exception {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800160001");
        CircleCreateActivity a = openCreate();
        TestSupport.userPauses();
        a.findViewById(R.id.clickRead).performClick();   // 《圈主协议》: the store's page in the web view
        String agreement = TestSupport.nextStarted().getStringExtra("url");
        try (java.io.InputStream page = new java.net.URL(agreement).openStream()) {
            assertTrue(new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("<h3>圈主协议</h3>"));
        }
        pickLogo(a);
        ((EditText) a.findViewById(R.id.circle_name)).setText("  跑步爱好者  ");
        TestSupport.userPauses();
        a.findViewById(R.id.commitBtn).performClick();
        Intent next = TestSupport.nextStarted();
        assertEquals(NewCircleActivity.class.getName(), next.getComponent().getClassName());
        Store.Circle c = StandInBackend.store().circles.get((long) next.getIntExtra("circleId", 0));
        assertNotNull("circle stored", c);
        assertEquals("跑步爱好者", c.name);
        assertEquals(me.getId(), c.ownerUid);
        assertEquals("1", c.members.get(me.getId()).role);
        assertFalse("logo uploaded", c.logo.isEmpty());
    }

    @Test
    public void submitIsRefusedWithoutALogoOrWithANameOverTenCharacters() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("13800160002");
        CircleCreateActivity a = openCreate();
        ((EditText) a.findViewById(R.id.circle_name)).setText("圈子");
        a.findViewById(R.id.commitBtn).performClick();
        assertEquals("请设置圈子头像！", ShadowToast.getTextOfLatestToast());
        pickLogo(a);
        ((EditText) a.findViewById(R.id.circle_name)).setText("一二三四五六七八九十一");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.commitBtn).performClick();
        assertEquals("圈子名称最多10个字符！", ShadowToast.getTextOfLatestToast());
        assertTrue(StandInBackend.store().circlesOf(StandInBackend.store().userByPhone("13800160002").id).isEmpty());
    }

    /** Also its 推荐圈子: the hot circles (one to join) under the operator's banner, which opens the circle categories. */
    @Test
    public void thePlayPhoneCirclePageOffersCreatingACircleAndRecommendedCircles() {
        TestSupport.backend();
        TestSupport.signIn("13800160003");
        String name = CirclePageTest.circle("推荐的圈子", "0").name;
        MainCircleFragment circles = playPhoneCircles();
        TextView create = circles.getView().findViewById(R.id.tv_sensitive_words);
        assertEquals("创建圈子", create.getText().toString());
        assertTrue(create.isShown());
        assertFalse("the circle tab's pages are not the play-phone page's", circles.getView().findViewById(R.id.mHomeTabLayout).isShown());
        TestSupport.userPauses();
        create.performClick();
        assertEquals(CircleCreateActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        TestSupport.userPauses();
        circles.getView().findViewById(R.id.tv_recommend_circle).performClick();
        Intent hot = TestSupport.nextStarted();
        assertEquals(CircleHotRecommendActivity.class.getName(), hot.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CircleHotRecommendActivity.class, hot).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycleView);
        TestSupport.waitUntil("the banner and the circles", () -> rows.getChildCount() > 1 && CircleSearchTest.shows(rows, name));
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (TeamAndLotteryTest.shows(rows.getChildAt(i), name)) {
                assertTrue("not joined yet", TeamAndLotteryTest.shows(rows.getChildAt(i), "加入")
                        && !TeamAndLotteryTest.shows(rows.getChildAt(i), "已加入"));
            }
        }
        rows.scrollToPosition(0);   // back up to the banner, above the operator's circles
        TestSupport.userPauses();
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(CircleSortActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    /** 推荐圈子: backing out of one circle's 加入 and then joining another joins the other. */
    @Test
    public void joiningARecommendedCircleJoinsTheOneTapped() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800160004");
        Store.Circle first = CirclePageTest.circle("先看看的圈子", "0");
        Store.Circle second = CirclePageTest.circle("要加入的圈子", "0");
        synchronized (StandInBackend.store()) {   // a second member each puts them at the top of the hot list
            for (Store.Circle c : new Store.Circle[]{first, second}) {
                Store.Member m = new Store.Member();
                m.uid = StandInBackend.store().newUser(null).id;
                m.role = "3";
                c.members.put(m.uid, m);
            }
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/circle_hot_recommend");
        Activity page = Robolectric.buildActivity(CircleHotRecommendActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycleView);
        TestSupport.waitUntil("both circles", () -> row(rows, first.name) != null && row(rows, second.name) != null);
        row(rows, first.name).findViewById(R.id.circle_sort_detail_not_jion_tv).performClick();
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.dismiss();   // the user backs out
        row(rows, second.name).findViewById(R.id.circle_sort_detail_not_jion_tv).performClick();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_add_circle_confrim).performClick();
        TestSupport.waitUntil("the list shows the circle joined", () -> row(rows, second.name) != null
                && TeamAndLotteryTest.shows(row(rows, second.name), "已加入"));
        assertTrue(second.members.containsKey(me.getId()));
        assertFalse(first.members.containsKey(me.getId()));
    }

    /** 圈子分类: backing out of one circle's 加入 and then joining another joins the other. */
    @Test
    public void joiningASortedCircleJoinsTheOneTapped() {
        TestSupport.backend();
        UserBean me = TestSupport.signIn("13800160005");
        Store.Circle first = CirclePageTest.circle("分类里先看的圈子", "0");
        Store.Circle second = CirclePageTest.circle("分类里要加入的圈子", "0");
        synchronized (StandInBackend.store()) {   // both under the first label, a second member each puts them at its top
            for (Store.Circle c : new Store.Circle[]{first, second}) {
                c.categories.get(0).name = "玩机";
                Store.Member m = new Store.Member();
                m.uid = StandInBackend.store().newUser(null).id;
                m.role = "3";
                c.members.put(m.uid, m);
            }
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/circle_sort");
        CircleSortActivity page = Robolectric.buildActivity(CircleSortActivity.class, TestSupport.nextStarted()).setup().get();
        RecyclerView[] rows = new RecyclerView[1];
        TestSupport.waitUntil("both circles", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.sort_detail_recycle);
                if (list != null && row(list, first.name) != null && row(list, second.name) != null) rows[0] = list;
            }
            return rows[0] != null;
        });
        row(rows[0], first.name).findViewById(R.id.circle_sort_detail_not_jion_tv).performClick();
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        pop.dismiss();   // the user backs out
        row(rows[0], second.name).findViewById(R.id.circle_sort_detail_not_jion_tv).performClick();
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.pop_add_circle_confrim).performClick();
        TestSupport.waitUntil("the list shows the circle joined", () -> row(rows[0], second.name) != null
                && TeamAndLotteryTest.shows(row(rows[0], second.name), "已加入"));
        assertTrue(second.members.containsKey(me.getId()));
        assertFalse(first.members.containsKey(me.getId()));
    }

    /** The circle page of the main screen's 玩机 tab. */
    static MainCircleFragment playPhoneCircles() {
        TestSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();   // 玩机
        ShadowLooper.idleMainLooper();
        MainCircleFragment circles = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PlayPhoneFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof MainCircleFragment) circles = (MainCircleFragment) page;
                }
            }
        }
        return circles;
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TeamAndLotteryTest.shows(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        return null;
    }
}
