package cn.net.vellazo.portal.api.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的异常转成可显示的错误信息
 */
public class ExceptionHandler {

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(String.valueOf(((HttpException) e).code()), "服务器异常，请稍后重试");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException("-1", "网络连接超时，请稍后重试");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException("-1", "网络连接失败，请检查网络");
        } else if (e instanceof JsonParseException) {
            return new ApiException("-1", "数据解析错误");
        }
        return new ApiException("-1", "请求失败，请稍后重试");
    }
}
