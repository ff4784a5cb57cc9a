package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.mine.activity.YouzanWebViewActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;

/** Youzan goods found by the commodity search open in the Youzan store page, which says so when the network drops while it loads. */
@RunWith(RobolectricTestRunner.class)
public class YouzanStoreTest {

    @Test
    public void youzanGoodsFromTheShopSearchOpenTheirStorePage() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Commodity c = new Store.Commodity();
            c.id = store.nextId();
            c.title = "有赞蓝牙耳机 Y7";
            c.pict = "";
            c.price = "199.00";
            c.finalPrice = "149.00";
            c.source = "yz";
            c.url = "https://shop.example/v2/goods/y7";
            store.commodities.put(c.id, c);
        }
        NewSearchResultActivity results = ShopTest.open(NewSearchResultActivity.class,
                () -> RouterUtils.getInstance().gotoNewSearchResultPage("耳机 Y7", "shop", 0));
        ((XTabLayout) results.findViewById(R.id.tab_result)).getTabAt(2).select();
        ViewPager pager = results.findViewById(R.id.viewpager);
        TestSupport.waitUntil("the Youzan tab", () -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView() != null);
        RecyclerView goods = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.rv_shop);
        TestSupport.waitUntil("the goods found", () -> goods.getAdapter().getItemCount() == 1
                && goods.findViewHolderForAdapterPosition(0) != null);

        YouzanWebViewActivity page = ShopTest.open(YouzanWebViewActivity.class,
                () -> goods.findViewHolderForAdapterPosition(0).itemView.performClick());
        assertEquals("https://shop.example/v2/goods/y7",
                ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.youzan_browser)).getUrl());
    }

    @Test
    public void theStorePageShowsNoNetworkWhenTheNetworkDropsWhileItLoads() throws Exception {
        TestSupport.backend();
        YouzanWebViewActivity page = ShopTest.open(YouzanWebViewActivity.class,
                () -> RouterUtils.getInstance().gotoYouzan("https://shop.example/v2/showcase/homepage"));
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.youzan_browser)).getView();
        Shadows.shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://shop.example/v2/showcase/banner.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        Throwable[] thrown = new Throwable[1];
        // the web view asks about each resource on a thread of its own
        Thread loader = new Thread(() -> {
            try {
                Shadows.shadowOf(web).getWebViewClient().shouldInterceptRequest(web, image);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        loader.start();
        loader.join();
        assertNull(thrown[0]);
        ShadowLooper.idleMainLooper();
        assertTrue(page.findViewById(R.id.nll_load_view).isShown());
        assertEquals("当前无网络", ((TextView) page.findViewById(R.id.net_error_text)).getText().toString());
    }
}
