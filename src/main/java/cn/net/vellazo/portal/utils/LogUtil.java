package cn.net.vellazo.portal.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void init(Context context) {
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void  e(String tag, String msg){

        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)){
            return;
        }
        long MAX_LENGTH = 3072;
        if (msg.length() > MAX_LENGTH) {
            while (msg.length() > MAX_LENGTH) {//循环截取日志内容并打印
                String temp = msg.substring(0,(int)MAX_LENGTH);
                msg = msg.substring((int)MAX_LENGTH);
                Log.e(tag, temp);
            }
        }

        Log.e(tag,msg);
    }

    public static void  i(String tag, String msg){

        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)){
            return;
        }
        long MAX_LENGTH = 3072;
        if (msg.length() > MAX_LENGTH) {
            while (msg.length() > MAX_LENGTH) {//循环截取日志内容并打印
                String temp = msg.substring(0,(int)MAX_LENGTH);
                msg = msg.substring((int)MAX_LENGTH);
                Log.i(tag, temp);
            }
        }

        Log.i(tag,msg);
    }

}
