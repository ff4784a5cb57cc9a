package cn.net.vellazo.portal.api.http;

import cn.net.vellazo.portal.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试用：打印请求的方法、地址和参数类型
 */
public class ParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.i("request", request.method() + " " + request.url()
                + (request.body() != null ? " " + request.body().contentType() : ""));
        return chain.proceed(request);
    }
}
