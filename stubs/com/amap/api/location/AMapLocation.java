/* Stand-in for the AMap (Gaode) location SDK: the served one (location 5.5.0; from 6.x on its constructor throws a
 * checked Exception that the code doesn't catch) loads, but finds the fix in its own service, APSService, reached
 * through bindService, and Robolectric runs no service for bindService: startLocation never answers, not even
 * with an error (LocationAmapActivity still shows 正在定位… after 30 s). Reports no fix. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private int errorCode;
    private String errorInfo = "success";
    private int locationType;
    private String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }

    public String getAddress() {
        return address;
    }
}
