/*
 * Attaches a badge count to a notification the caller has already built, by reflection on its
 * extraNotification field. The caller still has to post the notification. Any reflection failure
 * is printed and leaves the notification unchanged.
 */
package cn.net.vellazo.portal.utils.badge;

import android.app.Notification;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeNumberManagerXiaoMi {
  //小米
  public static void setBadgeNumber(Notification notification, int cnt) {
    try {
      //MIUI：通过反射调用 extraNotification 的 setMessageCount 设置角标
      Field field = notification.getClass().getDeclaredField("extraNotification");
      Object extraNotification = field.get(notification);
      Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
      method.invoke(extraNotification, cnt);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
