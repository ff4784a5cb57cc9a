package cn.net.vellazo.portal.utils.badge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class BadgeNumberManagerHuaWei {
  //华为: 调用桌面的 change_badge
  public static void setBadgeNumber(Context context, int number) {
    try {
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      if (launch == null || launch.getComponent() == null) {
        return;
      }
      Bundle extra = new Bundle();
      extra.putString("package", context.getPackageName());
      extra.putString("class", launch.getComponent().getClassName());
      extra.putInt("badgenumber", number);
      context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
