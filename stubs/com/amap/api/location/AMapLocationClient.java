/* Stand-in for the AMap (Gaode) location SDK: the served one (location 5.5.0; from 6.x on its constructor throws a
 * checked Exception that the code doesn't catch) loads, but finds the fix in its own service, APSService, reached
 * through bindService, and Robolectric runs no service for bindService: startLocation never answers, not even
 * with an error (LocationAmapActivity still shows 正在定位… after 30 s). Reports no fix. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Answers once, on the main thread, with a failed location: there is no fix to give. */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation location = new AMapLocation("lbs");
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                    location.setErrorInfo("定位失败");
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
