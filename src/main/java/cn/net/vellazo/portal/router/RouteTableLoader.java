package cn.net.vellazo.portal.router;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.util.HashSet;
import java.util.Set;

/**
 * ARouter 1.5.2 finds its route tables (the classes in com.alibaba.android.arouter.routes) by
 * scanning the app's dex files; out of debug mode, when the app version has not changed since the
 * last scan, it reads the class names it cached then from the "SP_AROUTER_CACHE" preferences
 * instead. A host without dex files (Robolectric) has nothing to scan, so before ARouter.init this
 * writes that cache: the tables' names and the current version.
 */
public class RouteTableLoader {

    private static final String SP_CACHE = "SP_AROUTER_CACHE";

    public static void install(Context context) {
        // a host that ran the application before in this process (Robolectric, test after test) still holds the
        // tables and interceptors it loaded: ARouter.destroy() keeps them out of debug mode, and init refuses duplicates
        LogisticsCenter.suspend();
        Set<String> tables = new HashSet<>();
        tables.add(ARouter$$Root$$app.class.getName());
        tables.add(ARouter$$Providers$$app.class.getName());
        tables.add(ARouter$$Interceptors$$app.class.getName());
        // arouter-api's own tables: the interceptor and autowired services
        tables.add(ARouter$$Root$$arouterapi.class.getName());
        tables.add(ARouter$$Providers$$arouterapi.class.getName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
