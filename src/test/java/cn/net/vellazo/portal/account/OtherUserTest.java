package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.circle.activity.TipOffUserActivity;
import cn.net.vellazo.portal.module.mine.activity.UserMainPageActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile page: follow / unfollow, a private message once followed, report the user. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

    private Store store;
    private Store.User other;

    @Before
    public void setUp() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
        store = StandInBackend.store();
    }

    private Store.User other(String phone, String nick) {
        synchronized (store) {
            Store.User u = store.newUser(phone);
            u.nickName = nick;
            u.autograph = "你好";
            return u;
        }
    }

    private BooleanSupplier inStore(BooleanSupplier condition) {
        return () -> {
            synchronized (store) {
                return condition.getAsBoolean();
            }
        };
    }

    private UserMainPageActivity openProfile(long uid) {
        TestSupport.userPauses();
        RouterUtils.getInstance().otherPeople(uid);
        UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class,
                LoginTest.nextScreen(UserMainPageActivity.class)).setup().get();
        TestSupport.waitUntil("the profile", () -> other.nickName.equals(LoginTest.text(page, R.id.tv_user_name)));
        return page;
    }

    @Test
    public void followAndUnfollowFromTheProfile() {
        other = other("13800002801", "别人2801");
        long me = TestSupport.signIn("13800002802").getId();
        UserSession.saveUserToken(UserSession.getToken2());   // what the IM log-in uses
        Store.User meInStore = store.users.get(me);
        UserMainPageActivity page = openProfile(other.id);
        assertEquals("你好", LoginTest.text(page, R.id.tv_single));
        assertEquals("0", LoginTest.text(page, R.id.tv_bean_vermicelli));
        LoginTest.click(page, R.id.tv_private_letter);
        LoginTest.waitForToast("由于对方隐私设置无法私信~");   // only a follower may write

        LoginTest.click(page, R.id.iv_not_attention);
        TestSupport.waitUntil("the follow stored", inStore(() -> meInStore.following.contains(other.id)));
        TestSupport.waitUntil("one fan shown", () -> "1".equals(LoginTest.text(page, R.id.tv_bean_vermicelli)));
        LoginTest.click(page, R.id.tv_private_letter);
        LoginTest.nextScreen(P2PMessageActivity.class);
        TestSupport.userPauses();

        LoginTest.click(page, R.id.iv_not_attention);
        TestSupport.waitUntil("the follow taken back", inStore(() -> !meInStore.following.contains(other.id)));
    }

    @Test
    public void loggedOutFollowAsksToLogIn() {
        other = other("13800002803", "别人2803");
        UserMainPageActivity page = openProfile(other.id);
        TestSupport.userPauses();
        LoginTest.click(page, R.id.iv_not_attention);
        LoginTest.nextScreen(cn.net.vellazo.portal.login.activity.LoginNewActivity.class);
        TestSupport.userPauses();
        assertTrue(inStore(() -> store.fansOf(other.id).isEmpty()).getAsBoolean());
    }

    @Test
    public void reportTheUser() {
        other = other("13800002804", "别人2804");
        long me = TestSupport.signIn("13800002805").getId();
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("/app/tipoff_user?uid=" + other.id);
        TipOffUserActivity report = Robolectric.buildActivity(TipOffUserActivity.class,
                LoginTest.nextScreen(TipOffUserActivity.class)).setup().get();
        android.support.v7.widget.RecyclerView list = report.findViewById(R.id.rv_tipoff_info_list);
        TestSupport.waitUntil("the reasons", () -> list.getAdapter().getItemCount() > 0);
        int before;
        synchronized (store) {
            before = store.reports.size();
        }
        LoginTest.click(report, R.id.tv_commit);
        LoginTest.waitForToast("举报成功");
        synchronized (store) {
            assertEquals(before + 1, store.reports.size());
            String[] row = store.reports.get(store.reports.size() - 1);
            assertEquals(String.valueOf(me), row[0]);
            assertEquals(String.valueOf(other.id), row[1]);
        }
        assertTrue(report.isFinishing());
    }
}
