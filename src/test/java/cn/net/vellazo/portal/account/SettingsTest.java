package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.PersonalCenterBean;
import cn.net.vellazo.portal.module.mine.UserInfoControl;
import cn.net.vellazo.portal.module.mine.activity.AboutAppActivity;
import cn.net.vellazo.portal.module.mine.activity.SettingActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 46 (settings and log-out, token expiry) and job 47 (about and app update). */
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
    private SettingActivity openSettings() {
        TestSupport.userPauses();
        RouterUtils.getInstance().goSetting(new PersonalCenterBean());
        Intent next = LoginTest.nextScreen(SettingActivity.class);
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    @Test
    public void logOutClearsTheSession() {
        TestSupport.signIn("13800004601");
        SettingActivity settings = openSettings();
        LoginTest.click(settings, R.id.btn_tv_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        assertFalse(UserSession.isLogin());
        assertFalse("the old session class sees it too", UserInfoControl.isLogin());
        assertNull(UserSession.getUser());
        assertTrue(settings.isFinishing());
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
}
