package cn.net.vellazo.portal;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.bean.UserBean;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.utils.JsonUtils;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** Shared by the Robolectric tests: the stand-in backend, the runtime permissions, waiting for replies. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in backend once and points both network stacks at it (before any request). */
    public static String backend() {
        return StandInBackend.startAndPointApp();
    }

    /**
     * A user registered on the stand-in backend and kept in the app's session, as a log-in leaves it
     * (for the tests of what lies behind the log-in; the log-in test itself goes through its screen).
     */
    public static UserBean signIn(String mobile) {
        Store store = StandInBackend.store();
        Store.User u;
        synchronized (store) {
            u = store.newUser(mobile);
            u.token = "token" + u.id;
        }
        UserBean user = JsonUtils.fromJson("{\"id\":" + u.id + ",\"token\":\"" + u.token + "\",\"phone\":\""
                + mobile + "\",\"name\":\"" + u.nickName + "\",\"username\":\"" + u.nickName + "\"}", UserBean.class);
        UserSession.saveUser(user);
        return user;
    }

    /** What the user allows in the system permission dialog that the splash screen asks for. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Runs the main looper until the condition holds; replies arrive from background threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * A user's moment between two taps: the router drops a navigation within 500 ms of the last one
     * (PreventContinuousInterceptor), and ButterKnife a tap until a main-looper post re-arms it, a post
     * that a test which ended right after a tap took with it.
     */
    public static void userPauses() {
        long until = System.currentTimeMillis() + 550;
        waitUntil("a moment between taps", () -> System.currentTimeMillis() >= until);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Whether a user sees the view on the screen as it opens: shown, with room, inside its window. */
    public static boolean onScreen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] >= 0
                && at[1] + v.getHeight() <= v.getRootView().getHeight();
    }

    /** The next screen the app starts (ARouter's interceptors run off the main thread first). */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("the next screen",
                () -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
