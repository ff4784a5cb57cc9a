/*
 * Builds the info maps handed to the statistics calls. Each method returns a new HashMap, so
 * callers may add entries to it, as DataStatisticsManager does with the version.
 */
package cn.net.vellazo.portal.module.statistics;

import android.util.Log;

import cn.net.vellazo.portal.bean.TimeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapUtils {

    //点击登录
    public static Map<String, String> getLoginMap(){
        // Starts empty; any entries come from the caller.
        Map<String,String> params=new HashMap<>();
        return params;
    }

    //扫码登录 参数：mobile  url
    public static Map<String, String> getScanLoginMap(String phone,String url){
        Map<String,String> params=new HashMap<>();
        params.put("mobile",phone);
        params.put("url",url);
        Log.w("lscxd","params-scan-login==="+params);
        return params;
    }

    //注册参数：url
    public static Map<String, String> getRegistMap(String url){
        Map<String,String> params=new HashMap<>();
        params.put("url",url);
        Log.w("lscxd","params-regist==="+params);
        return params;
    }

    //用户使用统计
    public static Map<String, Object> getUserUseMap(String url, List<TimeBean> times){
        // The map is Object-valued because times is a list; this matches the Map<String, Object>
        // that requestUserTime takes.
        Map<String,Object> params=new HashMap<>();
        params.put("url",url);
        params.put("times",times);
        Log.w("lscxd","params-user-use==="+params);
        return params;
    }

    //上报设备,UDID,PV,UV
    public static Map<String, String>  getPvUv(String actionType,String type){
        Map<String,String> params = new HashMap<>();
        return params;
    }

    //字符串类型的
    public static Map<String,String> getTenMap(){
        // This method and getTenMapOb put the same fixed appName entry. Choose between them by the
        // map value type the receiving call expects.
        Map<String,String> map=new HashMap<>();
        map.put("appName","机锋APP");
        return map;
    }

    //object类型的
    public static Map<String,Object> getTenMapOb(){
        Map<String,Object> map=new HashMap<>();
        map.put("appName","机锋APP");
        return map;
    }

}
