package cn.net.vellazo.portal.utils;

import cn.net.vellazo.portal.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 不依附页面的请求（服务、广告等）：主域名接口，io 线程请求，主线程回调
 */
public class HttpRequest {

    public static HttpRequest getInstance() {
        return InstanceHolder.instance;
    }

    public <T> T getApi(Class<T> clazz) {
        return RetrofitClient.getMain().createService(clazz);
    }

    public <T> void startHttpTask(Observable<T> observable, DisposableObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static class InstanceHolder {
        private static final HttpRequest instance = new HttpRequest();
    }
}
