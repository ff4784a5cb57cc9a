package cn.net.vellazo.portal.presenter3;

import android.content.Context;

import cn.net.vellazo.portal.api.PortalApi;
import cn.net.vellazo.portal.api.RetrofitClient;
import cn.net.vellazo.portal.bean.TimeBean;
import cn.net.vellazo.portal.utils.DateUtil;
import cn.net.vellazo.portal.utils.Utils;

import e.a.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 *         不带分页列表Presenter基类，封装了数据的统一管理
 */
public class BasePresenter<V extends PageView> implements Presenter<V> {
    protected V view;

    private e.a.y.a_2 disposables;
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

    protected <T> void subscribe2(l_2<T> observable, e.a.d0.c_2<T> observer) {
        doSubscribe(observable, observer);
    }

    private <T> void doSubscribe(l_2<T> observable, e.a.d0.c_2<T> observer) {
        if (disposables == null) {
            disposables = new e.a.y.a_2();
        }
        disposables.b(observer);
        observable.subscribeOn(e.a.f0.b_2.b())
                .observeOn(e.a.x.b.a_2.a(), true)
                .subscribe(observer);
    }

    protected void addDisposable(e.a.y.b_2 disposable) {
        if (disposables == null) {
            disposables = new e.a.y.a_2();
        }
        disposables.b(disposable);
    }

    private void disposeAll() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public PortalApi getSecondaryApi() {
        return RetrofitClient.getSecondary().createService(PortalApi.class);
    }

    public PortalApi getTertiaryApi() {
        return RetrofitClient.getTertiary().createService(PortalApi.class);
    }

    public PortalApi getQuaternaryApi() {
        return RetrofitClient.getQuaternary().createService(PortalApi.class);
    }

    public PortalApi getQuinaryApi() {
        return RetrofitClient.getQuinary().createService(PortalApi.class);
    }

    public void detach() {
        view = null;
        context = null;
        disposeAll();
    }

    public void startSession() {
        timeList = new ArrayList<>();
        sessionStart = System.currentTimeMillis();
    }

    public void endSession() {
        sessionEnd = System.currentTimeMillis();

        TimeBean timeBean;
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
