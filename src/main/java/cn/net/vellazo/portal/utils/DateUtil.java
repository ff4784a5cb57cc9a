/*
 * Converts between millisecond timestamps, Date objects and formatted date strings with
 * SimpleDateFormat, and names the current weekday in Chinese. Most methods build a fresh formatter
 * on each call. getCurrentTime instead stores its output formatter in the static sdf field, then
 * reads it back while parsing the input with a local formatter chosen by the input's shape. Parse
 * failures are printed and become null rather than being thrown.
 */
package cn.net.vellazo.portal.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String FORMAT_M_Y = "MM/yyyy";
    public static final String FORMAT_MD_CH = "MM月dd日";
    public static final String FORMAT_DD = "dd";

    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";//均为两位
    public static final String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_NOW_DATE = "yyyyMMdd";

    /**
     * 将毫秒时间戳按指定格式转换为字符串
     */
    public static String dateToStr(long birth, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(birth));
    }

    // 时间格式转换
    public static String format(String time, String srcFormat, String desFomat) {
        SimpleDateFormat desSdf = new SimpleDateFormat(desFomat);
        // str2Date returns null on unparsable input, so this returns null instead of throwing.
        Date date = str2Date(time, srcFormat);
        if (date == null) {
            return null;
        }
        return desSdf.format(date);
    }

    public static String format(Date time) {
        SimpleDateFormat desSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return desSdf.format(time);
    }

    // 时间戳或日期字符串转换为指定格式的字符串
    public static String getCurrentTime(String parm, String format) {
        // The input's shape picks the parser. Null gives an empty string, a slash means yyyy/MM/dd
        // HH:mm:ss, a dash means yyyy-MM-dd HH:mm:ss, and anything else is read as a number. A
        // parse failure in either text branch falls through to the final return null.
        sdf = new SimpleDateFormat(format);
        if (parm == null) {
            return "";
        } else if (parm.contains("/")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.FORMAT_YEAR_MONTH_DAY_TYPE_NINE_TWO);
                return DateUtil.sdf.format(sdf.parse(parm));
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtil.e(e);
            }
        } else if (parm.contains("-")) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_YEAR_MONTH_DAY_TYPE_NINE);
                return DateUtil.sdf.format(sdf.parse(parm));
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtil.e(e);
            }
        } else {

            try {
                // An empty string reaches this branch because it contains neither separator, and
                // it returns null here before parseLong could throw.
                if (parm == null || "".equals(parm) || parm.length() <= 0)
                    return null;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(e);
            }

            // Ten digits or fewer are taken as seconds and scaled by 1000, and longer strings as
            // milliseconds; e.g. "1500000000" becomes 1500000000000 ms. Non-digit text makes
            // parseLong throw, and nothing here catches it.
            return parm.length() <= 10 ? sdf.format(new Date(Long.parseLong(parm) * 1000)) : sdf.format(new Date(Long.parseLong(parm)));
        }
        return null;
    }

    /**
     * Output formatter shared through getCurrentTime; each call overwrites it before using it.
     */
    private static SimpleDateFormat sdf;
    public static String FORMAT_YEAR_MONTH_DAY_TYPE_NINE = "yyyy-MM-dd HH:mm:ss";
    public static String FORMAT_YEAR_MONTH_DAY_TYPE_NINE_TWO = "yyyy/MM/dd HH:mm:ss";

    /**
     * String转Date
     *
     * @return date
     */
    public static Date str2Date(String strDate, String fomat) {
        SimpleDateFormat sdf = new SimpleDateFormat(fomat);
        Date date = null;
        try {
            // Any parse failure leaves date null, which callers such as format must check.
            date = sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 获取当前时间
     *
     * @return time
     */
    public static String getNowDate(String fomat) {
        SimpleDateFormat sdf = new SimpleDateFormat(fomat);
        Date curDate = new Date();
        return sdf.format(curDate);
    }

    /**
     * 根据当前日期获得是星期几
     */
    public static String getWeek() {
        String week = "";
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers the days from 1 for Sunday to 7 for Saturday, so case 1 maps to Sunday
        // and every valid value gets a name.
        int wek = calendar.get(Calendar.DAY_OF_WEEK);
        switch (wek) {
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
            case 1:
                week = "星期日";
                break;
        }
        return week;
    }


}
