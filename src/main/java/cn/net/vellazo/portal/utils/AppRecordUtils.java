/*
 * Counts, one tick per second, how long a logged-in user has used the app today. It stores the
 * count per user and per day in Cfsp and stops at TOTAL_USE_TIME, then calls a server endpoint to
 * report completion. startRecord resumes from the stored count and schedules a Timer task. The
 * task, startRecord, stopRecord and finishRecord all synchronize on the singleton, and a task that
 * is no longer current does nothing. Each counting tick posts an AppUserRecordEB with the running
 * count. The completion request is tracked in a CompositeDisposable that unBind disposes.
 */
package cn.net.vellazo.portal.utils;

import android.util.Log;

import cn.net.vellazo.portal.GfanApplication;
import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RequestBodyBuilder;
import cn.net.vellazo.portal.api.ResponseObserver;
import cn.net.vellazo.portal.api.RetrofitClient;
import cn.net.vellazo.portal.base.BaseResponse;
import cn.net.vellazo.portal.session.UserSession;
import cn.net.vellazo.portal.statistics.StatsReporter;
import cn.net.vellazo.portal.eventbus.AppUserRecordEB;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppRecordUtils {

    /**
     * Compared with totalUseSecond, which grows by one per timer tick, so the limit is reached
     * after 1800 ticks.
     */
    public static final int TOTAL_USE_TIME = 1800; //全部同时时长30分钟
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int currentUid;
    private static final String SP_KEY = "appUseSecond";
    /**
     * volatile so the instance published inside the double-checked lock is seen fully built by
     * other threads.
     */
    private volatile static AppRecordUtils instance = null;
    /**
     * Seconds counted today. It is loaded from and saved to Cfsp under SP_KEY + user id +
     * todayZeroTime, so each user and each day has its own entry.
     */
    private int totalUseSecond = 0;
    /**
     * Local midnight of the current day in epoch millis. It is part of the storage key and is
     * refreshed by initTime.
     */
    private long todayZeroTime = 0;
    private long todayLastTime = 0;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * Lazy double-checked creation. The lock object is the ARouter class, and only the first
     * caller that finds the field null builds the instance.
     */
    public static AppRecordUtils getInstance() {
        if (instance == null) {
            synchronized (ARouter.class) {
                if (instance == null) {
                    instance = new AppRecordUtils();
                }
            }
        }
        return instance;
    }


    private AppRecordUtils() {
        initTime();

    }

    private void initTime() {
        Calendar todayStartCalendar = Calendar.getInstance();
        todayStartCalendar.setTime(new Date());
        todayStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayStartCalendar.set(Calendar.MINUTE, 0);
        todayStartCalendar.set(Calendar.SECOND, 0);
        todayStartCalendar.set(Calendar.MILLISECOND, 0);
        todayZeroTime = todayStartCalendar.getTimeInMillis();
        // The last millisecond of the day: midnight plus 86 399 999 ms. With midnight at 0 this
        // gives 86 399 999, which the tick compares against to detect a new day.
        todayLastTime = todayZeroTime + 24 * 60 * 60 * 1000 - 1;
    }

    /**
     * Restarts counting. stopRecord first saves any nonzero count and cancels the old timer. Then
     * the day bounds are recomputed and the stored count for the current user and day is loaded,
     * which reads as 0 when absent.
     */
    public synchronized void startRecord() {
        stopRecord();
        initTime();
        mTimer = new Timer();
        totalUseSecond = Cfsp.getInstance().getInt(SP_KEY + UserSession.getUserId() + todayZeroTime);
        Log.i("dev","startRecord totalUseSecond = " + totalUseSecond + ", uid = " + UserSession.getUserId() + ",time = " + todayZeroTime);
        StatsReporter.reportUseTime(GfanApplication.getInstance(),"开始计时",totalUseSecond,todayZeroTime);
        // The first start for a user and day finds no "first" flag (default true). It forces the
        // count to 0 and stores false, so later starts that day resume from the saved value
        // instead.
        if (Cfsp.getInstance().getBoolean(SP_KEY + UserSession.getUserId() + todayZeroTime + "first", true)) {
            totalUseSecond = 0;
            Cfsp.getInstance().putBoolean(SP_KEY + UserSession.getUserId() + todayZeroTime + "first", false);
            StatsReporter.reportUseTime(GfanApplication.getInstance(),"第一次启动 强制归零",totalUseSecond,todayZeroTime);
            Log.i("dev","第一次启动 强制归零 totalUseSecond = " + totalUseSecond + ", uid = " + UserSession.getUserId() + ",time = " + todayZeroTime);
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (AppRecordUtils.this) {
                // A task replaced by stopRecord or by a newer startRecord may already be waiting
                // on the lock. If it is no longer mTimerTask, it returns without touching the
                // count.
                if (mTimerTask != this) {
                    return;
                }
                // While logged out, each tick resets the in-memory count without saving it and
                // posts no event.
                if (!UserSession.isLogin()) {//如果没有登陆了
                    totalUseSecond = 0;
                    return;
                }

                // The day is treated as over once the clock is more than 3 s past todayLastTime.
                // For example, with todayLastTime 86 399 999, now = 86 403 000 is 3 001 beyond and
                // triggers it. The zero is saved explicitly because stopRecord never writes a 0.
                if (System.currentTimeMillis() - todayLastTime > 3000) { //过零点了
                    totalUseSecond = 0;
                    initTime();
                    Cfsp.getInstance().putInt(SP_KEY + UserSession.getUserId() + todayZeroTime, totalUseSecond);
                    Log.i("dev","过零点了 ");
                    StatsReporter.reportUseTime(GfanApplication.getInstance(),"过零点了",totalUseSecond,todayZeroTime);

                }
                // The count reaches 1800 on tick 1800, and tick 1801 enters this branch. That tick
                // posts the event, calls the completion endpoint and stops the timer without
                // incrementing. The post below then repeats the same value.
                if (totalUseSecond >= TOTAL_USE_TIME) { //时间到了就不计时间
                    StatsReporter.reportUseTime(GfanApplication.getInstance(),"时间到 不统计了",totalUseSecond,todayZeroTime);
                    EventBus.getDefault().post(new AppUserRecordEB(totalUseSecond));
                    getUseTimeFinish();
                    stopRecord();

                    Log.i("dev","时间到 不统计了");
                } else {
                    totalUseSecond += 1; //统计时间
                }
                EventBus.getDefault().post(new AppUserRecordEB(totalUseSecond));
                }
            }
        };
        // The first tick comes after 1 s, then one follows every second. The count therefore
        // tracks ticks actually run, not elapsed wall time.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Sets the count to the limit before stopRecord, so 1800 is the value saved. A later
     * startRecord the same day loads 1800, and its first tick goes straight to the limit branch.
     */
    public synchronized void finishRecord() {
        totalUseSecond = TOTAL_USE_TIME;
        stopRecord();
        StatsReporter.reportUseTime(GfanApplication.getInstance(),"任务已完成 无需计时",totalUseSecond,todayZeroTime);
        Log.i("dev","任务已完成 无需计时 finishRecord totalUseSecond = " + totalUseSecond + ", uid = " + UserSession.getUserId() + ",time = " + todayZeroTime);
    }

    /**
     * Skips saving when the count is 0, so a zero never overwrites a stored value. The null checks
     * let it run when no timer exists, as on the first startRecord.
     */
    public synchronized void stopRecord() {
        if (totalUseSecond != 0) {
            Cfsp.getInstance().putInt(SP_KEY + UserSession.getUserId() + todayZeroTime, totalUseSecond);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        StatsReporter.reportUseTime(GfanApplication.getInstance(),"停止计时",totalUseSecond,todayZeroTime);
        Log.i("dev","stopRecord totalUseSecond = " + totalUseSecond + ", uid = " + UserSession.getUserId() + ",time = " + todayZeroTime);
    }


    protected <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {
        addSubscribeTask(observable, observer);
    }

    /**
     * The request runs on the io scheduler and its results are delivered on the main thread, with
     * errors held until queued items are delivered. The observer is added before subscribing and
     * removed in doFinally, so the composite holds only requests still in flight. The local copy
     * makes the removal hit the composite the observer joined, even if unBind nulls the field.
     */
    private <T> void addSubscribeTask(Observable<T> observable, DisposableObserver<T> observer) {
        // unBind sets the field to null, so the next request starts a fresh composite.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        final CompositeDisposable composite = mCompositeDisposable;
        composite.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        composite.delete(observer);
                    }
                })
                .subscribe(observer);
    }


    public PortalApi createApiRequestServiceLogin() {
        return RetrofitClient.getMain().createService(PortalApi.class);
    }

    /**
     * Runs on the timer thread when the limit is hit. It passes null as the map to
     * buildEncryptedMapBody and ignores both outcomes.
     */
    private void getUseTimeFinish() {
        //调用接口
        Observable<BaseResponse> observable = createApiRequestServiceLogin().useTimefinish(
                RequestBodyBuilder.getInstance().buildEncryptedMapBody(null));
        DisposableObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onFailure(String reason) {

            }
        };

        //开启任务
        startHttpTask(observable, observer);
    }

    /**
     * Disposing cancels any completion request still in flight. Resetting the field lets a later
     * request create a new composite.
     */
    public void unBind() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

}
