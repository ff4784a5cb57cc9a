package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.retrofit.convert.AddCookiesInterceptor;
import cn.net.vellazo.portal.retrofit.convert.ReceivedCookiesInterceptor;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Log in / register with phone + SMS code or account + password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private Application app;

    @Before
    public void setUp() {
        TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        UserSession.logout(app);
        // screens of earlier tests are still on the app's activity stack: a fresh app has none
        ActivityManager2.getInstance().finishAllActivities();
    }

    /** The app's way in: launchLogin, then "account login" on the login screen. */
    static AccountLoginNewActivity openAccountLogin() {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchLogin();
        Intent login = nextScreen(LoginNewActivity.class);
        LoginNewActivity loginScreen = Robolectric.buildActivity(LoginNewActivity.class, login).setup().get();
        TestSupport.userPauses();
        click(loginScreen, R.id.iv_account_login);
        Intent account = nextScreen(AccountLoginNewActivity.class);
        return Robolectric.buildActivity(AccountLoginNewActivity.class, account).setup().get();
    }

    /** The screen the app started last (ARouter's interceptors run off the main thread). */
    static Intent nextScreen(Class<? extends Activity> screen) {
        Intent next = TestSupport.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(Activity a, int id) {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForToast(String text) {
        TestSupport.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String requestCode(AccountLoginNewActivity a, String phone) {
        type(a, R.id.et_login_phone, phone);
        click(a, R.id.tv_login_verity);
        TestSupport.waitUntil("code sent", () -> text(a, R.id.tv_sent_phone).startsWith("验证码已发送到手机"));
        return StandInBackend.smsCode(phone);
    }

    @Test
    public void smsCodeRegistersAndSignsIn() {
        AccountLoginNewActivity a = openAccountLogin();
        String code = requestCode(a, "13800000401");
        assertFalse("resend waits for the countdown", a.findViewById(R.id.tv_login_verity).isEnabled());
        type(a, R.id.et_login_verity, code);
        click(a, R.id.tv_login);
        TestSupport.waitUntil("signed in", UserSession::isLogin);

        Store.User u = StandInBackend.store().userByPhone("13800000401");
        assertNotNull("the first SMS log-in registers the number", u);
        assertEquals(u.id, UserSession.getUserId());
        assertEquals(u.token, UserSession.getToken2());
        assertTrue("the log-in screens close", a.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        AccountLoginNewActivity a = openAccountLogin();
        String code = requestCode(a, "13800000402");
        type(a, R.id.et_login_verity, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_login);
        waitForToast("验证码错误");
        assertFalse(UserSession.isLogin());
        assertFalse(a.isFinishing());
    }

    @Test
    public void invalidPhoneGetsNoCode() {
        AccountLoginNewActivity a = openAccountLogin();
        type(a, R.id.et_login_phone, "12345");
        click(a, R.id.tv_login_verity);
        assertEquals("手机号不合法!", ShadowToast.getTextOfLatestToast());
        assertNull(StandInBackend.smsCode("12345"));
    }

    @Test
    public void passwordLogInChecksThePassword() {
        Store.User u;
        Store store = StandInBackend.store();
        synchronized (store) {
            u = store.newUser("13800000403");
            u.password = "secret66";
        }
        AccountLoginNewActivity a = openAccountLogin();
        click(a, R.id.tv_user_account);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_account_psd).getVisibility());
        type(a, R.id.et_login_account, "13800000403");
        type(a, R.id.et_login_password, "wrong666");
        click(a, R.id.tv_login);
        waitForToast("账号或密码错误");
        assertFalse(UserSession.isLogin());

        type(a, R.id.et_login_password, "secret66");
        click(a, R.id.tv_login);
        TestSupport.waitUntil("signed in", UserSession::isLogin);
        assertEquals(u.id, UserSession.getUserId());
    }

    @Test
    public void aCookieThatALaterAnswerSetsKeepsTheSessionCookieOfTheSignIn() throws Exception {
        String[] answers = {"SESSION=s1; Path=/", "lang=zh; Path=/", "SESSION=s2; Path=/", null};
        List<List<String>> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AddCookiesInterceptor())
                .addInterceptor(new ReceivedCookiesInterceptor())
                .addInterceptor(chain -> {   // the server: each answer sets the next cookie of the list
                    String setCookie = answers[sent.size()];
                    sent.add(chain.request().headers("Cookie"));
                    Response.Builder r = new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, ""));
                    return (setCookie == null ? r : r.header("Set-Cookie", setCookie)).build();
                }).build();
        for (int i = 0; i < answers.length; i++) {
            client.newCall(new Request.Builder().url("http://127.0.0.1/").build()).execute().close();
        }
        assertEquals(new HashSet<>(Arrays.asList("SESSION=s1", "lang=zh")), new HashSet<>(sent.get(2)));
        assertEquals("a new session replaces the old one", new HashSet<>(Arrays.asList("SESSION=s2", "lang=zh")), new HashSet<>(sent.get(3)));
    }
}
