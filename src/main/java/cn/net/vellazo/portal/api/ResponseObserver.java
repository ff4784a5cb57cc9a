/*
 * Turns RxJava events into two callbacks: each onNext item goes to onSuccess, and each error
 * becomes a message passed to onFailure.
 */
package cn.net.vellazo.portal.api;

import cn.net.vellazo.portal.api.exception.ApiException;
import cn.net.vellazo.portal.api.exception.ExceptionHandler;
import cn.net.vellazo.portal.utils.LogUtil;
import io.reactivex.observers.DisposableObserver;

public abstract class ResponseObserver<T> extends DisposableObserver<T> {
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.e(e);
        // An ApiException carries its own message; any other throwable is translated by
        // ExceptionHandler first.
        if (e instanceof ApiException) {
            ApiException exception = (ApiException) e;
            onFailure(exception.getMsg());
        } else {
            String msg = ExceptionHandler.handleException(e).getMessage();
            onFailure(msg);
            onError(msg);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    private void onError(String message) {

    }

}
