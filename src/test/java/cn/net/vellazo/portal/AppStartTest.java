package cn.net.vellazo.portal;

import static org.junit.Assert.*;

import android.content.Intent;

import cn.net.vellazo.portal.module.start.MainActivity;
import cn.net.vellazo.portal.module.start.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The app starts (hot-fix stand-in application -> GfanApplication.onCreate -> splash -> main screen). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensTheMainScreenOnceThePermissionsAreGranted() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull("GfanApplication.onCreate ran", GfanApplication.getInstance());
        TestSupport.backend();
        TestSupport.grantPermissions();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash started the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
