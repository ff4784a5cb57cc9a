/* Stand-in for the AMap (Gaode) location SDK: the served one (location 5.5.0; from 6.x on its constructor throws a
 * checked Exception that the code doesn't catch) loads, but finds the fix in its own service, APSService, reached
 * through bindService, and Robolectric runs no service for bindService: startLocation never answers, not even
 * with an error (LocationAmapActivity still shows 正在定位… after 30 s). Reports no fix. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
