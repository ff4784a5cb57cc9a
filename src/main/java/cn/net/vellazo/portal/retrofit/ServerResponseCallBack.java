package cn.net.vellazo.portal.retrofit;

import cn.net.vellazo.portal.retrofit.exception.CustomException;
import cn.net.vellazo.portal.retrofit.exception.ResultException;
import cn.net.vellazo.portal.utils.LogUtils;

import io.reactivex.observers.DisposableObserver;

public abstract class ServerResponseCallBack<T> extends DisposableObserver<T> {


    @Override
    public void onNext(T t) {
        onSuccess(t);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtils.e(e);
        if (e instanceof ResultException) {
            onFailure(((ResultException) e).getMsg());
        } else {
            String errorMsg = CustomException.handleException(e).getMessage();
            onFailure(errorMsg);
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
