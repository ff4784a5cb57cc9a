package cn.net.vellazo.portal.nim;

import android.content.Context;
import android.location.LocationManager;

/**
 * 位置服务是否开启
 */
public class LocationServiceUtils {

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
