/*
 * Looks up an ARouter provider by its interface type through the global ARouter instance.
 */
package cn.net.vellazo.portal.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class RouterNavigator {

    public static <T> T navigate(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
