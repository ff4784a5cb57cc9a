package cn.net.vellazo.portal.utils.update.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Keeps the process alive while downloads run; DownLoadControl binds to it.
 */
public class DownLoadService extends Service {

    private final DownLoadBinder binder = new DownLoadBinder();

    public class DownLoadBinder extends Binder {
        public DownLoadService getService() {
            return DownLoadService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
