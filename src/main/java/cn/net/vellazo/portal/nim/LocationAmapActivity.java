package cn.net.vellazo.portal.nim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 获取当前位置并回传给会话：定位、反地址解析，成功后回调并关闭
 */
public class LocationAmapActivity extends Activity implements AMapLocationListener, ReverseGeocoder.ResultListener {

    // Callbacks cannot travel in an Intent, so the one of the pending request is kept here.
    private static LocationProvider.Callback callback;

    private AMapLocationClient client;
    private ReverseGeocoder geocoder;
    private TextView statusView;

    public static void start(Context context, LocationProvider.Callback callback) {
        LocationAmapActivity.callback = callback;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("位置");
        statusView = new TextView(this);
        statusView.setText("正在定位…");
        setContentView(statusView);

        geocoder = new ReverseGeocoder(this, this);
        client = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            statusView.setText("定位失败");
            return;
        }
        client.stopLocation();
        geocoder.geocode(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onAddressResolved(GeocodeRequest request) {
        if (callback != null) {
            callback.onSuccess(request.getLongitude(), request.getLatitude(), request.getAddress());
            callback = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        client.stopLocation();
        super.onDestroy();
    }
}
