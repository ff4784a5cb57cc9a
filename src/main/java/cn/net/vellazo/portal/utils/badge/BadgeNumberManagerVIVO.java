package cn.net.vellazo.portal.utils.badge;

import android.content.Context;
import android.content.Intent;

public class BadgeNumberManagerVIVO {
  //VIVO: 桌面未读数广播
  public static void setBadgeNumber(Context context, int number) {
    try {
      Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
      if (launch == null || launch.getComponent() == null) {
        return;
      }
      Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
      intent.putExtra("packageName", context.getPackageName());
      intent.putExtra("className", launch.getComponent().getClassName());
      intent.putExtra("notificationNum", number);
      context.sendBroadcast(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
