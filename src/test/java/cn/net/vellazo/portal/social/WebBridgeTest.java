package cn.net.vellazo.portal.social;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.login.activity.LoginNewActivity;
import cn.net.vellazo.portal.module.webview.PublicWebViewActivity;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.widget.header.NavView;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** In-app web pages (/app/web_view) and the H5 bridge `window.Android`. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    /** Opens an H5 page the way the app does (RouterUtils.launchWebView -> /app/web_view). */
    static PublicWebViewActivity openPage(String url) {
        TestSupport.userPauses();
        RouterUtils.getInstance().launchWebView("活动", url);
        Intent intent = TestSupport.nextStarted();
        assertEquals(PublicWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublicWebViewActivity.class, intent).setup().get();
    }

    /** What the page's script reaches as window.Android.&lt;method&gt;(args). */
    static Object callJs(PublicWebViewActivity page, String method, Object... args) throws Exception {
        Object bridge = Shadows.shadowOf(pageView(page.getWindow().getDecorView())).getJavascriptInterface("Android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new AssertionError("no @JavascriptInterface " + method);
    }

    /** The web view that shows the page: the one the page's script finds window.Android on. */
    public static WebView pageView(View v) {
        if (v instanceof WebView && Shadows.shadowOf((WebView) v).getJavascriptInterface("Android") != null) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = pageView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void thePageReadsTheSignedInUserThroughWindowAndroid() throws Exception {
        String base = TestSupport.backend();
        UserBean me = TestSupport.signIn("13900004501");
        PublicWebViewActivity page = openPage(base + "h5/lottery");
        assertNotNull("window.Android is set on the page", pageView(page.getWindow().getDecorView()));

        JSONObject info = new JSONObject((String) callJs(page, "getInfoWithJS"));
        assertEquals(me.getToken(), info.getString("token"));
        assertEquals(String.valueOf(me.getId()), info.getString("uid"));
    }

    @Test
    public void aLinkToAnOutsidePageOpensItWithoutTheUsersInfo() throws Exception {
        TestSupport.backend();
        TestSupport.signIn("13900004502");
        TestSupport.userPauses();
        RouterUtils.getInstance().intentPage("gfanapp://data?url=https://m.example.invalid/activity/42");
        PublicWebViewActivity page = Robolectric.buildActivity(PublicWebViewActivity.class, TestSupport.nextStarted()).setup().get();
        assertNull(callJs(page, "getInfoWithJS"));
    }

    @Test
    public void thePageSetsItsTitleAndSendsASignedOutUserToTheLogIn() throws Exception {
        String base = TestSupport.backend();
        UserSession.logout(org.robolectric.RuntimeEnvironment.getApplication());
        PublicWebViewActivity page = openPage(base + "h5/welfare");
        callJs(page, "performProcess", "{\"method\":\"getPageTitle\",\"data\":{\"pageTitle\":\"福利中心\"}}");
        assertEquals("福利中心", ((NavView) page.findViewById(R.id.nav_view)).getTitleTV().getText().toString());

        TestSupport.userPauses();
        callJs(page, "performProcess", "{\"method\":\"gotoPage\",\"data\":{\"page\":\"chat_nim\",\"other_uid\":\"42\"}}");
        assertEquals(LoginNewActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }
}
