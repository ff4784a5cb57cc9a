/*
 * Wraps ARouter navigation. The public start overloads fill in defaults (a null bundle, request
 * code -1) and all pass into one private method that builds the route, attaches the extras and
 * navigates with a logging callback. startService looks up a provider by class through the same
 * router instance.
 */
package cn.net.vellazo.portal.router;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterUtils {

    public static void start(Activity activity, String path, Bundle bundle, int requestCode) {
        _start(activity, path, bundle, requestCode);
    }

    public static void start(Activity activity, String path) {
        // Request code -1 asks ARouter to start the target without expecting a result.
        _start(activity, path, null, -1);
    }

    public static void start(Activity activity, String path, int requestCode) {
        _start(activity, path, null, requestCode);
    }

    public static void start(Activity activity, String path, Bundle bundle) {
        _start(activity, path, bundle, -1);
    }

    private static void _start(Activity activity, String path, Bundle bundle, int requestCode) {
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .navigation(activity, requestCode, new NavCallback() {
                    @Override
                    public void onFound(Postcard postcard) {
                        Log.d("ARouter", "找到了");
                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        Log.d("ARouter", "找不到了");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {
                        Log.d("ARouter", "跳转完了");
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        Log.d("ARouter", "被拦截了");
                    }
                });
    }

    /**
     * Looks up a registered provider by its class rather than by a path string, and returns it
     * typed as T.
     */
    public static <T> T startService(Class<? extends T> servicePath) {
        return ARouter.getInstance()
                .navigation(servicePath);
    }

}
