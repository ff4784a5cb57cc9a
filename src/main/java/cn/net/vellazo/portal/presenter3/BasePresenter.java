/*
 * Base presenter that keeps a view and context, runs RxJava requests with results delivered on the
 * Android main thread, and measures the time spent on a page. Every subscription is added to one
 * CompositeDisposable, which is created on first use. detach clears the view and context and
 * disposes all subscriptions. The API getters each build a PortalApi service from a different
 * RetrofitClient factory. Timing expects startSession, then optional startSegment calls, then
 * endSession, which appends one TimeBean to timeList on each call.
 */
package cn.net.vellazo.portal.presenter3;

import android.content.Context;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RetrofitClient;
import cn.net.vellazo.portal.bean.TimeBean;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 *         不带分页列表Presenter基类，封装了数据的统一管理
 */
public class BasePresenter<V extends PageView> implements Presenter<V> {
    protected V view;

    /**
     * Created lazily by doSubscribe or addDisposable and disposed only in detach; after that it
     * stays non-null.
     */
    private CompositeDisposable disposables;
    protected Context context;// 和view级别一样（View....），生命周期同View

    // 计时
    long sessionStart = 0; //PV开始time
    long segmentStart = 0;//下一个segement开始time
    int duration = 0; //持续时间
    long sessionEnd = 0; //PV结束time

    public List<TimeBean> timeList;//当前存储的时间

    protected BasePresenter(Context context) {
        this.context = context;
    }

    public PortalApi getPrimaryApi() {
        return RetrofitClient.getDefault().createService(PortalApi.class);
    }

    public void setView(V view) {
        this.view = view;
    }

    protected <T> void subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        doSubscribe(observable, observer);
    }

    protected <T> void subscribe2(Observable<T> observable, DisposableObserver<T> observer) {
        doSubscribe(observable, observer);
    }

    /**
     * The observer is added to the composite before subscribing, so detach can cancel a request
     * that is still running. Upstream work runs on the io scheduler. observeOn with delayError
     * true lets onNext items already queued reach the main thread before onError.
     */
    private <T> void doSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(observer);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribe(observer);
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public PortalApi getSecondaryApi() {
        return RetrofitClient.getMain().createService(PortalApi.class);
    }

    public PortalApi getTertiaryApi() {
        return RetrofitClient.getAtt().createService(PortalApi.class);
    }

    public PortalApi getQuaternaryApi() {
        return RetrofitClient.getSearch().createService(PortalApi.class);
    }

    public PortalApi getQuinaryApi() {
        return RetrofitClient.getPub().createService(PortalApi.class);
    }

    /**
     * Once the composite is disposed, RxJava disposes anything added to it later, so a subscribe
     * after detach has its observer cancelled at once.
     */
    public void detach() {
        view = null;
        context = null;
        disposeAll();
    }

    /**
     * Replaces timeList, so entries from an earlier session are dropped.
     */
    public void startSession() {
        timeList = new ArrayList<>();
        sessionStart = System.currentTimeMillis();
    }

    public void endSession() {
        sessionEnd = System.currentTimeMillis();

        TimeBean timeBean;
        // Example: startSession at 0 and endSession at 5000 find an empty list, so the entry spans
        // sessionStart to 5000. After startSegment at 8000 and endSession at 9000, the list is
        // non-empty and the new entry starts at 8000.
        if (timeList != null && timeList.size() > 0) {
            //取最后一个segementStart到sessionEnd之间的时间
            duration = Utils.getTimeM(segmentStart, sessionEnd);
            timeBean = new TimeBean();
            timeBean.setStarttime(DateUtil.dateToStr(segmentStart, "yyyy-MM-dd HH:mm:ss"));
        } else {
            timeList = new ArrayList<>();
            //取sessionStart到sessionEnd之间的时间
            duration = Utils.getTimeM(sessionStart, sessionEnd);
            timeBean = new TimeBean();
            timeBean.setStarttime(DateUtil.dateToStr(sessionStart, "yyyy-MM-dd HH:mm:ss"));
        }
        timeBean.setEndtime(DateUtil.dateToStr(sessionEnd, "yyyy-MM-dd HH:mm:ss"));
        timeBean.setTime(String.valueOf(duration));
        timeList.add(timeBean);
    }

    public void startSegment() {
        segmentStart = System.currentTimeMillis();
    }
}
