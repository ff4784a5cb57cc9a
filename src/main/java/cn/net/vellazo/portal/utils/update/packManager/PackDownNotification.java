/*
 * Keeps one system notification for each package in the manager's download list. On every list
 * change it cancels all current notifications and builds a fresh DownNotify per bean. Each
 * DownNotify subscribes to the package's PackInfo and rewrites its text when the status changes.
 * Dismissing a notification sends a broadcast carrying the package name, and onReceive uses that
 * name to cancel the matching entry and unsubscribe it.
 */
package cn.net.vellazo.portal.utils.update.packManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PackDownNotification extends BroadcastReceiver implements PackDownManager.Listener
{
    private NotificationManager notificationManager;

    /**
     * Starts at 100 and grows by one per DownNotify; the value is both the notification id and the
     * delete intent's request code.
     */
    private int notifyId = 100;

    private Map<String, DownNotify> notifyMap;

    private final String DOWN_NOTIFY_DELETE = "gm3.broadcast.DOWN_NOTIFY_DELETE";

    private final String DOWN_NOTIFY_OPEN = "gm3.broadcast.DOWN_NOTIFY_OPEN";

    /**
     * The manager's addListener calls onDowningData at once, so notifyMap exists before any
     * broadcast can arrive.
     */
    protected PackDownNotification()
    {
        GfanApplication.getInstance().registerReceiver(this, new IntentFilter(DOWN_NOTIFY_DELETE));
        GfanApplication.getInstance().registerReceiver(this, new IntentFilter(DOWN_NOTIFY_OPEN));
        notificationManager = (NotificationManager) GfanApplication.getInstance().getSystemService(Context
                .NOTIFICATION_SERVICE);

        PackDownManager.getInstance().addListener(this);
    }

    @Override
    public void onDowningData(List<PackDownBean> downBeanList)
    {
        if(notifyMap == null)
        {
            notifyMap = new HashMap<>();
        }
        Set<Map.Entry<String, DownNotify>> set = notifyMap.entrySet();
        for(Map.Entry<String, DownNotify> entry : set)
        {
            entry.getValue().cancle();
        }
        for(PackDownBean downBean : downBeanList)
        {
            notifyMap.put(downBean.getPackName(), new DownNotify(downBean));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if(DOWN_NOTIFY_DELETE.equals(action))
        {
            String packName = intent.getStringExtra("packName");
            DownNotify downNotify = notifyMap.get(packName);
            if(downNotify != null)
            {
                downNotify.cancle();
            }
        }
        else if(DOWN_NOTIFY_OPEN.equals(action))
        {

        }
    }

    class DownNotify implements PackInfo.Listener
    {
        private PackInfo packInfo;

        private PackDownBean packDownBean;

        private Notification.Builder builder;

        private int id;

        public DownNotify(PackDownBean packDownBean)
        {
            // Giving each delete PendingIntent its own request code keeps them distinct. With
            // FLAG_UPDATE_CURRENT and a shared code, the newest package name would overwrite the
            // extras of earlier ones.
            id = notifyId++;
            this.packDownBean = packDownBean;
            PendingIntent pi = PendingIntent.getBroadcast(GfanApplication.getInstance(), 0, new Intent(DOWN_NOTIFY_OPEN),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            Intent delIntent = new Intent(DOWN_NOTIFY_DELETE);
            delIntent.putExtra("packName", packDownBean.getPackName());
            PendingIntent delPi = PendingIntent.getBroadcast(GfanApplication.getInstance(), id, delIntent, PendingIntent
                    .FLAG_UPDATE_CURRENT);
            builder = new Notification.Builder(GfanApplication.getInstance()).setDefaults(Notification.DEFAULT_LIGHTS).setSmallIcon(R.drawable.nologin_icon)
                    .setContentTitle(packDownBean.getAppName()).setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setContentIntent(pi).setDeleteIntent(delPi);

            // Registering with PackInfo is what makes onPackInfo post and refresh this
            // notification; cancle undoes it.
            packInfo = PackManager.getInstance().getPackInfo(packDownBean.getPackName());
            packInfo.addListener(this);
        }

        protected void cancle()
        {
            packInfo.removeListener(this);
            notificationManager.cancel(id);
        }

        @Override
        public void onPackInfo(PackInfo packInfo)
        {
            // Only the waiting, downloading and paused states are shown, with progress as a whole
            // percent, e.g. 42 gives "下载进度 42％". Any other status cancels the notification and
            // returns before notify.
            switch(packInfo.getPackStatus())
            {
                case downWaiting:
                    builder.setContentText("等待中...");
                    break;
                case downing:
                    builder.setContentText("下载进度 " + packInfo.getDownBean().getDownProgress() + "％");
                    break;
                case downPaused:
                    builder.setContentText("下载进度 " + packInfo.getDownBean().getDownProgress() + "％  已暂停");
                    break;
                default:
                    cancle();
                    return;
            }
            notificationManager.notify(id, builder.getNotification());
        }
    }

}
