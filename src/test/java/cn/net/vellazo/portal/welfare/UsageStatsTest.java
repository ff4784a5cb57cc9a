package cn.net.vellazo.portal.welfare;

import static org.junit.Assert.*;

import cn.net.vellazo.portal.TestSupport;
import cn.net.vellazo.portal.backend.StandInBackend;
import cn.net.vellazo.portal.backend.Store;
import cn.net.vellazo.portal.module.start.SplashActivity;
import cn.net.vellazo.portal.utils.AppRecordUtils;
import cn.net.vellazo.portal.utils.Cfsp;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Usage statistics; the launch is reported, and the app's use-time record reports the half-hour task and its events. */
@RunWith(RobolectricTestRunner.class)
public class UsageStatsTest {

    @Test
    public void theLaunchScreenReportsTheLaunch() {
        TestSupport.backend();
        TestSupport.grantPermissions();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.waitUntil("the launch report", () -> {
            synchronized (StandInBackend.store()) {
                return StandInBackend.store().statistics.stream().anyMatch(e -> e[0].equals("statistics/collect/launch"));
            }
        });
    }

    @Test
    public void halfAnHourOfUseFinishesTheUseTimeTask() {
        TestSupport.backend();
        long uid = TestSupport.signIn("13800050001").getId();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // 29 min 59 s already used today (the record kept by earlier runs of the app)
        String key = "appUseSecond" + uid + midnight.getTimeInMillis();
        Cfsp.getInstance().putInt(key, 1799);
        Cfsp.getInstance().putBoolean(key + "first", false);

        AppRecordUtils.getInstance().startRecord();   // as after a log-in
        TestSupport.waitUntil("the use-time report", () -> {
            synchronized (StandInBackend.store()) {
                return StandInBackend.store().users.get(uid).taskDone.containsKey(Store.today() + "|TC1006");
            }
        });
        TestSupport.waitUntil("the record stopped at the limit", () -> Cfsp.getInstance().getInt(key) == 1800);
        TestSupport.waitUntil("the statistics event", () -> {
            synchronized (StandInBackend.store()) {
                for (String[] e : StandInBackend.store().statistics) {
                    if (e[0].equals("statistics/collect/info") && e[1].equals("recordUseTime") && e[2].contains("时间到")) return true;
                }
                return false;
            }
        });
    }
}
