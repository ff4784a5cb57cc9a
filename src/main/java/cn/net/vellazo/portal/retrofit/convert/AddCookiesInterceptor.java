package cn.net.vellazo.portal.retrofit.convert;

import cn.net.vellazo.portal.utils.Cfsp;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求时带上 ReceivedCookiesInterceptor 保存的 cookie
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> cookies = Cfsp.getInstance().getStringSet(ReceivedCookiesInterceptor.COOKIES_KEY);
        if (cookies != null) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie.split(";")[0]);
            }
        }
        return chain.proceed(builder.build());
    }
}
