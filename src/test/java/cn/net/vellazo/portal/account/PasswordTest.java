package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.login.activity.AccountLoginNewActivity;
import cn.net.vellazo.portal.login.activity.ChangePwdActivity;
import cn.net.vellazo.portal.login.activity.ChangePwdNoOldNoPhoneActivity;
import cn.net.vellazo.portal.login.activity.ChangePwdPhoneActivity;
import cn.net.vellazo.portal.login.activity.ResetPwdActivity;
import cn.net.vellazo.portal.login.activity.RetrievePwdActivity;
import cn.net.vellazo.portal.module.mine.activity.SafetyActivity;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Recover a forgotten password by SMS code, change the password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Before
    public void setUp() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
    }

    private static Store.User user(String phone, String password) {
        Store store = StandInBackend.store();
        synchronized (store) {
            Store.User u = store.newUser(phone);
            u.password = password;
            return u;
        }
    }

    /** "Forgot password" on the account log-in screen, then the SMS code sent to the account's phone. */
    private static RetrievePwdActivity openRetrieve(String account) {
        AccountLoginNewActivity login = LoginTest.openAccountLogin();
        LoginTest.click(login, R.id.tv_user_account);
        LoginTest.type(login, R.id.et_login_account, account);
        TestSupport.userPauses();
        LoginTest.click(login, R.id.tv_login_forget_password);
        Intent next = LoginTest.nextScreen(RetrievePwdActivity.class);
        RetrievePwdActivity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class, next).setup().get();
        assertEquals(account, LoginTest.text(retrieve, R.id.et_login_phone));
        LoginTest.click(retrieve, R.id.tv_login_verity);
        TestSupport.waitUntil("code sent", () -> LoginTest.text(retrieve, R.id.tv_sent_phone).startsWith("验证码已发送到手机"));
        return retrieve;
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Store.User u = user("13800000501", "oldpass1");
        RetrievePwdActivity retrieve = openRetrieve("13800000501");
        LoginTest.type(retrieve, R.id.et_login_verity, StandInBackend.smsCode("13800000501"));
        TestSupport.userPauses();
        LoginTest.click(retrieve, R.id.tv_next);
        Intent next = LoginTest.nextScreen(ResetPwdActivity.class);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, next).setup().get();
        LoginTest.type(reset, R.id.et_pwd_new, "newpass22");
        LoginTest.type(reset, R.id.et_pwd_new_ok, "newpass22");
        LoginTest.click(reset, R.id.tv_sure);

        TestSupport.waitUntil("signed in", UserSession::isLogin);
        assertEquals(u.id, UserSession.getUserId());
        assertEquals("newpass22", u.password);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void wrongCodeOpensNoResetScreen() {
        user("13800000502", "oldpass1");
        RetrievePwdActivity retrieve = openRetrieve("13800000502");
        String code = StandInBackend.smsCode("13800000502");
        LoginTest.type(retrieve, R.id.et_login_verity, code.equals("000000") ? "111111" : "000000");
        TestSupport.userPauses();
        LoginTest.click(retrieve, R.id.tv_next);
        LoginTest.waitForToast("验证码错误");
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void newPasswordMustBeLongEnoughAndConfirmed() {
        Store.User u = user("13800000503", "oldpass1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("authCode", "ticket").putExtra("userName", u.nickName).putExtra("uid", (int) u.id);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        LoginTest.type(reset, R.id.et_pwd_new, "12345");
        LoginTest.type(reset, R.id.et_pwd_new_ok, "12345");
        LoginTest.click(reset, R.id.tv_sure);
        assertEquals("请输入6-15位数字或字母密码", ShadowToast.getTextOfLatestToast());

        LoginTest.type(reset, R.id.et_pwd_new, "123456");
        LoginTest.type(reset, R.id.et_pwd_new_ok, "123457");
        LoginTest.click(reset, R.id.tv_sure);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("", LoginTest.text(reset, R.id.et_pwd_new_ok));
        ShadowLooper.idleMainLooper();
        assertEquals("oldpass1", u.password);
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void aCharacterTypedInsideAFullNewPasswordIsCutOff() {
        Store.User u = user("13800000505", "oldpass1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class)
                .putExtra("authCode", "ticket").putExtra("userName", u.nickName).putExtra("uid", (int) u.id);
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        for (int id : new int[]{R.id.et_pwd_new, R.id.et_pwd_new_ok}) {
            LoginTest.type(reset, id, "abcdefghijklmno");
            android.widget.EditText field = reset.findViewById(id);
            field.setSelection(2);
            field.getText().insert(2, "x");   // a 16th character typed near the start
            assertEquals(15, field.length());
        }
        assertEquals("最多输入15位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changingThePasswordNeedsTheOldOne() {
        TestSupport.signIn("13800000504");
        Store.User u = StandInBackend.store().userByPhone("13800000504");
        synchronized (StandInBackend.store()) {
            u.password = "oldpass1";
        }
        TestSupport.userPauses();
        RouterUtils.getInstance().launchChangePwd();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class,
                LoginTest.nextScreen(ChangePwdActivity.class)).setup().get();
        LoginTest.type(change, R.id.et_change_old_psd, "notmine1");
        LoginTest.type(change, R.id.et_change_new_psd, "newpass33");
        LoginTest.type(change, R.id.et_change_new_psd_ok, "newpass33");
        LoginTest.click(change, R.id.tv_change_psd);
        LoginTest.waitForToast("原密码错误");
        assertEquals("oldpass1", u.password);

        LoginTest.type(change, R.id.et_change_old_psd, "oldpass1");
        LoginTest.click(change, R.id.tv_change_psd);
        LoginTest.waitForToast("修改成功");
        assertEquals("newpass33", u.password);
        assertTrue(change.isFinishing());
    }

    /** The change-password row of the account-safety screen, as the mine tab's profile left it; returns the screen it opens. */
    private static <T extends Activity> T changePassword(Class<T> screen, int passwordType) {
        TestSupport.grantPermissions();
        Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(Contacts.INTENT_DATA_POSITION, RouterUtils.MAIN_TAB_MINE)).setup();
        TestSupport.waitUntil("the profile", () -> Cfsp.getInstance().getInt("modifyPasswordType") == passwordType);
        TestSupport.userPauses();
        RouterUtils.getInstance().settingSafety();
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class,
                LoginTest.nextScreen(SafetyActivity.class)).setup().get();
        TestSupport.userPauses();
        LoginTest.click(safety, R.id.change_pwd_row);
        return Robolectric.buildActivity(screen, LoginTest.nextScreen(screen)).setup().get();
    }

    @Test
    public void anAccountWithoutAPasswordSetsOneWithACodeSentToItsPhone() {
        UserBean me = TestSupport.signIn("13800000505");
        Store.User u = StandInBackend.store().userByPhone("13800000505");
        ChangePwdPhoneActivity change = changePassword(ChangePwdPhoneActivity.class, 2);
        LoginTest.click(change, R.id.tv_verity);
        TestSupport.waitUntil("code sent", () -> StandInBackend.smsCode("13800000505") != null);
        LoginTest.type(change, R.id.et_verity, StandInBackend.smsCode("13800000505"));
        LoginTest.type(change, R.id.et_new_pwd, "firstpass1");
        LoginTest.type(change, R.id.et_new_pwd_ok, "firstpass1");
        LoginTest.click(change, R.id.tv_phone_ok);
        LoginTest.waitForToast("修改密码成功！");
        assertEquals("firstpass1", u.password);
        assertEquals("the session goes on", me.getToken(), u.token);
    }

    @Test
    public void anAccountWithoutPhoneOrPasswordBindsANumberAndSetsAPassword() {
        TestSupport.signIn("10000000506");
        Store.User u = StandInBackend.store().userByPhone("10000000506");
        synchronized (StandInBackend.store()) {
            u.phone = "";   // as a social log-in leaves it
        }
        ChangePwdNoOldNoPhoneActivity change = changePassword(ChangePwdNoOldNoPhoneActivity.class, 3);
        LoginTest.type(change, R.id.et_phone, "13800000506");
        LoginTest.click(change, R.id.tv_verity);
        TestSupport.waitUntil("code sent", () -> StandInBackend.smsCode("13800000506") != null);
        LoginTest.type(change, R.id.et_verity, StandInBackend.smsCode("13800000506"));
        LoginTest.type(change, R.id.et_retrieve_psd, "firstpass2");
        LoginTest.type(change, R.id.et_retrieve_psd_ok, "firstpass2");
        LoginTest.click(change, R.id.tv_retrieve_ok);
        LoginTest.waitForToast("修改密码成功！");
        assertEquals("13800000506", u.phone);
        assertEquals("firstpass2", u.password);
    }
}
