package cn.net.vellazo.portal.retrofit.convert;

import cn.net.vellazo.portal.utils.Cfsp;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 保存服务器返回的 Set-Cookie，AddCookiesInterceptor 在之后的请求里带上
 */
public class ReceivedCookiesInterceptor implements Interceptor {

    static final String COOKIES_KEY = "http_cookies";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            Cfsp.getInstance().putStringSet(COOKIES_KEY, new HashSet<>(cookies));
        }
        return response;
    }
}
