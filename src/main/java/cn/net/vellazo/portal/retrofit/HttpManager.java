/*
 * Builds OkHttp clients from one static builder that is set up once with timeouts, a retry
 * interceptor, default headers and a logging interceptor. getOkHttpClient(listener) adds its
 * upload-progress interceptor on a copy. getOkHttpsClient, getOkHttpClientCookies and
 * getOkHttpClientHttps change the shared builder itself, so what they add stays in every client
 * built after them, and each call adds more. The order of calls therefore decides which settings a
 * given client gets.
 */
package cn.net.vellazo.portal.retrofit;

import cn.net.vellazo.portal.api.http.HeaderInterceptor;
import cn.net.vellazo.portal.api.http.RetryInterceptor;
import cn.net.vellazo.portal.mvp.LogInterceptor;
import cn.net.vellazo.portal.retrofit.convert.AddCookiesInterceptor;
import cn.net.vellazo.portal.retrofit.convert.ReceivedCookiesInterceptor;
import cn.net.vellazo.portal.retrofit.https.HttpsTrustManager;
import cn.net.vellazo.portal.retrofit.https.SSLSocketFactoryManager;
import cn.net.vellazo.portal.retrofit.impl.UploadListener;
import cn.net.vellazo.portal.retrofit.inteceptor.UpLoadProgressInterceptor;
import cn.net.vellazo.portal.utils.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 统一配置
 */

public class HttpManager {
    // 超时时间 s
    private static final int DEFAULT_TIME_OUT = 5;
    // 重连次数
    private static final int DEFAULT_RETRY_NUM = 2;

    /**
     * In seconds, so ten minutes, used for both read and write timeouts, while connecting gives up
     * after five seconds.
     */
    private static final int DEFAULT_READ_TIME_OUT = 600;

    private static OkHttpClient.Builder builder = new OkHttpClient.Builder();

    static {
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        // OkHttp runs application interceptors in the order they are added, so the retry
        // interceptor wraps the header and logging ones.
        builder.addInterceptor(new RetryInterceptor(DEFAULT_RETRY_NUM));
        builder.addInterceptor(new HeaderInterceptor.HeaderBuilder().addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("User-Agent", System.getProperty("http.agent"))
                .addHeader("platformCode", Util.platform_code)
                .build());
        builder.addInterceptor(new LogInterceptor());
    }


    static OkHttpClient getOkHttpClient() {
        return builder.build();
    }

    static OkHttpClient getOkHttpClient(final UploadListener listener) {
        if (null != listener) {
            UpLoadProgressInterceptor progressInterceptor = new UpLoadProgressInterceptor(listener);
            // newBuilder copies the built client's settings, so the progress interceptor goes only
            // on this client and the shared builder stays unchanged.
            return builder.build().newBuilder().addInterceptor(progressInterceptor).build();
        }

        return builder.build();
    }

    static OkHttpClient getOkHttpsClient(final UploadListener listener) {
        // The SSL factory is set only when the manager returns one; otherwise the builder keeps
        // whatever factory it already had.
        if (null != SSLSocketFactoryManager.getSSLSocketFactory()) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory(), new HttpsTrustManager());
        }

        if (null != listener) {
          UpLoadProgressInterceptor  interceptor = new UpLoadProgressInterceptor(listener);
            return builder.addInterceptor(interceptor).build();
        }

        return builder.build();
    }

    static OkHttpClient getOkHttpClientCookies() {
        // Each call adds another pair of cookie interceptors to the shared builder.
        builder.addInterceptor(new AddCookiesInterceptor());
        builder.addInterceptor(new ReceivedCookiesInterceptor());
        return builder.build();
    }


    /**
     * 创建带https证书的okhttpClient
     */
    public static OkHttpClient getOkHttpClientHttps() {
        if (null != SSLSocketFactoryManager.getSSLSocketFactory()) {
            builder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory(), new HttpsTrustManager());
        }
        return builder.build();
    }

}
