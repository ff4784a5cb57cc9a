package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.portal.module.newsearch.activity.kt.ShopSearchActivity;
import cn.net.vellazo.portal.module.post.pop.TaoBaoAuthDialog;
import cn.net.vellazo.portal.module.post.pop.TaoBaoKeDiscountsDialog;
import cn.net.vellazo.portal.module.shop.activity.ShopJdListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopShareImageActivity;
import cn.net.vellazo.portal.module.shop.activity.kt.ShopCommodityCollectListActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.webview.ShopWebViewActivity;
import cn.net.vellazo.portal.router.AliShopService;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.social.WebBridgeTest;
import cn.net.vellazo.portal.utils.JsonUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.welfare.TaskCenterTest;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Shop lists and their goods' pages, favourites, a copied Taobao password's goods; authorising a Taobao account; commodity search; a goods share card. */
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
        // the catalogue's Taobao audio goods: two earphones (its Youzan speaker belongs under 有赞)
        TestSupport.waitUntil("goods", () -> goods.getAdapter().getItemCount() == 2 && goods.findViewHolderForAdapterPosition(1) != null);
        // each row reads its own goods' rebate, as the operator stocked it
        java.util.Set<String> rebates = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            android.view.View row = goods.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            Store.Commodity c;
            synchronized (StandInBackend.store()) {
                c = StandInBackend.store().commodities.values().stream().filter(g -> g.title.equals(title)).findFirst().get();
            }
            TextView rebate = row.findViewById(R.id.tv_goldenDiamond);
            assertEquals(title, "返" + c.rebate + "金钻", rebate.getText().toString());
            assertEquals(title, android.view.View.VISIBLE, rebate.getVisibility());
            rebates.add(rebate.getText().toString());
        }
        assertEquals("two rebates of their own: " + rebates, 2, rebates.size());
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
    public void theJdListOpenedAgainShowsTheGoodsAsTheyAreNow() {
        TestSupport.backend();
        ShopJdListActivity first = open(ShopJdListActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/jd_commodity_list?eliteId=1&title=京东精选"));
        RecyclerView before = first.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("JD goods", () -> before.getAdapter() != null && before.getAdapter().getItemCount() == 2);
        Store store = StandInBackend.store();
        Store.Commodity c = new Store.Commodity();
        synchronized (store) {
            c.id = store.nextId();
            c.title = "京东 移动硬盘 1T";
            c.pict = "";
            c.price = "399.00";
            c.finalPrice = "349.00";
            c.coupon = "50元券";
            c.shop = "京东自营";
            c.source = "jd";
            c.category = 1;
            store.commodities.put(c.id, c);
        }
        try {
            ShopJdListActivity again = open(ShopJdListActivity.class,
                    () -> RouterUtils.getInstance().intentPage("/app/jd_commodity_list?eliteId=1&title=京东精选"));
            RecyclerView now = again.findViewById(R.id.mRecyclerView);
            TestSupport.waitUntil("the JD goods as they are now", () -> now.getAdapter().getItemCount() == 3);
        } finally {
            synchronized (store) {
                store.commodities.remove(c.id);   // the other tests count the catalogue's JD goods
            }
        }
    }

    @Test
    public void aFailedLoadOfTheJdListOffersTheRetryButtonAndTheListLoadedAgainIsNoLongerCoveredByTheLoadingView() {
        TestSupport.backend();
        ShopJdListActivity list = open(ShopJdListActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/jd_commodity_list?eliteId=1&title=京东精选"));
        RecyclerView goods = list.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("JD goods", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        list.onError("网络连接失败", true);   // what the presenter reports when a load fails with the network down
        android.view.View loading = list.findViewById(R.id.nll_load_view);
        assertTrue(loading.findViewById(R.id.net_error_button).isShown());
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.mSmartRefreshLayout);
        assertTrue(refresh.autoRefresh());   // the user pulls the list down to load it again
        TestSupport.waitUntil("the goods again", () -> !refresh.isRefreshing());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertFalse("the loading view is gone from over the goods", loading.isShown());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void theShareCardDrawsItsQrCodeAtTheSizeItIsShown() {
        TestSupport.backend();
        ShopBean goods = new ShopBean();
        goods.setNum_iid(1);
        goods.setTitle("无线蓝牙耳机");
        goods.setZk_final_price("199.00");
        goods.setArrivalPrice("149.00");
        goods.setShareQRCodeUrl("https://shop.example/share/goods/1");
        Activity card = open(ShopShareImageActivity.class, () -> ARouter.getInstance().build("/app/GFAN_TAOBAOKE_SHARE_IMAGE")
                .withParcelable("shopBean", goods).withString("imageUrl", "").withInt("width", 600).navigation());
        android.widget.ImageView qr = card.findViewById(R.id.share_image_scan_code_iv);
        assertTrue(qr.getWidth() > 0);
        assertEquals(qr.getWidth(), ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup().get();
        main.findViewById(R.id.tv_onekey_taobao_auth).performClick();   // the mine tab's 淘宝授权: Taobao refuses
        assertEquals("授权未成功，请再试一次", ShadowToast.getTextOfLatestToast());
        long item = StandInBackend.store().commodities.keySet().iterator().next();
        ARouter.getInstance().navigation(AliShopService.class).openItemDetail(1, item, "");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("asked to authorise Taobao first", ask instanceof TaoBaoAuthDialog && ask.isShowing());
        TestSupport.userPauses();
        ask.findViewById(R.id.auth_tv).performClick();   // Taobao's sign-in stand-in never signs in
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertNotEquals("1", DaoProvider.getInstance().getCacheDao().getString("SP_TAOBAO_AUTHED"));
        ARouter.getInstance().navigation(AliShopService.class).openItemDetail(1, item, "");
        assertTrue("still not authorised: asked again", ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCopiedTaobaoPasswordShowsItsGoodsWithTheCouponAndTheirPageReadsThem() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("13800037001");
        Store.Commodity c = StandInBackend.store().commodities.values().iterator().next();   // a Taobao item with a coupon
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText(null, "复制这条信息￥AB" + c.id + "CDEFG￥，打开手机淘宝"));
        TestSupport.grantPermissions();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog[] found = new Dialog[1];
        TestSupport.waitUntil("the goods found", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof TaoBaoKeDiscountsDialog) found[0] = d;
            return found[0] != null;
        });
        assertEquals(c.coupon.replace("券", ""), ((TextView) found[0].findViewById(R.id.tv_quan)).getText().toString());

        TestSupport.userPauses();
        found[0].findViewById(R.id.tkl_discounts_tv).performClick();
        Intent goodsPage = TestSupport.nextStarted();
        assertEquals(ShopWebViewActivity.class.getName(), goodsPage.getComponent().getClassName());
        ShopWebViewActivity page = Robolectric.buildActivity(ShopWebViewActivity.class, goodsPage).setup().get();
        Object bridge = Shadows.shadowOf(WebBridgeTest.pageView(page.getWindow().getDecorView())).getJavascriptInterface("Android");
        Method info = bridge.getClass().getMethod("getCommodityInfo");
        info.setAccessible(true);
        assertEquals(c.title, JsonUtils.fromJson((String) info.invoke(bridge), ShopBean.class).getTitle());
    }

    @Test
    public void aLinkToAnOutsideGoodsPageOpensItWithoutTheUsersInfo() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("13800037003");
        ShopWebViewActivity page = open(ShopWebViewActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/shop_web_view?url=" + Uri.encode("https://m.example.invalid/goods/1")));
        Object bridge = Shadows.shadowOf(WebBridgeTest.pageView(page.getWindow().getDecorView())).getJavascriptInterface("Android");
        Method info = bridge.getClass().getMethod("getInfoWithJS");
        info.setAccessible(true);
        assertNull(info.invoke(bridge));
    }

    @Test
    public void anOutsidePageTheGoodsPageGoesOnToGetsNoUsersInfo() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("13800037004");
        ShopWebViewActivity page = open(ShopWebViewActivity.class, () -> RouterUtils.getInstance()
                .launchTaoBaoKeWebView("商品详情", "https://activity.example/JF_activity/jf_web_2019/shop_details.html?num_iid=1"));
        android.webkit.WebView web = WebBridgeTest.pageView(page.getWindow().getDecorView());
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("Android");
        Method info = bridge.getClass().getMethod("getInfoWithJS");
        info.setAccessible(true);
        assertNotNull("the app's own goods page reads the user", info.invoke(bridge));
        Shadows.shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.loadUrl("https://m.example.invalid/goods/2");   // a link on the page, which the page view loads itself
        ShadowLooper.idleMainLooper();
        assertNull(info.invoke(bridge));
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
        NewSearchResultActivity results = Robolectric.buildActivity(NewSearchResultActivity.class, result).setup().get();
        android.view.View taobao = ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager)
                results.findViewById(R.id.viewpager)).getAdapter()).getItem(0).getView();
        RecyclerView goods = taobao.findViewById(R.id.rv_shop);
        TestSupport.waitUntil("the Taobao goods", () -> goods.getAdapter().getItemCount() == 2);
        java.util.List<?> shown = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData();
        taobao.findViewById(R.id.tv_price).performClick();   // the price tab: up, then, once the list has changed, down
        TestSupport.waitUntil("the cheapest first", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) goods.getAdapter()).getData() != shown);
        TestSupport.userPauses();
        taobao.findViewById(R.id.tv_price).performClick();
        TestSupport.waitUntil("the dearest first", () -> goods.findViewHolderForAdapterPosition(0) != null && "头戴式降噪耳机".equals(
                ((TextView) goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString()));
        ShopSearchActivity again = open(ShopSearchActivity.class, () -> ARouter.getInstance().build("/app/shop_search").navigation());
        assertEquals("the word is in the history", android.view.View.VISIBLE, again.findViewById(R.id.mSearchHistoryLL).getVisibility());
    }
}
