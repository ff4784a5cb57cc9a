package cn.net.vellazo.portal.shop;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.circle.activity.ProductCircleActivity;
import cn.net.vellazo.portal.module.circle.activity.ProductCircleCommentActivity;
import cn.net.vellazo.portal.module.circle.activity.ProductPublishActivity;
import cn.net.vellazo.portal.module.search.activity.SearchResultActivity;
import cn.net.vellazo.portal.search.fragment.ProductSearchFragment;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.androidkun.xtablayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A product found from the play-phone search, its page, its reviews, and writing a review. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    /** A phone in the store with its own circle and two review tags. */
    private static Store.Product product(String name) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = name + "圈";
            c.ownerUid = store.newUser("139" + (store.ids.get() + 10000000L)).id;
            store.circles.put(c.id, c);
            Store.Product p = new Store.Product();
            p.id = store.nextId();
            p.name = name;
            p.trait = "旗舰";
            p.circleId = c.id;
            p.tags.put(1, "续航好");
            p.tags.put(2, "拍照强");
            store.products.put(p.id, p);
            return p;
        }
    }

    @Test
    public void aProductFromTheSearchTakesAReview() {
        TestSupport.backend();
        TestSupport.signIn("13800041101");
        Store.Product p = product("星河 X1");
        SearchResultActivity results = ShopTest.open(SearchResultActivity.class,
                () -> RouterUtils.getInstance().launchSearchResult(null, "星河 X1", 0));
        ((XTabLayout) results.findViewById(R.id.tab_result)).getTabAt(1).select();
        ViewPager pager = results.findViewById(R.id.viewpager);
        RecyclerView found = ((ProductSearchFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1)).mRecyclerView;
        TestSupport.waitUntil("the product found", () -> found.getAdapter().getItemCount() == 1
                && found.findViewHolderForAdapterPosition(0) != null);

        ProductCircleActivity page = ShopTest.open(ProductCircleActivity.class,
                () -> found.findViewHolderForAdapterPosition(0).itemView.performClick());
        TextView name = page.findViewById(R.id.tv_name);
        TestSupport.waitUntil("the product page", () -> name.getText().toString().startsWith("星河 X1"));
        assertEquals("the ratings, which open the reviews, show before the first review too",
                android.view.View.VISIBLE, page.findViewById(R.id.rl_rate).getVisibility());

        Intent commentIntent = next(() -> page.findViewById(R.id.rl_rate).performClick());
        ActivityController<ProductCircleCommentActivity> reviews =
                Robolectric.buildActivity(ProductCircleCommentActivity.class, commentIntent).setup();
        RecyclerView tags = reviews.get().findViewById(R.id.rv_tips);
        TestSupport.waitUntil("the review tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);

        Intent publishIntent = next(() -> reviews.get().findViewById(R.id.rl_bottom).performClick());
        ProductPublishActivity write = Robolectric.buildActivity(ProductPublishActivity.class, publishIntent).setup().get();
        ((RatingBar) write.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) write.findViewById(R.id.edt_text)).setText("续航一整天没问题");
        RecyclerView offered = write.findViewById(R.id.recycler_view);
        TestSupport.waitUntil("the tags offered", () -> offered.findViewHolderForAdapterPosition(0) != null);
        offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag).performClick();
        TestSupport.userPauses();
        write.findViewById(R.id.tv_public).performClick();
        TestSupport.waitUntil("the review sent", write::isFinishing);
        synchronized (StandInBackend.store()) {
            assertEquals(1, p.appraises.size());
            assertEquals(8, p.appraises.get(0).grade);
            assertEquals("[1]", p.appraises.get(0).tagIds.toString());
        }

        reviews.pause().resume();
        TextView mine = reviews.get().findViewById(R.id.tv_desc);
        TestSupport.waitUntil("my review shown", () -> "续航一整天没问题".contentEquals(mine.getText()));
    }

    private static Intent next(Runnable tap) {
        TestSupport.userPauses();
        tap.run();
        return TestSupport.nextStarted();
    }
}
