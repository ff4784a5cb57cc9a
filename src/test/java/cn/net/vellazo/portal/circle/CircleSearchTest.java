package cn.net.vellazo.portal.circle;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.circle.search.CircleSearchActivity;
import cn.net.vellazo.portal.module.circle.search.CircleSearchResultActivity;
import cn.net.vellazo.portal.module.newcircle.NewCircleActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchMainActivity;
import cn.net.vellazo.portal.module.newsearch.activity.NewSearchResultActivity;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching within one circle finds that circle's posts only. */
@RunWith(RobolectricTestRunner.class)
public class CircleSearchTest {

    static Store.Post post(long circleId, String text) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User author = store.newUser("139" + (30000000 + store.nextId()));
            Store.Post p = new Store.Post();
            p.tid = store.nextId();
            p.uid = author.id;
            p.circleId = circleId;
            p.text = text;
            store.posts.put(p.tid, p);
            return p;
        }
    }

    /** Whether a text is on screen; a list is scrolled to its end first, as a user would. */
    static boolean shows(View v, String text) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void searchingInACircleListsOnlyThatCirclesPosts() {
        TestSupport.backend();
        TestSupport.signIn("13800270001");
        Store.Circle c = CirclePageTest.circle("跑步圈", "0");
        Store.Circle other = CirclePageTest.circle("别的圈", "0");
        post(c.id, "跑鞋测评：圈内");
        post(other.id, "跑鞋测评：圈外");

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoCircleSearchPage((int) c.id);
        CircleSearchActivity search = Robolectric.buildActivity(CircleSearchActivity.class, TestSupport.nextStarted()).setup().get();
        EditText box = ((cn.net.vellazo.portal.widget.header.NavView) search.findViewById(cn.net.vellazo.portal.R.id.nav_view)).getSearchEt();
        box.setText("跑鞋");
        TestSupport.userPauses();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent next = TestSupport.nextStarted();
        assertEquals("跑鞋", next.getStringExtra("keyWord"));
        CircleSearchResultActivity result = Robolectric.buildActivity(CircleSearchResultActivity.class, next).setup().get();
        View root = result.getWindow().getDecorView();
        TestSupport.waitUntil("the circle's post", () -> shows(root, "跑鞋测评：圈内"));
        assertFalse(shows(root, "跑鞋测评：圈外"));
    }

    @Test
    public void theCirclePagesSearchFindsOnlyThatCirclesPosts() {
        TestSupport.backend();
        TestSupport.signIn("13800270002");
        Store.Circle c = CirclePageTest.circle("骑行圈", "0");
        Store.Circle other = CirclePageTest.circle("另一个圈", "0");
        for (Store.Post p : new Store.Post[]{post(c.id, "头盔推荐：圈内"), post(other.id, "头盔推荐：圈外")}) {
            synchronized (StandInBackend.store()) {
                p.title = p.text;
            }
        }
        NewCircleActivity page = CirclePageTest.open(c.id);
        TestSupport.userPauses();
        page.findViewById(R.id.ivSearch).performClick();
        Activity main = Robolectric.buildActivity(NewSearchMainActivity.class, TestSupport.nextStarted()).setup().get();
        EditText box = main.findViewById(R.id.et_new_search_main);
        box.setText("头盔");
        TestSupport.userPauses();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, TestSupport.nextStarted()).setup().get();
        ((ViewPager) result.findViewById(R.id.viewpager)).setCurrentItem(4);   // the posts tab
        View root = result.getWindow().getDecorView();
        TestSupport.waitUntil("the circle's post", () -> shows(root, "头盔推荐：圈内"));
        assertFalse(shows(root, "头盔推荐：圈外"));
    }
}
