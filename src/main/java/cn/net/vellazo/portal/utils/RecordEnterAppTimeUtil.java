package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.net.vellazo.portal.GfanApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordEnterAppTimeUtil {
    public static boolean isTodayFirstEnter(){
        SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("LastEnterTime",Context.MODE_PRIVATE);
        String Time=sharedPreferences.getString("EnterTime","2019-06-18");//第二个参数为缺省值
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String todayDate = formatter.format(new Date());
        if (Time.equals(todayDate)){
            Log.e("lscxd","Time"+Time);
            return false;
        }else {
            Log.e("lscxd","Time"+Time);
            Log.e("lscxd","Time_todayDate"+todayDate);
            return true;
        }
    }
  public static void saveExitTime(String Time){
      SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("LastEnterTime",Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("EnterTime",Time);
      editor.apply();
    }
    public static long getMaxId(){
        SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("maxId",Context.MODE_PRIVATE);
        long maxId=sharedPreferences.getLong("maxId",0);//第二个参数为缺省值
        return maxId;
    }
    public static void saveMaxId(long maxId){
        SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("maxId",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("maxId",maxId);
        editor.apply();
    }
    public static boolean getIsExchangeGb(){
        SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("exchangeGb",Context.MODE_PRIVATE);
        boolean isTrue=sharedPreferences.getBoolean("maxId",false);//第二个参数为缺省值
        return isTrue;
    }
    public static void saveIsExchangeGb(boolean isTrue){
        SharedPreferences sharedPreferences= GfanApplication.getInstance().getSharedPreferences("exchangeGb",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("maxId",isTrue);
        editor.apply();
    }
}
