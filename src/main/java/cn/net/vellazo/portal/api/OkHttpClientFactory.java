/*
 * Builds OkHttp clients from one static builder configured at class load with timeouts, a retry
 * interceptor, fixed headers, logging and error handling. Every build method changes that same
 * builder before building, so interceptors and the SSL factory added by one method stay in every
 * client built afterwards by any method.
 */
package cn.net.vellazo.portal.api;

import android.os.Build;

import cn.net.vellazo.portal.api.http.HeaderInterceptor;
import cn.net.vellazo.portal.api.http.ParamInterceptor;
import cn.net.vellazo.portal.api.http.RetryInterceptor;
import cn.net.vellazo.portal.api.monitor.TokenInterceptor;
import cn.net.vellazo.portal.progress.ProgressListener;
import cn.net.vellazo.portal.retrofit.https.HttpsTrustManager;
import cn.net.vellazo.portal.retrofit.https.SSLSocketFactoryManager;
import cn.net.vellazo.portal.mvp.LogInterceptor;
import cn.net.vellazo.portal.presenter3.ErrorInterceptor;
import cn.net.vellazo.portal.presenter3.LoggingInterceptor;
import cn.net.vellazo.portal.utils.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient 配置
 */
public class OkHttpClientFactory {

    /**
     * Shared by all build methods; nothing in this class removes what is added to it.
     */
    private static OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private static TokenInterceptor cachedInterceptor;
    private static boolean debugInterceptorsAdded;

    static {
        // Connect gives up after 5 seconds, while reads and writes may each take 600 seconds.
        clientBuilder.connectTimeout(5, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(10 * 60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10 * 60, TimeUnit.SECONDS);
        // Added first, so it wraps the header, logging and error interceptors added after it.
        clientBuilder.addInterceptor(new RetryInterceptor(2));
        HeaderInterceptor.HeaderBuilder headerBuilder = new HeaderInterceptor.HeaderBuilder();
        headerBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
        headerBuilder.addHeader("User-Agent", System.getProperty("http.agent"));
        headerBuilder.addHeader("platformCode", Util.platform_code);
        clientBuilder.addInterceptor(headerBuilder.build());
        clientBuilder.addInterceptor(new LoggingInterceptor());
        clientBuilder.addInterceptor(new ErrorInterceptor());
    }

    static OkHttpClient buildDefaultClient() {
        return clientBuilder.build();
    }

    static OkHttpClient buildClientWithConfig(ProgressListener progressListener) {
        if (progressListener != null) {
            // Only one token interceptor is ever added; later calls swap its listener, so the
            // newest listener applies to every client built from this builder.
            TokenInterceptor interceptor = cachedInterceptor;
            if (interceptor == null) {
                cachedInterceptor = new TokenInterceptor(progressListener);
                clientBuilder.addInterceptor(cachedInterceptor);
            } else {
                interceptor.setProgressListener(progressListener);
            }
        }
        return clientBuilder.build();
    }

    static OkHttpClient buildDebugClient() {
        // Keeps the debug interceptors from being added again when more debug clients are built.
        if (!debugInterceptorsAdded) {
            debugInterceptorsAdded = true;
            clientBuilder.addInterceptor(new ParamInterceptor());
            clientBuilder.addInterceptor(new LogInterceptor());
        }
        return clientBuilder.build();
    }

    public static OkHttpClient getClient() {
        // The socket factory is installed only on API 22 and above, and only once the manager has
        // one.
        if (SSLSocketFactoryManager.getSSLSocketFactory() != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            clientBuilder.sslSocketFactory(SSLSocketFactoryManager.getSSLSocketFactory(), new HttpsTrustManager());
        }
        return clientBuilder.build();
    }
}
