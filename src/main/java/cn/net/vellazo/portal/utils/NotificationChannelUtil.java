package cn.net.vellazo.portal.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.net.vellazo.portal.R;

public class NotificationChannelUtil {
    public static final String MUSIC_PLAY = "music_play";
    /**
     * 后台服务通知的channelId
     */
    public static final String CHANNELID_BACKGROUND = "01";

    /**
     * 8.0通知栏
     *
     * @param context 上下文
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static Notification getBackgroundServiceNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNELID_BACKGROUND);
        if (null == notificationChannel) {
            String channelName = context.getString(R.string.app_name);
            String channelDescription = context.getString(R.string.app_name);
            // importance设置为IMPORTANCE_MIN
            notificationChannel = new NotificationChannel(CHANNELID_BACKGROUND, channelName, NotificationManager.IMPORTANCE_MIN);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Notification notification = new NotificationCompat
                .Builder(context, CHANNELID_BACKGROUND)
                .setContentTitle(context.getString(cn.net.vellazo.portal.R.string.notification_title))
                .setContentText(context.getString(cn.net.vellazo.portal.R.string.notification))
                .setSmallIcon(cn.net.vellazo.portal.R.mipmap.icon)
                .build();
        return notification;

    }

}
