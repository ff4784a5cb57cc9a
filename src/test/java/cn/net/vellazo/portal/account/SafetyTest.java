package cn.net.vellazo.portal.account;

import static org.junit.Assert.*;

import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.account.presenter.BindThirdView;
import cn.net.vellazo.portal.account.presenter.ThirdBindPresenter;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.login.activity.BindPhoneNewActivity;
import cn.net.vellazo.portal.login.activity.BindPhoneReultActivity;
import cn.net.vellazo.portal.module.mine.activity.SafetyActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.RouterUtils;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Bind a phone to the account; bind / unbind WeChat, QQ, Weibo on the account-safety screen. */
@RunWith(RobolectricTestRunner.class)
public class SafetyTest {

    private Store store;

    @Before
    public void setUp() {
        TestSupport.backend();
        UserSession.logout(RuntimeEnvironment.getApplication());
        store = StandInBackend.store();
    }

    /** A signed-in account that has no phone (as a social log-in leaves it). */
    private Store.User noPhoneUser(String placeholder) {
        long id = TestSupport.signIn(placeholder).getId();
        synchronized (store) {
            Store.User u = store.users.get(id);
            u.phone = "";
            return u;
        }
    }

    private BindPhoneNewActivity openBindPhone(String mobile) {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchBindPhone();
        BindPhoneNewActivity bind = Robolectric.buildActivity(BindPhoneNewActivity.class,
                LoginTest.nextScreen(BindPhoneNewActivity.class)).setup().get();
        LoginTest.type(bind, R.id.et_bind_phone, mobile);
        LoginTest.click(bind, R.id.tv_bind_verity);
        return bind;
    }

    @Test
    public void bindAPhoneWithItsSmsCode() {
        Store.User u = noPhoneUser("10000000601");
        Cfsp.getInstance().putString("mobile", u.phone);   // what the mine tab stores from the profile it loads
        TestSupport.userPauses();
        RouterUtils.getInstance().settingSafety();
        ActivityController<SafetyActivity> safety = Robolectric.buildActivity(SafetyActivity.class,
                LoginTest.nextScreen(SafetyActivity.class)).setup();
        assertEquals("绑定手机号", LoginTest.text(safety.get(), R.id.phone_no));
        safety.pause().stop();
        BindPhoneNewActivity bind = openBindPhone("13800000601");
        TestSupport.waitUntil("code sent", () -> LoginTest.text(bind, R.id.tv_bind_sent_phone).startsWith("验证码已发送到手机"));
        LoginTest.type(bind, R.id.et_bind_verity, StandInBackend.smsCode("13800000601"));
        TestSupport.userPauses();
        LoginTest.click(bind, R.id.tv_bind_ok);
        LoginTest.waitForToast("绑定成功");
        assertEquals("13800000601", u.phone);
        assertEquals("13800000601", UserSession.getUserPhone());
        assertEquals("13800000601", LoginTest.nextScreen(BindPhoneReultActivity.class).getStringExtra("mobile"));
        safety.restart().start().resume();   // back on the safety screen
        assertEquals("138****0601", LoginTest.text(safety.get(), R.id.phone_no));
    }

    @Test
    public void numberOfAnotherAccountIsRefused() {
        synchronized (store) {
            store.newUser("13800000602");
        }
        Store.User u = noPhoneUser("10000000602");
        BindPhoneNewActivity bind = openBindPhone("13800000602");
        TestSupport.waitUntil("the warning", () -> ShadowDialog.getLatestDialog() != null);
        String warning = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
        assertTrue(warning, warning.startsWith("手机号13800000602已于另一个") && !warning.contains("<font"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        LoginTest.waitForToast("该手机号已绑定其他账号");
        assertEquals("", u.phone);
        assertNull(StandInBackend.smsCode("13800000602"));
    }

    @Test
    public void socialAccountsCanBeUnboundButNotBound() {
        Store.User u = noPhoneUser("10000000603");
        synchronized (store) {
            u.phone = "13800000603";
            u.wechat = "wx-openid";
        }
        // what the mine tab stores from the profile it loads
        Cfsp.getInstance().putString("mobile", u.phone);
        Cfsp.getInstance().putString("wechat", u.wechat);
        TestSupport.userPauses();
        RouterUtils.getInstance().settingSafety();
        SafetyActivity safety = Robolectric.buildActivity(SafetyActivity.class,
                LoginTest.nextScreen(SafetyActivity.class)).setup().get();
        assertEquals("已绑定", LoginTest.text(safety, R.id.wechat_status));

        LoginTest.click(safety, R.id.wechat_row);   // the WeChat row
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        LoginTest.waitForToast("解绑成功!");
        assertEquals("未绑定", LoginTest.text(safety, R.id.wechat_status));
        assertEquals("", u.wechat);

        LoginTest.click(safety, R.id.wechat_row);   // bind again: the stand-in has no WeChat
        assertEquals("请安装微信客户端", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", u.wechat);
    }

    @Test
    public void aRefusedUnbindReachesTheUnbindFailureCallback() {
        List<String> calls = new ArrayList<>();
        ThirdBindPresenter presenter = new ThirdBindPresenter(RuntimeEnvironment.getApplication());
        presenter.setView((BindThirdView) Proxy.newProxyInstance(BindThirdView.class.getClassLoader(),
                new Class<?>[]{BindThirdView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bindType", "qq");
        presenter.bindSocialAccount(paramsMap);   // signed out: the server refuses
        TestSupport.waitUntil("the reply", () -> !calls.isEmpty());
        assertEquals("[onUnbindFailure]", calls.toString());
    }
}
