package cn.net.vellazo.portal.utils;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import cn.net.vellazo.portal.prefs.SpKeys;

public class LocationUtils {
    private static LocationManager locationManager;
    private static LocationUtils dao;



    public static LocationUtils getInstance(){
        if (dao == null){
            dao = new LocationUtils();
        }
        return dao;
    }

    public static AMapLocationClient mlocationClient = null;
    //声明mLocationOption对象
    public static AMapLocationClientOption mLocationOption = null;
    public LocationListenter mLocationListenter;


    public static void destoryLocation(){
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient = null;
            mlocationClient = null;
        }
    }


    public void getLocationGaode(Context context) {
        //初始化client
        mlocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        amapLocation.getLocationType();
                        amapLocation.getLatitude();  //获取纬度
                        amapLocation.getLongitude(); //获取经度
                        amapLocation.getAccuracy();    //获取精度信息
                        setLocation(amapLocation);

                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息
                        amapLocation.setLatitude(0.0);
                        amapLocation.setLongitude(0.0);
                        setLocation(amapLocation);
                        LogUtil.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }

                if (mLocationListenter != null)
                    mLocationListenter.onLocationChanged(amapLocation);
            }
        });
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mLocationOption.setInterval(2000L); // 定位时间, 单位毫秒

        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }
    public void setLocationListenter(LocationListenter listenter) {
        this.mLocationListenter = listenter;
    }
    public interface LocationListenter {
        void onLocationChanged(AMapLocation aMapLocation);
    }

    public static LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                setLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };



    @SuppressLint("MissingPermission")
    public static void getGPSConfi(Context crx) {
        locationManager = (LocationManager) crx.getSystemService(Context.LOCATION_SERVICE);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (netWork) {//判断网络定位是否开启
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 30000L, 0.0F, locationListener);
            //返回一个最近的位置信息
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location == null) {
                return;
            }
            LogUtil.i("位置信息 ====== >>>> longitude:" + location.getLongitude() + "latitude:" + location.getLatitude() + "altitude:" + location.getAltitude());
            setLocation(location);
        } else {//网络定位未开启时
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000L, 0.0F, locationListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                return;
            }
            LogUtil.i("位置信息 ====== >>>> longitude:" + location.getLongitude() + "latitude:" + location.getLatitude() + "altitude:" + location.getAltitude());
            setLocation(location);
        }
    }

    //判断GPS或网络定位是否开启
    public static boolean isOpen(Context crx) {
        locationManager = (LocationManager) crx.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        LogUtil.i("gps定位 === >>>"+gps +" || netWork 定位 ===== >>>>"+netWork);
        if(gps || netWork) {
            return true;
        }
        return false;
    }



    //立即打开GPS
    public static void openGPS(Context crx) {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvide");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(crx, 0, GPSIntent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }


    public static String getLocation() {
        return Cfsp.getInstance().getString(SpKeys.LOCATION, "");
    }


    public static void setLocation(Location location) {
        Cfsp.getInstance().putString(SpKeys.LOCATION, location.getLatitude() + "," + location.getLongitude());
        Cfsp.getInstance().putString(SpKeys.LOCATION_TIME, String.valueOf(location.getTime()));
        Cfsp.getInstance().putString(SpKeys.LOCATION_LATITUDE, String.valueOf(location.getLatitude()));
        Cfsp.getInstance().putString(SpKeys.LOCATION_LONGITUDE, String.valueOf(location.getLongitude()));
    }

    public static void setLocation(AMapLocation location) {
        location.getAddress();
        Cfsp.getInstance().putString(SpKeys.LOCATION, location.getLatitude() + "," + location.getLongitude());
        Cfsp.getInstance().putString(SpKeys.LOCATION_TIME, String.valueOf(location.getTime()));
        Cfsp.getInstance().putString(SpKeys.LOCATION_LATITUDE, String.valueOf(location.getLatitude()));
        Cfsp.getInstance().putString(SpKeys.LOCATION_LONGITUDE, String.valueOf(location.getLongitude()));
        Cfsp.getInstance().putString(SpKeys.LOCATION_DETAIL, String.valueOf(location.getAddress()));

    }


}
