package cn.net.vellazo.portal.retrofit.convert;

import cn.net.vellazo.portal.utils.Cfsp;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
            // 与已存的合并：同名的换成新值，其余的（如登录时的会话 cookie）保留
            HashSet<String> merged = new HashSet<>(cookies);
            Set<String> stored = Cfsp.getInstance().getStringSet(COOKIES_KEY);
            if (stored != null) {
                for (String old : stored) {
                    boolean replaced = false;
                    for (String cookie : cookies) {
                        replaced |= cookie.split("=")[0].equals(old.split("=")[0]);
                    }
                    if (!replaced) merged.add(old);
                }
            }
            Cfsp.getInstance().putStringSet(COOKIES_KEY, merged);
        }
        return response;
    }
}
