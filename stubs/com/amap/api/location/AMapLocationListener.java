/* Stand-in for the AMap (Gaode) location SDK (its service is out of reach here): reports no fix. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
