/*
 * Keeps one lazily created instance that wraps event data and sends it through a
 * StatisticsApiRequest, or only logs when reporting is switched off. init must run before
 * trackEvent, because trackEvent uses the request helper that init creates. StatsReporter calls
 * init before every tracked report.
 */
package cn.net.vellazo.portal.statistics;

import android.content.Context;
import android.util.Log;

import cn.net.vellazo.portal.statistics.request.StatisticsApiRequest;

import java.util.HashMap;
import java.util.Map;

public class StatisticsManager {

    /**
     * Created by init and replaced on each later init call.
     */
    private StatisticsApiRequest requestHelper;

    // true: 上报数据, false: 只打印日志
    public boolean enabled = true;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        requestHelper = new StatisticsApiRequest(context.getApplicationContext());
    }

    /**
     * Nests the caller's map under "info" next to "actionType". Any exception from building or
     * sending is printed, not thrown.
     */
    public void trackEvent(String actionType, Map<String, String> info) {
        if (enabled) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("actionType", actionType);
                params.put("info", info);
                requestHelper.sendEvent(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("dev", "不调用数据统计接口,如需修改请搜索DataStatistics类,将flag改为true");
        }
    }

    /**
     * The JVM initialises this holder on the first getInstance call, so the instance is built once
     * and only when first needed.
     */
    private static class SingletonHolder {
        private static final StatisticsManager INSTANCE = new StatisticsManager();
    }
}
