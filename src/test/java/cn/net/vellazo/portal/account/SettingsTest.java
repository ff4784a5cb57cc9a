package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.adapter2.CircleNoticeAdapter;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.mine.activity.AboutAppActivity;
import cn.net.vellazo.portal.module.mine.activity.PushAndMsgActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingAdviseActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingUserCircleActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings and log-out, token expiry, push and feedback; about and app update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        UserSession.logout(app);
    }

    /** The mine tab opens the settings with the loaded profile. */
    private ActivityController<SettingActivity> settingsScreen() {
        TestSupport.userPauses();
        RouterUtils.getInstance().goSetting(new PersonalCenterBean());
        Intent next = LoginTest.nextScreen(SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, next).setup();
    }

    private SettingActivity openSettings() {
        return settingsScreen().get();
    }

    /** "Push and messages", once the settings hold the push value that setup/get answered. */
    private PushAndMsgActivity openPushAndMsg(SettingActivity settings, int pushNotification) {
        TestSupport.waitUntil("the settings from the backend",
                () -> (int) ReflectionHelpers.getField(settings, "pushNotify") == pushNotification);
        TestSupport.userPauses();
        LoginTest.click(settings, R.id.btn_tv_push_msg_set);
        return Robolectric.buildActivity(PushAndMsgActivity.class, LoginTest.nextScreen(PushAndMsgActivity.class))
                .setup().get();
    }

    @Test
    public void logOutClearsTheSession() {
        TestSupport.signIn("13800004601");
        TestSupport.grantPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup().get();
        View name = main.findViewById(R.id.tv_user_name);
        TestSupport.waitUntil("the mine tab signed in", () -> name.isShown() && !LoginTest.text(main, R.id.tv_user_name).isEmpty());
        SettingActivity settings = openSettings();
        LoginTest.click(settings, R.id.btn_tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        assertFalse(UserSession.isLogin());
        assertFalse("the old session class sees it too", UserInfoControl.isLogin());
        assertNull(UserSession.getUser());
        assertTrue(settings.isFinishing());
        ShadowLooper.idleMainLooper();
        assertFalse("the mine tab hides the old user's name", name.isShown());
        assertTrue("and offers the log-in", main.findViewById(R.id.ll_not_login).isShown());
    }

    @Test
    public void expiredTokenLogsOut() {
        TestSupport.signIn("13800004602");
        Store store = StandInBackend.store();
        synchronized (store) {
            store.userByPhone("13800004602").token = "signed-in-elsewhere";
        }
        openSettings();   // loads the settings with the old token: the backend answers 000020086
        TestSupport.waitUntil("logged out", () -> !UserSession.isLogin());
        assertFalse(UserInfoControl.isLogin());
    }

    @Test
    public void aboutSaysTheAppIsUpToDate() {
        SettingActivity settings = openSettings();
        TestSupport.userPauses();
        LoginTest.click(settings, R.id.item_tv_as_gf_app);
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class,
                LoginTest.nextScreen(AboutAppActivity.class)).setup().get();
        assertTrue(LoginTest.text(about, R.id.tvAppVerInfo).startsWith("示例V"));
        LoginTest.click(about, R.id.tvAppVer);
        LoginTest.waitForToast("已经是最新版本啦~");
    }

    @Test
    public void theBackArrowAtTheScreenEdgeClosesTheSettings() {
        TestSupport.signIn("13800004608");
        SettingActivity settings = openSettings();
        TestSupport.waitUntil("the settings from the backend", () -> (int) ReflectionHelpers.getField(settings, "pushNotify") == 1);
        View back = settings.findViewById(R.id.left_icon);
        int[] at = new int[2];
        back.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {   // a finger's tap on the arrow
            settings.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    action, at[0] + back.getWidth() / 2f, at[1] + back.getHeight() / 2f, 0));
        }
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aPushSwitchTurnedOffStaysOff() {
        TestSupport.signIn("13800004603");
        ActivityController<SettingActivity> settings = settingsScreen();
        PushAndMsgActivity push = openPushAndMsg(settings.get(), 1);
        Switch take = push.findViewById(R.id.take);
        assertTrue("pushes are on for a new user", take.isChecked());
        take.performClick();
        assertEquals(View.GONE, push.findViewById(R.id.sign_in_push).getVisibility());
        Store store = StandInBackend.store();
        TestSupport.waitUntil("kept on the backend", () -> {
            synchronized (store) {
                return Integer.valueOf(0).equals(store.userByPhone("13800004603").settings.get("pushNotification"));
            }
        });

        push.finish();
        settings.pause().resume();   // back on the settings, which load them again
        PushAndMsgActivity again = openPushAndMsg(settings.get(), 0);
        assertFalse(((Switch) again.findViewById(R.id.take)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.content_push).getVisibility());
    }

    @Test
    public void feedbackWithAPhotoReachesTheBackend() throws Exception {
        TestSupport.grantPermissions();
        UserBean me = TestSupport.signIn("13800004604");
        SettingActivity settings = openSettings();
        TestSupport.userPauses();
        LoginTest.click(settings, R.id.item_tv_advise);
        SettingAdviseActivity advise = Robolectric.buildActivity(SettingAdviseActivity.class,
                LoginTest.nextScreen(SettingAdviseActivity.class)).setup().get();

        TestSupport.userPauses();
        LoginTest.click(advise, R.id.iv_pick);
        ShadowActivity shadow = Shadows.shadowOf(advise);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("the picture picker opened", pick);
        File photo = new File(advise.getCacheDir(), "album/crash.png");
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB), "png", photo);
        Store store = StandInBackend.store();
        int attachments;
        synchronized (store) {
            attachments = store.attachments.size();
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestSupport.waitUntil("the photo uploaded", () -> {
            synchronized (store) {
                return store.attachments.size() == attachments + 1;
            }
        });

        LoginTest.click(advise, R.id.cb_crash);
        LoginTest.type(advise, R.id.et_introduce, "太短了");
        TestSupport.userPauses();
        LoginTest.click(advise, R.id.btn_commit);
        assertEquals("至少输入10个字~", ShadowToast.getTextOfLatestToast());
        LoginTest.type(advise, R.id.et_introduce, "打开圈子首页的时候应用闪退了");
        TestSupport.userPauses();
        LoginTest.click(advise, R.id.btn_commit);
        LoginTest.waitForToast("谢谢您的反馈~");
        assertTrue(advise.isFinishing());
        synchronized (store) {
            String[] last = store.proposals.get(store.proposals.size() - 1);
            assertEquals(String.valueOf(me.getId()), last[0]);
            assertEquals("打开圈子首页的时候应用闪退了", last[1]);
            assertEquals("the ticked reason is the proposal type", "闪退", last[3]);
        }
    }

    @Test
    public void pushForOneCircleIsSwitchedOnInItsRow() {
        UserBean me = TestSupport.signIn("13800004605");
        Store store = StandInBackend.store();
        Store.Member member = new Store.Member();   // a new member: the circle's pushes on
        synchronized (store) {
            Store.Circle c = new Store.Circle();
            c.id = store.nextId();
            c.name = "推送圈" + c.id;
            c.ownerUid = me.getId();
            member.uid = me.getId();
            member.leaguerId = store.nextId();
            c.members.put(member.uid, member);
            store.circles.put(c.id, c);
        }
        PushAndMsgActivity push = openPushAndMsg(openSettings(), 1);
        TestSupport.userPauses();
        LoginTest.click(push, R.id.sign_in_push);
        SettingUserCircleActivity screen = Robolectric.buildActivity(SettingUserCircleActivity.class,
                LoginTest.nextScreen(SettingUserCircleActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        TestSupport.waitUntil("my circles", () -> ((CircleNoticeAdapter) list.getAdapter()).getData().size() == 1);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tv_circle_name)).getText().toString().startsWith("推送圈"));
        Switch allow = row.findViewById(R.id.switch_notice_status);
        assertTrue(allow.isChecked());
        allow.performClick();
        TestSupport.waitUntil("stopped on the backend", () -> {
            synchronized (store) {
                return "1".equals(member.allowPush);
            }
        });
        allow.performClick();
        TestSupport.waitUntil("allowed on the backend", () -> {
            synchronized (store) {
                return "0".equals(member.allowPush);
            }
        });
    }

    @Test
    public void aFeedbackTypeTickedOffAgainIsNotSent() {
        TestSupport.signIn("13800004606");
        SettingActivity settings = openSettings();
        TestSupport.userPauses();
        LoginTest.click(settings, R.id.item_tv_advise);
        SettingAdviseActivity advise = Robolectric.buildActivity(SettingAdviseActivity.class,
                LoginTest.nextScreen(SettingAdviseActivity.class)).setup().get();
        LoginTest.click(advise, R.id.cb_crash);
        LoginTest.click(advise, R.id.cb_browse);
        LoginTest.click(advise, R.id.cb_browse);   // 浏览卡顿 ticked off again
        LoginTest.type(advise, R.id.et_introduce, "打开圈子首页的时候应用闪退了");
        LoginTest.click(advise, R.id.btn_commit);
        LoginTest.waitForToast("谢谢您的反馈~");
        Store store = StandInBackend.store();
        synchronized (store) {
            assertEquals("闪退", store.proposals.get(store.proposals.size() - 1)[3]);
        }
    }

    @Test
    public void theCacheClearsAgainOnceItHasGrown() throws Exception {
        TestSupport.signIn("13800004607");
        SettingActivity settings = openSettings();
        for (String name : new String[]{"first.jpg", "second.jpg"}) {
            File cached = new File(settings.getCacheDir(), "pictures/" + name);
            cached.getParentFile().mkdirs();
            java.nio.file.Files.write(cached.toPath(), new byte[4096]);
            LoginTest.click(settings, R.id.item_tv_clear_cache);
            assertTrue("asked before clearing " + name, ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
            TestSupport.waitUntil("cleared", () -> !cached.exists() && "清除缓存成功~".equals(ShadowToast.getTextOfLatestToast()));
            ShadowToast.reset();
        }
    }
}
