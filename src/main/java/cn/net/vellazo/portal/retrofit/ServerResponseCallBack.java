/*
 * Adapts RxJava's observer callbacks to two abstract ones. Each emitted item goes to onSuccess,
 * and an error becomes a message string for onFailure. That message is taken from an ApiException
 * directly, or from ExceptionHandler for any other error. onComplete does nothing.
 */
package cn.net.vellazo.portal.retrofit;

import cn.net.vellazo.portal.api.exception.ApiException;
import cn.net.vellazo.portal.api.exception.ExceptionHandler;
import cn.net.vellazo.portal.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

public abstract class ServerResponseCallBack<T> extends DisposableObserver<T> {


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.e(e);
        if (e instanceof ApiException) {
            onFailure(((ApiException) e).getMsg());
        } else {
            String errorMsg = ExceptionHandler.handleException(e).getMessage();
            onFailure(errorMsg);
            // Calls the private no-op overload, not the subscriber's onError, so nothing more
            // happens after onFailure.
            onError(errorMsg);
        }
    }

    private void onError(String errorMsg) {

    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求成功
     *
     * @param data 返回数据
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param errorMessage 错误信息
     */
    public abstract void onFailure(String errorMessage);
}
