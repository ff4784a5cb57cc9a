/*
 * Two ways to test whether a package is installed: scanning the whole installed-package list, or
 * asking the package manager for that one package.
 */
package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

public class AppUtils {

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        // A null list is treated as not installed, and the loop stops at the first matching name.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (TextUtils.equals(packageName, pInfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean checkAppInstalledTwo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = null;
        boolean isAppInstalled = false;
        try {
            // An unknown package makes getPackageInfo throw NameNotFoundException, which the catch
            // below turns into a false result.
            info = packageManager.getPackageInfo(packageName, 256);
            if (info != null) {
                // 判断手机是否有app
                isAppInstalled = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAppInstalled;
    }
}
