package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.mine.activity.EachOtherActivity;
import cn.net.vellazo.portal.module.mine.activity.MyAllConcernActivity;
import cn.net.vellazo.portal.module.mine.activity.MyFansActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My following, my followers and the mutual follows. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    private Store store;
    private Store.User me, a, b;

    @Before
    public void setUp() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
        store = StandInBackend.store();
    }

    /** Me and two others: a and me follow each other, b only follows me (or only I follow b). */
    private void people(String prefix, boolean iFollowB) {
        long id = TestSupport.signIn(prefix + "0").getId();
        synchronized (store) {
            me = store.users.get(id);
            a = store.newUser(prefix + "1");
            b = store.newUser(prefix + "2");
            me.following.add(a.id);
            a.following.add(me.id);
            if (iFollowB) me.following.add(b.id); else b.following.add(me.id);
        }
    }

    private static List<?> data(Activity screen) {
        for (int id : new int[]{R.id.mRecyclerView, R.id.recyclerview, R.id.recycleView}) {   // the screen's own list
            RecyclerView list = screen.findViewById(id);
            if (list != null && list.getAdapter() != null) {
                return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            }
        }
        throw new AssertionError("no list on " + screen);
    }

    private static int rows(Activity screen) {
        return data(screen).size();
    }

    /** The users listed, by the rows' getUserId(). */
    private static List<Integer> userIds(Activity screen) {
        return rowValues(screen, "getUserId");
    }

    /** One int getter of every row (getUserId, getStatus). */
    private static List<Integer> rowValues(Activity screen, String getter) {
        List<Integer> values = new ArrayList<>();
        for (Object row : data(screen)) {
            try {
                values.add((Integer) row.getClass().getMethod(getter).invoke(row));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return values;
    }

    @Test
    public void myFollowingListsWhoIFollow() {
        people("1380000310", true);
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoMyAllConcerns();
        MyAllConcernActivity screen = Robolectric.buildActivity(MyAllConcernActivity.class,
                LoginTest.nextScreen(MyAllConcernActivity.class)).setup().get();
        TestSupport.waitUntil("the list", () -> rows(screen) == 2);
        assertEquals(Arrays.asList((int) a.id, (int) b.id), userIds(screen));
        assertEquals("a follows me back (互相关注), b doesn't (已关注)", Arrays.asList(1, 0), rowValues(screen, "getStatus"));
    }

    @Test
    public void myFansShowTheMutualOnesAndOpenThem() {
        people("1380000311", false);
        TestSupport.userPauses();
        RouterUtils.getInstance().gotoMyFans();
        MyFansActivity screen = Robolectric.buildActivity(MyFansActivity.class,
                LoginTest.nextScreen(MyFansActivity.class)).setup().get();
        TestSupport.waitUntil("the fans", () -> rows(screen) == 2);
        assertEquals(Arrays.asList((int) a.id, (int) b.id), userIds(screen));
        assertEquals("I follow a back (已关注), not b (+ 关注)", Arrays.asList(1, 0), rowValues(screen, "getStatus"));

        TestSupport.userPauses();
        RouterUtils.getInstance().gotoEachOther(1);
        EachOtherActivity mutual = Robolectric.buildActivity(EachOtherActivity.class,
                LoginTest.nextScreen(EachOtherActivity.class)).setup().get();
        TestSupport.waitUntil("the mutual follows", () -> rows(mutual) == 1);
        assertEquals(Arrays.asList((int) a.id), userIds(mutual));
    }
}
