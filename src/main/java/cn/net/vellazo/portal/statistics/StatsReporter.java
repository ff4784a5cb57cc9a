/*
 * Static entry points that build a string map of event fields and pass it to the statistics layer.
 * The launch report goes straight to StatisticsApiRequest.sendLaunchInfo. Each other report first
 * re-initialises the StatisticsManager singleton with a context, then calls trackEvent with an
 * event name. Most events also get device, app version, IP, login state and network fields from
 * addCommonFields; reportClick, reportEvent and reportDurationUse add only the app version. Times
 * are formatted as yyyy-MM-dd HH:mm:ss.
 */
package cn.net.vellazo.portal.statistics;

import android.content.Context;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.debug.EnvFlags;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.request.StatisticsApiRequest;
import cn.net.vellazo.portal.utils.APKVersionCodeUtils;
import cn.net.vellazo.portal.utils.Cfsp;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.IpUtils;
import cn.net.vellazo.portal.utils.NetWorkUtils;
import cn.net.vellazo.portal.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据统计各类事件的上报入口
 */
public class StatsReporter {

    /**
     * Builds the same fields as addCommonFields plus the launch time, but sends them to the launch
     * endpoint instead of through trackEvent.
     */
    public static void reportLaunch(Context context) {
        long launchTime = System.currentTimeMillis();
        Map<String, String> info = new HashMap<>();
        info.put("androidVersion", android.os.Build.VERSION.RELEASE);
        info.put("appVersion", APKVersionCodeUtils.getVerName(context));
        info.put("equipmentInfo", SystemUtil.getDeviceBrand() + SystemUtil.getSystemModel());
        info.put("ip", IpUtils.getIPAddress(context));
        info.put("launchTime", DateUtil.dateToStr(launchTime, "yyyy-MM-dd HH:mm:ss"));
        // A user id of 0 counts as not logged in. uid is sent only for a non-zero id, and
        // registerDate only when a non-zero registerTime is also stored.
        long userId = UserSession.getUserId();
        if (userId != 0L) {
            info.put("login", String.valueOf(true));
            info.put("uid", String.valueOf(userId));
            long registerTime = Cfsp.getInstance().getLong("registerTime");
            if (registerTime != 0L) {
                info.put("registerDate", DateUtil.dateToStr(registerTime, "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            info.put("login", String.valueOf(false));
        }
        info.put("network", NetWorkUtils.getNetworkType(context));
        info.put("operator", NetWorkUtils.getProvider(context));
        // A new request object is built on each call, separate from the helper held by
        // StatisticsManager.
        StatisticsApiRequest helper = new StatisticsApiRequest(context);
        helper.sendLaunchInfo(info);
    }

    /*
    页面停留时长
     */
    public static void reportUseTime(Context context, String event, int stayTime, long startTime) {
        StatisticsManager manager = StatisticsManager.getInstance();
        // init runs on every report, so the manager's request helper is rebuilt from this
        // context's application context each time.
        manager.init(context);
        Map<String, String> info = new HashMap<>();
        info.put("remark", event);
        // The number is sent as text, so a stayTime of 45 becomes "45".
        info.put("duration", stayTime + "");
        long currentTime = System.currentTimeMillis();
        info.put("createTime", DateUtil.dateToStr(currentTime, "yyyy-MM-dd HH:mm:ss"));
        // The page start time goes in the first reserved field, in the same format as createTime.
        info.put("firstReservedField", DateUtil.dateToStr(startTime, "yyyy-MM-dd HH:mm:ss"));
        addCommonFields(context, info);
        manager.trackEvent("recordUseTime", info);
    }

    /**
     * 跳转京东商品详情
     */
    public static void reportJdJump(Context context, String event, String urlDetail) {
        // A null context ends the call before anything is built or sent.
        if (context == null) return;
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(context);
        Map<String, String> info = new HashMap<>();
        info.put("remark", event);
        info.put("url", urlDetail);
        addCommonFields(context, info);
        manager.trackEvent("jdJump", info);
    }

    /**
     * 跳转淘宝客商品详情
     */
    public static void reportTaobaoKeyJump(Context context, String remark, String buyTime,
                                           long stayTime, String urlDetail, String oldPrice, String promotionPrice) {
        if (context == null) return;
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(context);
        Map<String, String> info = new HashMap<>();
        info.put("remark", remark);
        info.put("url", urlDetail);
        info.put("duration", stayTime + "");
        long currentTime = System.currentTimeMillis();
        info.put("createTime", DateUtil.dateToStr(currentTime, "yyyy-MM-dd HH:mm:ss"));
        // buyTime is sent exactly as given, without formatting. The old and promotion prices fill
        // the second and third reserved fields.
        info.put("firstReservedField", buyTime);
        info.put("secondReservedField", oldPrice);
        info.put("thirdReservedField", promotionPrice);
        addCommonFields(context, info);
        manager.trackEvent("taobaoKeyJump", info);
    }

    /*
    通用接口 轻触事件类型
    @param event 轻触事件
    @param info 存储信息的Map
    */
    public static void reportClick(Context context, String event, Map<String, String> info) {
        long clickTime = System.currentTimeMillis();
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(context);
        // The caller's map is changed in place, so it must be mutable and afterwards also holds
        // version and clickTime.
        info.put("version", APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        info.put("clickTime", DateUtil.dateToStr(clickTime, "yyyy-MM-dd HH:mm:ss"));
        manager.trackEvent(event, info);
    }

    //默认的info参数处理
    private static void addCommonFields(Context context, Map<String, String> stat) {
        stat.put("androidVersion", android.os.Build.VERSION.RELEASE);
        stat.put("appVersion", APKVersionCodeUtils.getVerName(context));
        stat.put("equipmentInfo", SystemUtil.getDeviceBrand() + SystemUtil.getSystemModel());
        stat.put("ip", IpUtils.getIPAddress(context));
        long userId = UserSession.getUserId();
        if (userId != 0L) {
            stat.put("login", String.valueOf(true));
            stat.put("uid", String.valueOf(userId));
            long registerTime = Cfsp.getInstance().getLong("registerTime");
            if (registerTime != 0L) {
                stat.put("registerDate", DateUtil.dateToStr(registerTime, "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            stat.put("login", String.valueOf(false));
        }
        stat.put("network", NetWorkUtils.getNetworkType(context));
        stat.put("operator", NetWorkUtils.getProvider(context));
    }

    /**
     * 上报异常信息
     */
    public static void reportSystemError(String remark, String url, String firstReservedField, String secondReservedField) {
        // Nothing is sent when the dev flag or the test flag is set. The application instance
        // serves as the context, because no context is passed in.
        if (!EnvFlags.devEnv && !EnvFlags.testEnv) {
            StatisticsManager manager = StatisticsManager.getInstance();
            manager.init(GfanApplication.getInstance());

            Map<String, String> info = new HashMap<>();
            info.put("remark", remark);
            info.put("url", url);
            info.put("firstReservedField", firstReservedField);
            info.put("secondReservedField", secondReservedField);

            addCommonFields(GfanApplication.getInstance() ,info);

            manager.trackEvent("systemError", info);
        }
    }

    /**
     * 通用接口上报
     */
    public static void reportEvent(Context context, String event, Map<String, String> info) {
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(context);
        // As in reportClick, the caller's map gains a version entry in place.
        info.put("version", APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        manager.trackEvent(event, info);
    }

    /**
     * Works like reportEvent, with the fixed event name duration_use.
     */
    public static void reportDurationUse(Context context, Map<String, String> info) {
        StatisticsManager manager = StatisticsManager.getInstance();
        manager.init(context);
        info.put("version", APKVersionCodeUtils.getVerName(context.getApplicationContext()));
        manager.trackEvent("duration_use", info);
    }
}
