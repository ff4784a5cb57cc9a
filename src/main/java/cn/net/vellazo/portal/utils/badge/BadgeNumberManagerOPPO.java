package cn.net.vellazo.portal.utils.badge;

import android.content.Context;
import android.content.Intent;

public class BadgeNumberManagerOPPO {
  //OPPO: 桌面未读数广播
  public static void setBadgeNumber(Context context, int number) {
    try {
      Intent intent = new Intent("com.oppo.unsettledevent");
      intent.putExtra("pakeageName", context.getPackageName());
      intent.putExtra("number", number);
      intent.putExtra("upgradeNumber", number);
      context.sendBroadcast(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
