package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.mine.activity.MineTaskCenterActivity;
import cn.net.vellazo.portal.module.newsearch.activity.kt.ShopSearchActivity;
import cn.net.vellazo.portal.module.post.pop.TaoBaoAuthDialog;
import cn.net.vellazo.portal.module.shop.activity.ShopJdListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopListActivity;
import cn.net.vellazo.portal.module.shop.activity.kt.ShopCommodityCollectListActivity;
import cn.net.vellazo.portal.module.webview.ShopWebViewActivity;
import cn.net.vellazo.portal.router.AliShopService;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TaskCenterTest;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 37 (shop lists and their goods' pages, favourites), 38 (authorise a Taobao account) and 39 (commodity search). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    public static <T extends Activity> T open(Class<T> screen, Runnable navigation) {
        TestSupport.userPauses();
        navigation.run();
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aShopCategoryListsItsGoodsAndARowOpensItsPage() {
        TestSupport.backend();
        TestSupport.signIn("13800037002");
        ShopListActivity list = open(ShopListActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/shop_list?categoryId=2&title=影音娱乐"));
        RecyclerView goods = list.findViewById(R.id.mRecyclerView);
        // the catalogue's audio goods: two earphones (Taobao) and a speaker (Youzan)
        TestSupport.waitUntil("goods", () -> goods.getAdapter().getItemCount() == 3 && goods.findViewHolderForAdapterPosition(0) != null);
        TestSupport.userPauses();
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = TestSupport.nextStarted();
        assertEquals(ShopWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        synchronized (StandInBackend.store()) {
            assertTrue("the goods' own page: " + url, StandInBackend.store().commodities.values().stream()
                    .anyMatch(c -> c.category == 2 && !c.url.isEmpty() && c.url.equals(url)));
        }
    }

    @Test
    public void theJdListShowsJdGoodsOnly() {
        TestSupport.backend();
        ShopJdListActivity list = open(ShopJdListActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/jd_commodity_list?eliteId=1&title=京东精选"));
        RecyclerView goods = list.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("JD goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
    }

    @Test
    public void favouritesNeedALogIn() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
        TestSupport.userPauses();
        ARouter.getInstance().build("/app/shop_collect_list").navigation();
        Intent next = TestSupport.nextStarted();
        assertTrue("the log-in screen opens instead", next.getComponent().getClassName().toLowerCase().contains("login"));
    }

    @Test
    public void favouritesListTheCollectedGoods() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800037001").getId();
        synchronized (StandInBackend.store()) {
            int n = 0;
            for (Store.Commodity c : StandInBackend.store().commodities.values()) if (n++ < 2) c.collectors.add(uid);
        }
        ShopCommodityCollectListActivity list = open(ShopCommodityCollectListActivity.class,
                () -> ARouter.getInstance().build("/app/shop_collect_list").navigation());
        RecyclerView goods = list.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("favourites", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
    }

    @Test
    public void taobaoAuthorisationIsAskedForAndNotGranted() {
        TestSupport.backend();
        TestSupport.signIn("13800038001");
        Robolectric.buildActivity(MineTaskCenterActivity.class).setup();
        long item = StandInBackend.store().commodities.keySet().iterator().next();
        ARouter.getInstance().navigation(AliShopService.class).openItemDetail(1, item, "");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("asked to authorise Taobao first", ask instanceof TaoBaoAuthDialog && ask.isShowing());
        ask.findViewById(R.id.auth_tv).performClick();   // Taobao's sign-in stand-in never signs in
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertNotEquals("1", DaoProvider.getInstance().getCacheDao().getString("SP_TAOBAO_AUTHED"));
        ARouter.getInstance().navigation(AliShopService.class).openItemDetail(1, item, "");
        assertTrue("still not authorised: asked again", ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void searchingGoodsOpensTheShopResultsAndKeepsTheWord() {
        TestSupport.backend();
        ShopSearchActivity search = open(ShopSearchActivity.class, () -> ARouter.getInstance().build("/app/shop_search").navigation());
        ((EditText) search.findViewById(R.id.mSearchContentEt)).setText("耳机");
        TestSupport.userPauses();
        search.findViewById(R.id.mSearchTv).performClick();
        Intent result = TestSupport.nextStarted();
        assertEquals("耳机", String.valueOf(result.getExtras().get("keyword")));
        assertTrue(search.isFinishing());
        ShopSearchActivity again = open(ShopSearchActivity.class, () -> ARouter.getInstance().build("/app/shop_search").navigation());
        assertEquals("the word is in the history", android.view.View.VISIBLE, again.findViewById(R.id.mSearchHistoryLL).getVisibility());
    }
}
