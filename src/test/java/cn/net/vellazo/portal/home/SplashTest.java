package cn.net.vellazo.portal.home;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.dao.access.DaoProvider;
import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.start.SplashActivity;
import cn.net.vellazo.portal.prefs.SpKeys;
import cn.net.vellazo.portal.utils.dialog.PermissDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 2 and 3: the splash screen's permission dialogs, its cached ad and "no ad" paths; the start's ad and pop-up calls. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static String cache(String key) {
        return DaoProvider.getInstance().getCacheDao().get(key);
    }

    @Test
    public void permissionsDeniedShowThePermissionDialogAndItsButtonAsksForThem() {
        TestSupport.backend();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.PERMISS_TIP, "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PermissDialog);
        assertTrue(d.isShowing());
        assertEquals("为了正常使用，请允许获取电话、存储和定位权限", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        assertFalse(d.isShowing());
        assertEquals(5, Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("true", cache(SpKeys.PERMISS_TIP));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Shadows.shadowOf(splash).getNextStartedActivity().getAction());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull("no main screen without the permissions", Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storageDeniedForGoodSendsTheUserToSettings() {
        TestSupport.backend();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.PERMISS_TIP, "true");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.tv_content)).getText().toString().startsWith("存储权限已被禁止"));
        assertEquals("去设置", ((TextView) d.findViewById(R.id.btn_positive)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        Intent settings = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("settings opened", settings);
        assertNotEquals(MainActivity.class.getName(), String.valueOf(settings.getComponent()));
    }

    @Test
    public void withoutACachedAdTheSplashHidesTheAdViewsAndOpensTheMainScreen() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "{\"image_url\":\"http://127.0.0.1:1/Ad/gone.png\",\"type\":0}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull("no dialog once allowed", ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, splash.findViewById(R.id.riv_ad_image).getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anAdCachedOnTheLastLaunchShowsWithItsSkipCountdown() throws Exception {
        TestSupport.backend();
        TestSupport.grantPermissions();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Ad/spring.png");
        image.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB), "png", image);
        DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "{\"image_url\":\"http://127.0.0.1:1/Ad/spring.png\",\"type\":0}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.riv_ad_image).getVisibility());
        assertEquals("3 跳过", ((TextView) splash.findViewById(R.id.ad_skip)).getText().toString());
    }

    @Test
    public void mainScreenClearsTheCachedAdAndShowsNoPopUpWhenTheBackendBooksNone() {
        TestSupport.backend();
        DaoProvider.getInstance().getCacheDao().put(SpKeys.SPLASH_AD, "{\"image_url\":\"http://x/old.png\",\"type\":0}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil("splash ad answer", () -> "".equals(cache(SpKeys.SPLASH_AD)));
        assertFalse(main.isFinishing());
        assertNull("no raffle or first-frame pop-up", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
