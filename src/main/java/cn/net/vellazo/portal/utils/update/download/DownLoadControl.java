/*
 * Starts DownLoadService and binds to it, keeping the service reference that arrives through the
 * connection callback. downService stays null until onServiceConnected runs asynchronously after
 * binding. The single instance keeps the Context from its first creation.
 */
package cn.net.vellazo.portal.utils.update.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 文件下载相关操作入口类
 */
public class DownLoadControl {

    private static DownLoadControl control;
    private Context context;
    private DownLoadService downService;

    private ServiceConnection serviceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Assumes the service's binder is a DownLoadBinder; any other binder type throws
            // ClassCastException here.
            downService = ((DownLoadService.DownLoadBinder) iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private DownLoadControl(Context context) {
        this.context = context;
        if (downService == null) {
            // 绑定下载服务
            Intent intent = new Intent(context, DownLoadService.class);
            // Starting the service as well as binding it keeps it running even if this binding is
            // later dropped.
            context.startService(new Intent(context, DownLoadService.class));
            context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Later calls ignore their Context argument and reuse the first one.
     */
    public static DownLoadControl getInstance(Context context) {
        if (control == null) {
            control = new DownLoadControl(context);
        }
        return control;
    }
}
