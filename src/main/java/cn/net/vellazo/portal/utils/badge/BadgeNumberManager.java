/*
 * Sets the badge count shown on the app's launcher icon. A static block reads the device
 * manufacturer once, when the class loads, and picks one strategy that all instances share. from()
 * wraps a Context in a new instance, and setBadgeNumber passes that Context and the count to the
 * strategy. Huawei, OPPO and vivo hand off to their own helper classes, and Xiaomi posts a
 * notification that carries the count. Any other maker gets a strategy that does nothing.
 */
package cn.net.vellazo.portal.utils.badge;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.net.vellazo.portal.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BadgeNumberManager {
  private static final Impl IMPL;

  static {
    String manufacturer = Build.MANUFACTURER;
    // Matching ignores case, so a maker reported as "HUAWEI" or "huawei" still takes the Huawei
    // path. Makers that are listed in MobileBrand but not tested here, such as Samsung or Meizu,
    // fall through to ImplBase.
    IMPL = manufacturer.equalsIgnoreCase(MobileBrand.HUAWEI) ? new ImplHuaWei()
        : manufacturer.equalsIgnoreCase(MobileBrand.XIAOMI) ? new ImplXiaoMi()
            : manufacturer.equalsIgnoreCase(MobileBrand.VIVO) ? new ImplVIVO()
                : manufacturer.equalsIgnoreCase(MobileBrand.OPPO) ? new ImplOPPO() : new ImplBase();
  }

  private Context mContext;

  private BadgeNumberManager(Context context) {
    mContext = context;
  }

  public static BadgeNumberManager from(Context context) {
    return new BadgeNumberManager(context);
  }

  public void setBadgeNumber(int number) {
    IMPL.setBadgeNumber(mContext, number);
  }

  interface Impl {
    void setBadgeNumber(Context context, int number);
  }

  /**
   * Used for every unrecognised manufacturer, and leaves the badge as it is.
   */
  static class ImplBase implements Impl {
    @Override
    public void setBadgeNumber(Context context, int number) {

    }
  }

  static class ImplHuaWei implements Impl {
    @Override
    public void setBadgeNumber(Context context, int number) {
      BadgeNumberManagerHuaWei.setBadgeNumber(context, number);
    }
  }

  static class ImplOPPO implements Impl {
    @Override
    public void setBadgeNumber(Context context, int number) {
      BadgeNumberManagerOPPO.setBadgeNumber(context, number);
    }
  }

  static class ImplXiaoMi implements Impl {
    @Override
    public void setBadgeNumber(Context context, int number) {
      NotificationManager notificationManager = (NotificationManager)
          context.getSystemService(Context.NOTIFICATION_SERVICE);
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
      builder.setContentTitle("标题")
          .setContentText("消息正文")
          .setSmallIcon(R.mipmap.ic_launcher);
      Notification notification = builder.build();
      // If the field or the method is absent, the exception is printed and the notification is
      // still posted, just without a count.
      try {
        //MIUI：通过反射调用 extraNotification 的 setMessageCount 设置角标
        Field field = notification.getClass().getDeclaredField("extraNotification");
        Object extraNotification = field.get(notification);
        Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
        method.invoke(extraNotification, number);
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Id 0 is reused on every call, so a later count replaces the earlier notification instead
      // of adding a second one.
      notificationManager.notify(0, notification);
    }
  }

  static class ImplVIVO implements Impl {
    @Override
    public void setBadgeNumber(Context context, int number) {
      BadgeNumberManagerVIVO.setBadgeNumber(context, number);
    }
  }
}
