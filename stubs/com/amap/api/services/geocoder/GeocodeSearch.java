/* Stand-in for the AMap (Gaode) search SDK (its service is out of reach here): every query fails. */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public GeocodeSearch(Context context) {
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        throw new AMapException("无法连接高德服务");
    }
}
