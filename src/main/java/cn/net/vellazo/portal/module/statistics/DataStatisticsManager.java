/*
 * Single entry point that stamps the app version onto the caller's info map and forwards the map
 * through the DataStatistics singleton.
 */
package cn.net.vellazo.portal.module.statistics;

import android.content.Context;

import cn.net.vellazo.portal.utils.APKVersionCodeUtils;

import java.util.Map;

public class DataStatisticsManager {

    public static void statisticsDuration(Context context, String atcionType, Map<String, String> params){
        DataStatistics mDataStatistics = DataStatistics.getInstance();
        // The presenter is rebuilt on every call, so setParams is never reached without one. The
        // params map must be non-null and mutable because the version entry is put into it.
        mDataStatistics.foundPresenter(context);
        //添加app的版本号
        params.put("version", APKVersionCodeUtils.getVerName(context));
        mDataStatistics.setParams(atcionType,params);
    }

}
