package cn.net.vellazo.portal.widgets;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.ShopBean;
import cn.net.vellazo.portal.module.publish.AttentionListActivity;
import cn.net.vellazo.portal.module.shop.activity.ShopListActivity;
import cn.net.vellazo.portal.module.shop.activity.kt.ShopCommodityCollectListActivity;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The list widgets the screens rest on: pull to refresh / load more, the Jacen adapter's rows and their clicks. */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest {

    static <T extends Activity> T open(Class<T> screen, Runnable navigation) {
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", 0L);
        navigation.run();
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** A finger dragging from fromY to toY over the view, then lifting. */
    static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float step = Math.signum(toY - fromY) * 60;
        float[] ys = {fromY + step, toY};
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (float y : ys) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t += 16, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_UP, 100, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The row (a RecyclerView's child) under root that shows text, or null. */
    static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView r = (RecyclerView) root;
            for (int i = 0; i < r.getChildCount(); i++) {
                if (shows(r.getChildAt(i), text)) return r.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup && root.isShown()) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = row(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static String title(RecyclerView list, int position) {
        return ((JacenRecyclerViewAdapter<ShopBean>) list.getAdapter()).getData(position).getTitle();
    }

    @Test
    public void shopListLoadsTheNextPageOnPullUpAndReloadsOnPullDown() {
        TestSupport.backend();
        Store store = StandInBackend.store();
        Store.Commodity first = null;
        synchronized (store) {
            for (int i = 1; i <= 20; i++) {
                Store.Commodity c = new Store.Commodity();
                c.id = store.nextId();
                c.source = "tb";
                c.category = 41;
                c.title = "分页商品" + i;
                c.price = "10.00";
                c.finalPrice = "9.00";
                c.coupon = "";
                c.shop = "测试店";
                store.commodities.put(c.id, c);
                if (first == null) first = c;
            }
        }
        ShopListActivity a = open(ShopListActivity.class,
                () -> RouterUtils.getInstance().intentPage("/app/shop_list?categoryId=41&title=分页"));
        RecyclerView goods = a.findViewById(R.id.mRecyclerView);
        View pull = a.findViewById(R.id.mSmartRefreshLayout);
        TestSupport.waitUntil("the first page", () -> goods.getAdapter().getItemCount() == 15);
        assertEquals("分页商品1", title(goods, 0));

        scrollTo(goods, 14);
        drag(pull, 900, 100);
        TestSupport.waitUntil("the second page appended", () -> goods.getAdapter().getItemCount() == 20);
        assertEquals("分页商品1", title(goods, 0));
        assertEquals("分页商品16", title(goods, 15));
        assertEquals("分页商品20", title(goods, 19));

        synchronized (store) {
            first.title = "改过名的商品";
        }
        scrollTo(goods, 0);
        drag(pull, 100, 1000);
        TestSupport.waitUntil("the list reloaded from page 1", () -> goods.getAdapter().getItemCount() == 15);
        assertEquals("改过名的商品", title(goods, 0));
    }

    @Test
    public void favouritesLoadTheNextPageOnPullUp() {
        TestSupport.backend();
        long me = TestSupport.signIn("13800037011").getId();
        Store store = StandInBackend.store();
        synchronized (store) {
            for (int i = 1; i <= 25; i++) {
                Store.Commodity c = new Store.Commodity();
                c.id = store.nextId();
                c.source = "tb";
                c.title = "收藏商品" + i;
                c.price = "10.00";
                c.finalPrice = "9.00";
                c.coupon = "";
                c.shop = "测试店";
                c.collectors.add(me);
                store.commodities.put(c.id, c);
            }
        }
        ShopCommodityCollectListActivity a = open(ShopCommodityCollectListActivity.class,
                () -> ARouter.getInstance().build("/app/shop_collect_list").navigation());
        RecyclerView goods = a.findViewById(R.id.mRecyclerView);
        TestSupport.waitUntil("the first page", () -> goods.getAdapter().getItemCount() == 20);

        scrollTo(goods, 19);
        // the rows' 分享 button reads as scrollable to the stand-in refresh layout, which then leaves
        // the drag to the row: start its load-more as a pull-up does
        ReflectionHelpers.callInstanceMethod(a.findViewById(R.id.mSmartRefreshLayout), "startLoadMore");
        TestSupport.waitUntil("the second page appended", () -> goods.getAdapter().getItemCount() == 25);
        assertEquals("收藏商品1", title(goods, 0));
        assertEquals("收藏商品25", title(goods, 24));
    }

    @Test
    public void theMentionPickerListsFollowedUsersAndReturnsTheTappedOne() {
        TestSupport.backend();
        long me = TestSupport.signIn("13900004201").getId();
        Store store = StandInBackend.store();
        synchronized (store) {
            store.users.get(me).following.add(store.newUser("13900004202").id);
            store.users.get(me).following.add(store.newUser("13900004203").id);
        }
        Activity publish = Robolectric.buildActivity(Activity.class).setup().get();
        AttentionListActivity picker = open(AttentionListActivity.class,
                () -> RouterUtils.getInstance().launchAttentionListUI(publish, false));
        RecyclerView users = picker.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("the followed users", () -> users.getAdapter().getItemCount() == 2);
        TestSupport.waitUntil("their rows", () -> row(users, "用户4203") != null && row(users, "用户4202") != null);

        row(users, "用户4203").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("用户4203", Shadows.shadowOf(picker).getResultIntent().getStringExtra("nickName"));
    }
}
