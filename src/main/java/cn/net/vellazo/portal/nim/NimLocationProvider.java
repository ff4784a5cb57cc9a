/*
 * Provides the chat UI kit's location hooks. openMap opens a map-navigation screen for a point and
 * address passed as intent extras. requestLocation first checks whether device location services
 * are on. If they are off, it shows a dialog that can lead to the system location settings and
 * returns without using the callback. Otherwise it passes the callback on to the location-picking
 * screen.
 */
package cn.net.vellazo.portal.nim;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;

/**
 * 第三方主动提供地理位置接口实现
 */
public class NimLocationProvider implements LocationProvider {

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        Intent intent = new Intent(context, NavigationAmapActivity.class);
        // The three values travel as intent extras under the literal keys "longitude", "latitude"
        // and "address".
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("address", address);
        context.startActivity(intent);
    }


    @Override
    public void requestLocation(final Context context, final LocationProvider.Callback callback) {
        // In this branch the callback is never invoked, so a caller waiting on it gets no result
        // until it requests again.
        if (!LocationServiceUtils.isLocationEnabled(context)) {
            final EasyAlertDialog dialog = new EasyAlertDialog(context);
            dialog.setMessage("位置服务未开启");
            // 使用默认的文字颜色和大小
            dialog.addNegativeButton("取消", -99999999, -1E08F, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.addPositiveButton("设置", -99999999, -1E08F, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the settings screen launches, so it is gone
                    // even if the launch fails.
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Starting the activity is guarded because a device may have no activity for
                    // this settings action; a failure is only logged.
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        AbsNimLog.e("LOC", "start ACTION_LOCATION_SOURCE_SETTINGS error");
                    }
                }
            });

            dialog.show();
            return;
        }
        // Location is on, so the callback is handed to the picking screen, which owns reporting
        // the result.
        LocationAmapActivity.start(context, callback);
    }
}
