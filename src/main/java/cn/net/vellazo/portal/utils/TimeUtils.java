/*
 * Formats a count of seconds given as text into a zero-padded minutes:seconds string.
 */
package cn.net.vellazo.portal.utils;

import android.text.TextUtils;

public class TimeUtils {

    //秒数转为 分:秒  00:00 格式，无法解析时原样返回
    public static String timeParse(String timeS) {

        if (TextUtils.isEmpty(timeS)) {
            return "";
        }

        long sum;
        String mm = "";
        String ss = "";

        try {
            sum = Long.parseLong(timeS);
        } catch (Exception ignored) {
            return timeS;
        }


        // 125 gives minute 2 and second 5, so "02:05"; there is no hour field, so 3725 gives
        // "62:05".
        long minute = sum / 60;
        long second = sum % 60;

        if (minute < 10) {
            mm = mm + "0";
        }

        mm = mm + minute + ":";

        if (second < 10) {
            ss = ss + "0";
        }

        ss = ss + second;

        return mm + ss;
    }
}
